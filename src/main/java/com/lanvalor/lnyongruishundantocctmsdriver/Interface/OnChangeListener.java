/*
 * Callback that reports a change at the given list position.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Interface;

public interface OnChangeListener {
    void onChange(int position);
}
