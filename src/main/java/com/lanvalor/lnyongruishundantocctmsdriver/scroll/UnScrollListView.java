/*
 * A ListView that measures itself tall enough to lay out all of its rows at once, so it never
 * scrolls on its own and can sit inside a scrolling parent.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class UnScrollListView extends ListView {

    public UnScrollListView(Context context) {
        super(context);
    }

    public UnScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with the largest possible height so every item is laid out (e.g. inside a ScrollView)
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);

        // The size Integer.MAX_VALUE >> 2 fits in the bits a MeasureSpec keeps for size, because
        // its top two bits hold the mode; with AT_MOST the list takes the full height of its rows.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
