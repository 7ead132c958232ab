/* Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: told which row of an LRecyclerViewAdapter was clicked (position in the wrapped adapter). */
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
