/* Stand-in for the MarqueeView library (com.gongwen.marqueen), which no registry serves: turns each data item into the view the MarqueeView shows for it. */
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    protected final Context mContext;
    final List<E> data = new ArrayList<>();
    final List<T> views = new ArrayList<>();

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> list) {
        data.clear();
        views.clear();
        if (list == null) return;
        data.addAll(list);
        for (E item : list) views.add(generateMarqueeItemView(item));
    }
}
