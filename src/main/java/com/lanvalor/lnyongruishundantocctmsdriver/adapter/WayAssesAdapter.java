/*
 * Fills each complaint row of the activity_tousu_item layout with the shipper's name and phone,
 * the address, the handling status and the creation time. The record for each row is read at the
 * bound position from the base adapter's data list.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.TouItemBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.ViewHolder;

public class WayAssesAdapter extends BaseAdapter<TouItemBean.DataBean.RecordsBean> {private Context context;
    Intent intent;

    public WayAssesAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tousu_item;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {

        final TextView nick = (TextView) holder.getView(R.id.nick);
        final TextView address = (TextView)holder.getView(R.id.address);
        final TextView status = (TextView)holder.getView(R.id.status);
        final TextView time = (TextView)holder.getView(R.id.time);
        holder.getView(R.id.view_xian);

        final TouItemBean.DataBean.RecordsBean mdata = getDataList().get(position);

        // Name and phone are joined into a single line with two spaces between them.
        nick.setText(mdata.getShipmentName()+"  "+mdata.getShipmentPhone());
        address.setText(mdata.getAddress());
        // Only an isHandle value of exactly "0" counts as unhandled and shows in bg_pink. Any
        // other value, null included, shows as handled in colorred.
        if ("0".equals(mdata.getIsHandle())){
            status.setText("未处理");
            status.setTextColor(context.getResources().getColor(R.color.bg_pink));
        }else {
            status.setText("已处理");
            status.setTextColor(context.getResources().getColor(R.color.colorred));
        }
        time.setText(mdata.getGmtCreated());

    }

    }
