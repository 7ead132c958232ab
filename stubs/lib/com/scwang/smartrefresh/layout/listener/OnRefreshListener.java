/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), which no registry serves: told when the user pulls the content down at its top. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
