/*
 * Lists extra fees of a transport record, showing the amount, fee name and remark. The amount's
 * colour and the income or expense label are chosen from extraPayType.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.OtherBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.ViewHolder;

/**
 * Extends the app's own BaseAdapter, which holds the list that getDataList returns.
 */
public class OtherAdapter extends BaseAdapter<OtherBean.DataBean.RecordsBean> {
    private Context context;
    Intent intent;
    public OtherAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindItemHolder(ViewHolder helper, int position) {

        TextView tv_shouru=helper.getView(R.id.shouru);
        TextView tv_style=helper.getView(R.id.style);
        TextView tv_beizhu=helper.getView(R.id.beizhu);
        TextView txt_shouru=helper.getView(R.id.txt_shouru);
        View view=helper.getView(R.id.view_xian);

        OtherBean.DataBean.RecordsBean item=getDataList().get(position);

        // extraPayType 0 means income ("收入", colorred). Every other value is treated as expense
        // ("支出", bg_pink).
        if(item.getExtraPayType()==0){
            tv_shouru.setTextColor(context.getResources().getColor(R.color.colorred));
            txt_shouru.setText("收入");
        }else {
            tv_shouru.setTextColor(context.getResources().getColor(R.color.bg_pink));
            txt_shouru.setText("支出");
        }
        // Adding "" makes the amount a String, so the CharSequence overload of setText is used.
        tv_shouru.setText( item.getExtraFeeAmount()+"");
        tv_style.setText(item.getExtraFeeName());
        tv_beizhu.setText(item.getExtraFeeRemark());

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_detail;
    }
}
