/*
 * Lists InsurancePolicyBean entries in adapter_contract_list rows, showing the contract number,
 * shipper name, amount and creation time, with a btn_sure button on each row.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.adapter;

import android.content.Context;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.InsurancePolicyBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ContractListAdapter extends BaseQuickAdapter<InsurancePolicyBean, BaseViewHolder> {
    public ContractListAdapter(Context context, List<InsurancePolicyBean> data) {
        super(R.layout.adapter_contract_list,data);
        this.context=context;
    }
    Context context;
    @Override
    protected void convert(BaseViewHolder helper, InsurancePolicyBean item) {
        // Registering btn_sure as a child click lets BaseQuickAdapter report taps on that button,
        // together with the row position, to the item-child click listener set by the hosting
        // screen. The adapter itself does not handle those taps.
        helper.addOnClickListener(R.id.btn_sure);
        helper.setText(R.id.txt_number,item.getContractNo());
        helper.setText(R.id.txt_people,item.getShipperName());
        helper.setText(R.id.txt_price,item.getAmount());
        helper.setText(R.id.txt_time,item.getGmtCreated());
    }
}
