/*
 * Shows an order's trace entries as a timeline, each row with its content text and creation time.
 * The entry at adapter position 0 is highlighted with the blue marker and colorred text; all other
 * entries use the gray marker and grey text.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.YundanDetailBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 订单轨迹适配器
 */

public class WaybillTrajectoryAdapter extends BaseQuickAdapter<YundanDetailBean.DataBean.OrderTraceListBean,BaseViewHolder>{
    Context context;

    public WaybillTrajectoryAdapter(Context context, List<YundanDetailBean.DataBean.OrderTraceListBean> data) {
        super(R.layout.adapter_waybill_trajectory, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, YundanDetailBean.DataBean.OrderTraceListBean item) {
        ImageView img_delivery = helper.getView(R.id.img_delivery);
        TextView tv_content = helper.getView(R.id.tv_delivery_content);
        TextView tv_delivery_time = helper.getView(R.id.tv_delivery_time);
        tv_content.setText(item.getContent());
        tv_delivery_time.setText(item.getGmtCreated());

        // Both branches set the marker and both text colors. A recycled row that once held the
        // first entry is therefore reset to gray when it shows a later entry. For example, with
        // five entries only the entry at position 0 is blue and the other four are gray.
        if (helper.getAdapterPosition()==0){
            img_delivery.setImageResource(R.drawable.bg_my_number_blue);
            tv_content.setTextColor(context.getResources().getColor(R.color.colorred));
            tv_delivery_time.setTextColor(context.getResources().getColor(R.color.colorred));
        }else {
            img_delivery.setImageResource(R.drawable.bg_my_number_gray);
            tv_content.setTextColor(context.getResources().getColor(R.color.grey));
            tv_delivery_time.setTextColor(context.getResources().getColor(R.color.grey));
        }
    }
}
