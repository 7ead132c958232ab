/* Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: a RecyclerView that calls its OnRefreshListener on a downward pull at the top (or refresh()) and its OnLoadMoreListener when scrolled to the last row, until refreshComplete(); setNoMore(true) stops load-more. */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean noMore;
    private boolean loadingMore;
    private float downY;
    private boolean downAtTop;
    /** Vertical distance of the last touch gesture (positive = finger moved down). */
    private float gestureDy;

    public LRecyclerView(Context context) {
        super(context);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** true: every page has been loaded, so scrolling to the end no longer asks for more. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    /** Starts a refresh as a pull at the top would. */
    public void refresh() {
        if (refreshListener == null || !pullRefreshEnabled) return;
        loadingMore = false;
        refreshListener.onRefresh();
    }

    /** Ends a refresh or load-more; the next scroll to the end may load more again. */
    public void refreshComplete(int pageSize) {
        loadingMore = false;
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            downAtTop = !canScrollVertically(-1);
            gestureDy = 0;
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            gestureDy = e.getY() - downY;
            if (downAtTop && gestureDy > 60 * getResources().getDisplayMetrics().density && !canScrollVertically(-1)) {
                refresh();
            }
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // A downward pull (e.g. one that refreshed) does not also load more.
        if (state == SCROLL_STATE_IDLE && gestureDy <= 0) maybeLoadMore();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) maybeLoadMore();
    }

    private void maybeLoadMore() {
        LayoutManager lm = getLayoutManager();
        if (loadMoreListener == null || !loadMoreEnabled || noMore || loadingMore || lm == null || lm.getItemCount() == 0) return;
        int last;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            last = -1;
            for (int p : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) last = Math.max(last, p);
        } else {
            return;
        }
        if (last >= lm.getItemCount() - 1) {
            loadingMore = true;
            loadMoreListener.onLoadMore();
        }
    }
}
