/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), which no registry serves: a container laid out around its one content child; a downward drag while the content is at its top calls the OnRefreshListener, an upward drag while it is at its bottom calls the OnLoadMoreListener (also autoRefresh()/autoLoadMore()). The content follows the finger and springs back on release or finish*(). */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private final int touchSlop;
    private float downY;
    /** +1 while a pull-down is being dragged, -1 for a pull-up, 0 otherwise. */
    private int dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (content() != null) content().setTranslationY(0);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (content() != null) content().setTranslationY(0);
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshListener == null) return false;
        refreshListener.onRefresh(this);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || loadMoreListener == null) return false;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        View c = content();
        if (c == null) return false;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            dragging = 0;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && dragging == 0) {
            dragging = direction(c, e.getY() - downY);
        }
        return dragging != 0;
    }

    /** 1 for a pull-down at the content's top, -1 for a pull-up at its bottom, 0 while neither. */
    private int direction(View c, float dy) {
        if (dy > touchSlop && enableRefresh && !c.canScrollVertically(-1)) return 1;
        if (dy < -touchSlop && enableLoadMore && !c.canScrollVertically(1)) return -1;
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        View c = content();
        if (c == null) return false;
        float dy = e.getY() - downY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) dragging = direction(c, dy);
                c.setTranslationY(dragging == 1 ? Math.max(0, dy) / 2 : dragging == -1 ? Math.min(0, dy) / 2 : 0);
                return true;
            case MotionEvent.ACTION_UP:
                c.setTranslationY(0);
                float min = 40 * getResources().getDisplayMetrics().density;
                if (dragging == 1 && dy > min) autoRefresh();
                else if (dragging == -1 && dy < -min) autoLoadMore();
                dragging = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                c.setTranslationY(0);
                dragging = 0;
                return true;
            default:
                return true;
        }
    }
}
