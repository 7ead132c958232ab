/*
 * Lists transport records for driver statistics, showing shipper name, consignee name, practical
 * delivery fee and settle time of each YundanBean record.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.YundanBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StatisticalGoodDriverAdapter extends BaseQuickAdapter<YundanBean.DataBean.RecordsBean, BaseViewHolder> {

    /**
     * The context argument is not kept; only the row layout is given to BaseQuickAdapter.
     */
    public StatisticalGoodDriverAdapter(Context context, @Nullable List<YundanBean.DataBean.RecordsBean> data) {
        super(R.layout.adapter_statistical_good_drtver, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, YundanBean.DataBean.RecordsBean item) {
        // Each setText returns the same helper, so the four fields are set in one chain.
        helper.setText(R.id.txt_shouhuoren,item.getShipperName())
                .setText(R.id.txt_good_type,item.getConsigneeName())
                .setText(R.id.txt_volume_weight,item.getDeliveryFeePractical())
                .setText(R.id.txt_xiadan_time,item.getSettleTime());
    }
}
