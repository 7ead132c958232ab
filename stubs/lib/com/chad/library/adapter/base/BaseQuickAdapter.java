/* Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base), which no registry serves: a RecyclerView.Adapter over a List<T> that inflates the given item layout and calls convert(holder, item); taps on a row (or on a child registered with addOnClickListener) go to the OnItemClickListener (OnItemChildClickListener) added to the RecyclerView with addOnItemTouchListener. */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private final int layoutResId;
    protected List<T> mData;
    private RecyclerView recyclerView;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    /** Layout of a row of the given view type. */
    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        final BaseViewHolder holder = new BaseViewHolder(view);
        holder.adapter = this;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) dispatchClick(v, holder.getAdapterPosition(), false);
            }
        });
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView rv) {
        recyclerView = rv;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView rv) {
        recyclerView = null;
    }

    /** Hands a row (child=false) or child-view (child=true) click to the listeners added to the RecyclerView. */
    void dispatchClick(View view, int position, boolean child) {
        for (RecyclerView.OnItemTouchListener l : touchListeners()) {
            if (!child && l instanceof OnItemClickListener) ((OnItemClickListener) l).onSimpleItemClick(this, view, position);
            if (child && l instanceof OnItemChildClickListener) ((OnItemChildClickListener) l).onSimpleItemChildClick(this, view, position);
        }
    }

    /** RecyclerView keeps its item touch listeners private, so they are read from its field. */
    @SuppressWarnings("unchecked")
    private List<RecyclerView.OnItemTouchListener> touchListeners() {
        if (recyclerView == null) return new ArrayList<>();
        try {
            Field f = RecyclerView.class.getDeclaredField("mOnItemTouchListeners");
            f.setAccessible(true);
            return new ArrayList<>((List<RecyclerView.OnItemTouchListener>) f.get(recyclerView));
        } catch (ReflectiveOperationException e) {
            Log.w("BaseQuickAdapter", "cannot read the RecyclerView's item touch listeners", e);
            return new ArrayList<>();
        }
    }
}
