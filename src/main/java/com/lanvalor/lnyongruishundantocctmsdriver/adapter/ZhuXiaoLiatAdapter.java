/*
 * Lists account-cancellation check items as numbered rows. Each row is colored by whether its
 * result is "NO", and the divider under the last row is hidden. The list passed to the constructor
 * is kept as a field so its size can be compared against each row's position in that divider
 * check.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.ZhuXiaoBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ZhuXiaoLiatAdapter extends BaseQuickAdapter<ZhuXiaoBean.DataBean,BaseViewHolder>{

    Context context;
    List<ZhuXiaoBean.DataBean> list;
    public ZhuXiaoLiatAdapter(Context context, List<ZhuXiaoBean.DataBean> data) {
        super(R.layout.item_zhuxiao_list, data);
        this.context = context;
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhuXiaoBean.DataBean item) {
        TextView txt_number = helper.getView(R.id.txt_number);
        TextView txt_count = helper.getView(R.id.txt_count);
        View view_line = helper.getView(R.id.view_line);

        // Numbers start at one: layout position 0 shows "1" and position 4 shows "5".
        txt_number.setText((helper.getLayoutPosition()+1)+"");
        txt_count.setText(item.getName());
        // A result of exactly "NO" gives pink text, the zhuxiao number background and a hidden
        // imageView. Any other value, null included, gives colorNomore text, the "yes" background
        // and a visible image.
        if ("NO".equals(item.getResult())){
            txt_number.setTextColor(context.getResources().getColor(R.color.bg_pink));
            txt_number.setBackgroundResource(R.drawable.bg_my_number_zhuxiao);
            txt_count.setTextColor(context.getResources().getColor(R.color.bg_pink));
            helper.setGone(R.id.imageView,false);
        }else {
            txt_number.setTextColor(context.getResources().getColor(R.color.colorNomore));
            txt_count.setTextColor(context.getResources().getColor(R.color.colorNomore));
            txt_number.setBackgroundResource(R.drawable.bg_my_number_zhuxiao_yes);
            helper.setGone(R.id.imageView,true);
        }
        // With three items, only position 2 equals the size minus 1, so only that row loses its
        // divider; every other row shows it.
        if (helper.getLayoutPosition() == list.size()-1){
            view_line.setVisibility(View.GONE);
        }else {
            view_line.setVisibility(View.VISIBLE);
        }
    }
}
