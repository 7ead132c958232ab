/*
 * A RecyclerView.ViewHolder subclass that only holds the item view passed to it, adding nothing
 * further.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Interface;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    public BaseRecyclerViewHolder(View view) {
        super(view);
    }
}
