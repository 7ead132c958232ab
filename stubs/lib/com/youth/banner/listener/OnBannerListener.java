/* Stand-in for the Banner library (com.youth.banner), which no registry serves: told which page of the banner was clicked. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
