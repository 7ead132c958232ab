/* Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base), which no registry serves: added to a RecyclerView with addOnItemTouchListener; a BaseQuickAdapter calls onSimpleItemChildClick when a child view its convert() registered with BaseViewHolder.addOnClickListener is clicked (view is that child). */
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemChildClickListener implements RecyclerView.OnItemTouchListener {
    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
