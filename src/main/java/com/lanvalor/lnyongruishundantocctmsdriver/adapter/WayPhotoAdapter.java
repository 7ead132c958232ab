/*
 * RecyclerView adapter that inflates one R.layout.photo view per string in the caller's list. Each
 * string is passed to GlideUtils, with img_default_image as the default image. An optional
 * OnItemClickListener receives the tapped row view and its position.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanvalor.lnyongruishundantocctmsdriver.Interface.BaseRecyclerViewHolder;
import com.lanvalor.lnyongruishundantocctmsdriver.Interface.OnItemClickListener;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class WayPhotoAdapter extends RecyclerView.Adapter<WayPhotoAdapter.MyViewHolder>{
    Intent intent;
    private Context mContext;
    /**
     * The constructor replaces this list with the caller's list reference. Changes the caller
     * makes to that list are seen by getItemCount and onBindViewHolder once the adapter is
     * notified.
     */
    private List<String> beanList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public WayPhotoAdapter(Context context, List<String> mData) {
        mContext = context;
        beanList = mData;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.photo, parent, false));
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A click handler is attached only if a listener was already set when the row is bound.
        // Rows bound before setOnItemClickListener get no handler until they are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's layout position is read when the tap happens, not the position
                    // captured at bind time. The reported index therefore stays current after
                    // items are inserted or removed.
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, layoutPosition);
                }
            });
        }

        GlideUtils.loadImageView(mContext, beanList.get(position), R.mipmap.img_default_image, holder.img);

    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    public class MyViewHolder extends BaseRecyclerViewHolder {
        private ImageView img;

        public MyViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
        }
    }

}
