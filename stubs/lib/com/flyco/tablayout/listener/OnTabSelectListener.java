/* Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry serves: told when a tab is clicked (a new tab, or the current one again). */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
