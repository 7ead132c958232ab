/* Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: told when the user pulls the list down at its top (or refresh() is called). */
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
