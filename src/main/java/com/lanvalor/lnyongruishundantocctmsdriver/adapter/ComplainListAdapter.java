/*
 * Renders ComplaintsListBean records in adapter_complain_list rows. The shipper name, shipper
 * phone, address and occurrence time are copied straight into text views. A state label is then
 * worded and coloured from the record's handled flag. The context passed to the constructor is
 * kept so that convert can look up those colours.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.ComplaintsListBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ComplainListAdapter extends BaseQuickAdapter<ComplaintsListBean, BaseViewHolder> {
    Context context;
    int type;
    public ComplainListAdapter(Context context, List<ComplaintsListBean> data, int type) {
        super(R.layout.adapter_complain_list, data);
        this.context = context;
        this.type = type;
    }
    @Override
    protected void convert(BaseViewHolder helper, ComplaintsListBean item) {
        helper.setText(R.id.txt_shipment_name,item.getShipmentName());
        helper.setText(R.id.txt_shipment_phone,item.getShipmentPhone());
        helper.setText(R.id.txt_address,item.getAddress());
        helper.setText(R.id.txt_time,item.getOccurrenceTime());
        TextView txt_state=helper.getView(R.id.txt_state);
        // Only an isHandle value of 0 counts as unhandled ("未处理", coloured bg_pink). Any other
        // value, 1 or, for example, 2, shows as handled ("已处理", coloured colorred). Both branches
        // set the colour so that a recycled row never keeps the previous record's colour.
        if (item.getIsHandle()==0) {
            txt_state.setText("未处理");
            txt_state.setTextColor(context.getResources().getColor(R.color.bg_pink));
        } else {
            txt_state.setText("已处理");
            txt_state.setTextColor(context.getResources().getColor(R.color.colorred));
        }
    }
}
