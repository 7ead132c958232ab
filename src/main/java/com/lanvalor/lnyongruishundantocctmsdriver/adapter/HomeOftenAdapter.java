/*
 * Binds OftenBean route records in activity_often_item rows through the project's BaseAdapter. The
 * consignor address fills the start label, the consignee address the end label, and the order
 * count the num label. The base class supplies the list through getDataList and calls
 * onBindItemHolder for each row.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.OftenBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.ViewHolder;

public class HomeOftenAdapter extends BaseAdapter<OftenBean.DataBean.RecordsBean> {

    private Context context;
    Intent intent;
    public HomeOftenAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        TextView start=(TextView) holder.getView(R.id.start);
        TextView end=(TextView) holder.getView(R.id.end);
        TextView num=(TextView) holder.getView(R.id.num);
        View view_xian=holder.getView(R.id.view_xian);
        OftenBean.DataBean.RecordsBean bean=getDataList().get(position);
        start.setText(bean.getConsignorAddress());
        end.setText(bean.getConsigneeAddress());
        // The count is turned into text by concatenation. If getOrderCount returns an int, passing
        // it bare would select TextView.setText(int), which treats the number as a string resource
        // ID.
        num.setText(bean.getOrderCount()+"");
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_often_item;
    }

}
