/*
 * Lists frequently used routes, showing each record's consignor address, consignee address and
 * order count in the activity_often_item row.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.OftenBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeSupplyOftenAdapter extends BaseQuickAdapter<OftenBean.DataBean.RecordsBean, BaseViewHolder> {
    Context context;


    public HomeSupplyOftenAdapter(Context context, @Nullable List<OftenBean.DataBean.RecordsBean> data) {
        super(R.layout.activity_often_item, data);
        this.context = context;
    }

    /**
     * Fills the three text views of one route row.
     */
    @Override
    protected void convert(BaseViewHolder helper, OftenBean.DataBean.RecordsBean item) {
        TextView start = helper.getView(R.id.start);
        TextView end = helper.getView(R.id.end);
        TextView num = helper.getView(R.id.num);
        View xian = helper.getView(R.id.view_xian);
        start.setText(item.getConsignorAddress());
        end.setText(item.getConsigneeAddress());
        // Adding "" makes the count a String, so setText uses the CharSequence overload and does
        // not treat the number as a resource id.
        num.setText(item.getOrderCount()+"");

    }

}
