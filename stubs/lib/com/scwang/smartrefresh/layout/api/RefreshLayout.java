/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), which no registry serves: the refresh container as its listeners and callers see it. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore(boolean success);

    /** Calls the OnRefreshListener as a pull-down would; false when refresh is disabled or has no listener. */
    boolean autoRefresh();

    /** Calls the OnLoadMoreListener as a pull-up at the bottom would; false when load-more is disabled or has no listener. */
    boolean autoLoadMore();
}
