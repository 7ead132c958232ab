/*
 * Callback that receives the clicked view together with its item position.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Interface;

import android.view.View;

public interface OnClickListener {
    void onClick(View v, int position); //条目点击事件
}
