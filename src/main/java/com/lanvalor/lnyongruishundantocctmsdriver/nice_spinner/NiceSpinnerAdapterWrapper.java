/*
 * Wraps any ListAdapter for the spinner, hiding the wrapped entry at mSelectedIndex by reporting
 * one fewer item and shifting later positions up by one.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.nice_spinner;

import android.content.Context;
import android.widget.ListAdapter;

public class NiceSpinnerAdapterWrapper extends NiceSpinnerBaseAdapter {
    private final ListAdapter mBaseAdapter;

    public NiceSpinnerAdapterWrapper(Context context, ListAdapter toWrap) {
        super(context);
        this.mBaseAdapter = toWrap;
    }

    @Override
    public int getCount() {
        return mBaseAdapter.getCount() - 1;
    }

    @Override
    public Object getItem(int position) {
        // Positions below mSelectedIndex map straight through; from it onward they read index
        // position + 1, so the selected entry never appears in the dropdown.
        return position >= mSelectedIndex ? mBaseAdapter.getItem(position + 1) : mBaseAdapter.getItem(position);
    }

    @Override
    public Object getItemInDataset(int position) {
        return mBaseAdapter.getItem(position);
    }
}
