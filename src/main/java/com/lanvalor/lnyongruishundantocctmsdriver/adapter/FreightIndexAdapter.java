/*
 * Shows freight index records in activity_yunjia rows: shipper address, consignee address, the
 * large coal type name and the price per ton. A null or empty coal type name is replaced with an
 * empty string before it is displayed, so the label is cleared rather than left with a recycled
 * row's value.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.OrderFreightIndexListBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FreightIndexAdapter extends BaseQuickAdapter<OrderFreightIndexListBean.DataBean.RecordsBean, BaseViewHolder> {
    public FreightIndexAdapter(Context context, List<OrderFreightIndexListBean.DataBean.RecordsBean> data) {
        super(R.layout.activity_yunjia,data);
        this.context=context;
    }
    Context context;
    @Override
    protected void convert(BaseViewHolder helper, OrderFreightIndexListBean.DataBean.RecordsBean item) {
        String coalTypeName = "";
        String isTrunkName = "";
        if (!TextUtils.isEmpty(item.getCoalBigTypeName())) {
            coalTypeName=item.getCoalBigTypeName();
        }
        if (!TextUtils.isEmpty(item.getIsTrunkName())) {
            isTrunkName=item.getIsTrunkName();
        }
        helper.setText(R.id.txt_shipperAddress,item.getShipperAddress());
        helper.setText(R.id.txt_consigneeAddress,item.getConsigneeAddress());
        helper.setText(R.id.txt_coalTypeName,coalTypeName);
        // The price is concatenated with "元/吨". If getPrice returns null, the label reads
        // "null元/吨".
        helper.setText(R.id.price,item.getPrice()+"元/吨");
    }
}
