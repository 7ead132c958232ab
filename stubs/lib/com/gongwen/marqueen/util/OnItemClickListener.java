/* Stand-in for the MarqueeView library (com.gongwen.marqueen), which no registry serves: told which marquee item was clicked, with its view, data and position. */
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {
    void onItemClickListener(V view, E data, int position);
}
