package com.lanvalor.lnyongruishundantocctmsdriver.UploadsImage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 装货(biao 为 "0")/卸货(biao 为 "1")照片: 前两格固定为磅单和货物照片, 空着时点击位置为 -2 / -3;
 * 之后是其他照片, 未满 maxImgCount 张时最后一格是"添加图片"(位置 -1)。已有图片的格子点击给出其下标, 可删除。
 */
public class ImagePickerZXAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    private final Context mContext;
    private final int maxImgCount;
    private final String biao;
    private List<ImageItem> mData = new ArrayList<>();
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onItemDeleteClick(View view, int position);
    }

    public ImagePickerZXAdapter(Context context, List<ImageItem> data, int maxImgCount, String biao) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        this.biao = biao;
        setImages(data);
    }

    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        return mData;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    private int imageCount() {
        return Math.max(2, mData.size());
    }

    @Override
    public int getItemCount() {
        return imageCount() < maxImgCount ? imageCount() + 1 : imageCount();
    }

    @Override
    public ImagePickerAdapter.SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImagePickerAdapter.SelectedPicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ImagePickerAdapter.SelectedPicViewHolder holder, final int position) {
        String path = position < mData.size() ? mData.get(position).path : null;
        final int clickPosition;
        if (!TextUtils.isEmpty(path)) {
            clickPosition = position;
            Glide.with(mContext).load(path).into(holder.image);
            holder.label.setText("");
        } else {
            clickPosition = position == 0 ? -2 : position == 1 ? -3 : ImagePickerAdapter.IMAGE_ITEM_ADD;
            holder.image.setImageDrawable(null);
            String what = "0".equals(biao) ? "装货" : "卸货";
            holder.label.setText(position == 0 ? what + "磅单" : position == 1 ? what + "照片" : "添加图片");
        }
        holder.delete.setVisibility(clickPosition >= 0 ? View.VISIBLE : View.GONE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemDeleteClick(v, position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, clickPosition);
                }
            }
        });
    }
}
