/*
 * Shows the approval history of a request as a numbered timeline. Each row gets a status word, the
 * approver, the creation time and a remark. The first row by adapter position is drawn in the
 * highlight colours and all later rows in grey.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.ReviewRecordListBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ReviewRecordListAdapter extends BaseQuickAdapter<ReviewRecordListBean, BaseViewHolder> {
    Context context;

    public ReviewRecordListAdapter(Context context, @Nullable List<ReviewRecordListBean> data) {
        super(R.layout.adapter_reviewrecord_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewRecordListBean item) {
        TextView txt_delivery=helper.getView(R.id.txt_delivery);
        TextView tv_state=helper.getView(R.id.tv_state);
        TextView tv_applyRoleName=helper.getView(R.id.tv_applyRoleName);
        TextView tv_delivery_time=helper.getView(R.id.tv_delivery_time);
        TextView tv_remark=helper.getView(R.id.tv_remark);
        TextView txt_line1=helper.getView(R.id.txt_line1);
        TextView txt_line2=helper.getView(R.id.txt_line2);

        // Status 0 means pending, 1 approved and 2 rejected. Any other value sets no text, so the
        // view keeps whatever it held before.
        if(item.getApplyStatus()==0){
            tv_state.setText("待审核");
        }else if(item.getApplyStatus()==1){
            tv_state.setText("已通过");
        }else if(item.getApplyStatus()==2){
            tv_state.setText("已驳回");
        }

        tv_applyRoleName.setText("审批人：" + item.getApplyRoleName());
        tv_delivery_time.setText("发起时间：" + item.getGmtCreated());

        // A null remark shows just the label, with no "null" text.
        tv_remark.setText("备注：" + (item.getRemark()==null?"":item.getRemark()));

        // Numbers are 1-based. The addition happens before the String join, so position 2 gives
        // 2+1 = 3 and then "3".
        if(helper.getAdapterPosition()==0){
            txt_delivery.setText(helper.getAdapterPosition()+1+"");
            txt_delivery.setBackgroundResource(R.drawable.bg_my_number_blue);
            txt_line1.setBackgroundColor(context.getResources().getColor(R.color.colorred));
            txt_line2.setBackgroundColor(context.getResources().getColor(R.color.colorred));
        }else {
            txt_delivery.setText(helper.getAdapterPosition()+1+"");
            txt_delivery.setBackgroundResource(R.drawable.bg_my_number_gray);
            txt_line1.setBackgroundColor(context.getResources().getColor(R.color.grey));
            txt_line2.setBackgroundColor(context.getResources().getColor(R.color.grey));
        }

    }
}
