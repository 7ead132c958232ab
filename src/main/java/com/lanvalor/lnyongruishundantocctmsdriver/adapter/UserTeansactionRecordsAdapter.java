/*
 * Binds each transaction record to one row of the adapter_user_teansaction_records layout, showing
 * the paid item name, creation time, a signed amount and the balance. BaseQuickAdapter calls
 * convert once per bound row, and the stored Context is used only to look up colors.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.UserTeansactionRecordsBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserTeansactionRecordsAdapter extends BaseQuickAdapter<UserTeansactionRecordsBean, BaseViewHolder> {
    Context context;

    public UserTeansactionRecordsAdapter(Context context, List<UserTeansactionRecordsBean> data) {
        super(R.layout.adapter_user_teansaction_records, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserTeansactionRecordsBean item) {
        helper
                .setText(R.id.txt_title,item.getPaidItemName())
                .setText(R.id.txt_time,item.getGmtCreated());

        TextView txt_deduction = helper.getView(R.id.txt_deduction);
        // Only a fee type of exactly "1" counts as a deduction. Any other value, null and empty
        // included, takes the plus branch. An amount of 50 therefore reads "-50" in bg_pink or
        // "+50" in colorred.
        if (!TextUtils.isEmpty(item.getPaidFeeType())&&"1".equals(item.getPaidFeeType())){
            txt_deduction.setText("-"+item.getPaidAmount());
            txt_deduction.setTextColor(context.getResources().getColor(R.color.bg_pink));
        }else {
            txt_deduction.setText("+"+item.getPaidAmount());
            txt_deduction.setTextColor(context.getResources().getColor(R.color.colorred));
        }

        helper.setText(R.id.txt_blance,"余额:"+item.getAccountAmount());
    }
}
