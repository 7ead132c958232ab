/*
 * Lists insurance policies, copying the product name, policy number, supply and transport order
 * numbers, creator, driver and vehicle licence of each InsurancePolicyBean into the
 * adapter_insurance_policy row.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.InsurancePolicyBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InsurancePolicyAdapter extends BaseQuickAdapter<InsurancePolicyBean, BaseViewHolder> {
    Context context;
    public InsurancePolicyAdapter(Context context, @Nullable List<InsurancePolicyBean> data) {
        super(R.layout.adapter_insurance_policy, data);
        this.context = context;
    }

    /**
     * Each field goes straight into its TextView through helper.setText, with no formatting or
     * null handling in this method.
     */
    @Override
    protected void convert(BaseViewHolder helper, InsurancePolicyBean item) {

        helper.setText(R.id.txt_type,item.getProductName());
        helper.setText(R.id.txt_danhao,item.getPolicyNo());
        helper.setText(R.id.txt_huoyuan_code,item.getMainOrderNumber());
        helper.setText(R.id.txt_yunshu_code,item.getOrderDetailNumber());
        helper.setText(R.id.txt_huozhu,item.getOrderCreatedByName());
        helper.setText(R.id.txt_driver,item.getDriverName());
        helper.setText(R.id.txt_car_number,item.getVehicleLicense());
    }
}
