/*
 * Shows a List in the spinner dropdown minus the entry at mSelectedIndex, while getItemInDataset
 * still reads the full list by raw index.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.nice_spinner;

import android.content.Context;

import java.util.List;

public class NiceSpinnerAdapter<T> extends NiceSpinnerBaseAdapter {
    private final List<T> mItems;

    public NiceSpinnerAdapter(Context context, List<T> mItems) {
        super(context);
        this.mItems = mItems;
    }

    @Override
    public int getCount() {
        return mItems.size() - 1;
    }

    @Override
    public T getItem(int position) {
        // With items [A,B,C] and mSelectedIndex 1, getCount is 2: position 0 gives A and position
        // 1 skips to C.
        return position >= mSelectedIndex ? mItems.get(position + 1) : mItems.get(position);
    }

    @Override
    public T getItemInDataset(int position) {
        return mItems.get(position);
    }
}
