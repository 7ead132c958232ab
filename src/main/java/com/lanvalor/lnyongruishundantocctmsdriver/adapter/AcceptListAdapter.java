/*
 * Shows AcceptBean items as item_accept_list rows; the BaseQuickAdapter base class inflates the
 * layout and calls convert once for each row it binds.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.adapter;

import android.content.Context;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.AcceptBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AcceptListAdapter extends BaseQuickAdapter<AcceptBean, BaseViewHolder> {
    public AcceptListAdapter(Context context, List<AcceptBean> data) {
        super(R.layout.item_accept_list,data);
        this.context=context;
    }
    Context context;
    @Override
    protected void convert(BaseViewHolder helper, AcceptBean item) {
        helper.setText(R.id.txt_title,"开始时间："+item.getCollectionStartTime());
        helper.setText(R.id.txt_time,"结束时间："+item.getCollectionEndTime());
    }
}
