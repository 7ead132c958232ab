/*
 * Callback that receives the clicked view and its position as pos.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Interface;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int pos);
}
