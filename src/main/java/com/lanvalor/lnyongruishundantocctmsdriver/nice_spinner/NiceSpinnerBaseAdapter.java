package com.lanvalor.lnyongruishundantocctmsdriver.nice_spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 下拉框适配器的基类: 列表中不显示已选中的项(mSelectedIndex), 子类用 getItemInDataset 按原下标取数据
 */
public abstract class NiceSpinnerBaseAdapter extends BaseAdapter {
    protected Context mContext;
    protected int mSelectedIndex;

    public NiceSpinnerBaseAdapter(Context context) {
        this.mContext = context;
    }

    public abstract Object getItemInDataset(int position);

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = (TextView) LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        textView.setText(String.valueOf(getItem(position)));
        return textView;
    }
}
