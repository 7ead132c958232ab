/*
 * Binds each withdrawal record to a row of item_user_withdrawal_list. The record's status string
 * picks the status icon, the action buttons that show and whether a reason line appears. Taps on
 * txt_dakuan and txt_shuxin are not handled here; they go as child clicks to the item-child click
 * listener the owner sets on this adapter.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.UserWithdrawalRecordBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserWithdrawalRecordAdapter extends BaseQuickAdapter<UserWithdrawalRecordBean.DataBean.RecordsBean,BaseViewHolder> {
    Context context;

    public UserWithdrawalRecordAdapter(Context context, List<UserWithdrawalRecordBean.DataBean.RecordsBean> data) {
        super(R.layout.item_user_withdrawal_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserWithdrawalRecordBean.DataBean.RecordsBean item) {
        helper.setText(R.id.txt_time,item.getGmtCreated());

        // Despite its name, this view is the ImageView that shows the status icon.
        ImageView txt_deduction = helper.getView(R.id.txt_deduction);
        TextView txt_dakuan = helper.getView(R.id.txt_dakuan);
        TextView txt_shuxin = helper.getView(R.id.txt_shuxin);
        // BaseQuickAdapter passes clicks on these two buttons to the item-child click listener,
        // together with the row position. The owner tells the buttons apart by view id.
        helper.addOnClickListener(R.id.txt_dakuan);
        helper.addOnClickListener(R.id.txt_shuxin);
        LinearLayout lay_backReason = helper.getView(R.id.lay_backReason);
        //备注内容
        helper.setText(R.id.txt_remark,"备注："+(item.getMemo()==null?"":item.getMemo()));
        // Every branch sets the reason layout and both buttons, so a recycled row never keeps the
        // visibility of the record it showed before. Only DEALING shows txt_shuxin and only
        // AUDITED shows txt_dakuan.
        if ("DEALING".equals(item.getStatus())){//处理中
            txt_deduction.setImageResource(R.mipmap.icon_w_states4);
            lay_backReason.setVisibility(View.GONE);
            txt_dakuan.setVisibility(View.GONE);
            txt_shuxin.setVisibility(View.VISIBLE);
        }else if ("WAIT_AUDIT".equals(item.getStatus())){//待审核
            txt_deduction.setImageResource(R.mipmap.icon_w_states1);
            lay_backReason.setVisibility(View.GONE);
            txt_dakuan.setVisibility(View.GONE);
            txt_shuxin.setVisibility(View.GONE);
        }else if ("AUDITED".equals(item.getStatus())){
            txt_deduction.setImageResource(R.mipmap.icon_w_states2);
            lay_backReason.setVisibility(View.GONE);
            txt_dakuan.setVisibility(View.VISIBLE);
            txt_shuxin.setVisibility(View.GONE);
        }else if ("SUCCESS".equals(item.getStatus())){//提现成功
            txt_deduction.setImageResource(R.mipmap.icon_w_states5);
            lay_backReason.setVisibility(View.GONE);
            txt_dakuan.setVisibility(View.GONE);
            txt_shuxin.setVisibility(View.GONE);
        }else if ("REJECT".equals(item.getStatus())){
            txt_deduction.setImageResource(R.mipmap.icon_w_states3);
            lay_backReason.setVisibility(View.VISIBLE);
            txt_dakuan.setVisibility(View.GONE);
            txt_shuxin.setVisibility(View.GONE);
            helper.setText(R.id.txt_backReason,"驳回理由："+(item.getErrorDesc()==null?"":item.getErrorDesc()));
        }else {
            txt_deduction.setImageResource(R.mipmap.icon_w_states6);
            lay_backReason.setVisibility(View.VISIBLE);
            txt_dakuan.setVisibility(View.GONE);
            txt_shuxin.setVisibility(View.GONE);
            helper.setText(R.id.txt_backReason,"失败原因："+(item.getErrorDesc()==null?"":item.getErrorDesc()));
        }

        helper.setText(R.id.txt_blance,item.getTotalAmount());
    }
}
