/*
 * Stand-in for the MarqueeView library (com.gongwen.marqueen), which no registry serves: a ViewFlipper showing
 * the MarqueeFactory's item views in turn (startFlipping/stopFlipping/isFlipping are ViewFlipper's), sliding
 * each new one up. A click on an item reports its view, data and position.
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.gongwen.marqueen.util.OnItemClickListener;

public class MarqueeView extends ViewFlipper {
    private OnItemClickListener listener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(500);
        return a;
    }

    @SuppressWarnings("unchecked")
    public void setMarqueeFactory(final MarqueeFactory factory) {
        removeAllViews();
        for (int i = 0; i < factory.views.size(); i++) {
            final View view = (View) factory.views.get(i);
            final Object item = factory.data.get(i);
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemClickListener(view, item, position);
                }
            });
            addView(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }
}
