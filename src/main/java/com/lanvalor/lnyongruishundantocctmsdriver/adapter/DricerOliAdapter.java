/*
 * Lists per-branch balances with two row layouts, chosen by each DricerOilBean's item type.
 * BaseMultiItemQuickAdapter maps that type to the layout registered in the constructor, and
 * convert then switches on the same number. Type 0 rows show the branch name and the balance
 * ("余额：" plus getOilCard). Type 1 rows show the same two texts and also load a QR code image into
 * imageView5 through GlideUtils.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.DricerOilBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.GlideUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DricerOliAdapter extends BaseMultiItemQuickAdapter<DricerOilBean, BaseViewHolder> {
    public DricerOliAdapter(Context context,List<DricerOilBean> data) {
        super(data);
        // These keys must equal the values the beans report as their item type, because convert
        // branches on exactly 0 and 1.
        addItemType(0, R.layout.item_info_oli);
        addItemType(1, R.layout.item_img_info_qr_oli);
        this.context=context;
    }

    Context context;
    @Override
    protected void convert(BaseViewHolder helper, DricerOilBean item) {
        // A view type other than 0 or 1 matches no case, so the row is left with whatever its
        // layout already shows.
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.txt_branch_name,item.getBranchName());
                helper.setText(R.id.txt_branch_yue,"余额："+item.getOilCard());
                break;
            case 1:
                ImageView imageView5=helper.getView(R.id.imageView5);
                helper.setText(R.id.txt_branch_name,item.getBranchName());
                helper.setText(R.id.txt_branch_yue,"余额："+item.getOilCard());
                // Passes the bean's QR code address to GlideUtils along with the view context, the
                // img_default_image resource as its image argument, and the target view.
                GlideUtils.loadImageView(context,item.getDriverOliQrCode(),R.mipmap.img_default_image,imageView5);
                break;
        }
    }
}
