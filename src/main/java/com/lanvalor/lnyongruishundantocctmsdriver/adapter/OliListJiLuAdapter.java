/*
 * Lists oil-card records, switching the labels between recharge and consumption by whether a
 * gas-station code is present. It fills driver, time, serial, branch and station text, marks
 * non-zero isDeleted records, and shows point amounts divided by 100 to two decimals. It also
 * loads the driver's head image through GlideUtils.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.OilLitJiluBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DecimalFormat;
import java.util.List;

public class OliListJiLuAdapter extends BaseQuickAdapter<OilLitJiluBean, BaseViewHolder> {
    Context context;
    public OliListJiLuAdapter(Context context, @Nullable List<OilLitJiluBean> data) {
        super(R.layout.item_oil_list_jilu, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OilLitJiluBean item) {

        // An empty gas code means a recharge record, so the station row is hidden and the recharge
        // labels are used. Any code switches to the consumption labels and shows the station.
        if(TextUtils.isEmpty(item.getGasCode())){
            helper.setGone(R.id.lay_gasname,false);
            helper.setText(R.id.txt_title,"油卡充值记录");
            helper.setText(R.id.txt_time_jieshao,"充值时间");
            helper.setText(R.id.txt_number_jieshao,"流水号　");
            helper.setText(R.id.txt_youdia_jieshao,"充值油点");
        }else{
            helper.setGone(R.id.lay_gasname,true);
            helper.setText(R.id.txt_title,"油卡消费记录");
            helper.setText(R.id.txt_time_jieshao,"加油时间");
            helper.setText(R.id.txt_number_jieshao,"小票号　");
            helper.setText(R.id.txt_youdia_jieshao,"消耗油点");
        }


        // The name and the bracketed phone are each dropped when null. For example, name null with
        // phone "123" gives "(123)".
        helper.setText(R.id.txt_detiver,(item.getDriverName()==null?"":item.getDriverName())+(item.getDriverPhone()==null?"":"("+item.getDriverPhone()+")"));
        helper.setText(R.id.txt_time, item.getGmtCreated()==null?"":item.getGmtCreated());
        helper.setText(R.id.txt_number,item.getBanks()==null?"":item.getBanks() );
        helper.setText(R.id.txt_branchCode,item.getBranchName()==null?"":item.getBranchName());
        helper.setText(R.id.txt_gasname,item.getGasName()==null?"":item.getGasName() );
        RoundedImageView img_roil=helper.getView(R.id.imageView);
        // setGone(id, true) makes the view visible, so the state label appears only when isDeleted
        // is not 0.
        if(item.getIsDeleted()==0){
            helper.setGone(R.id.txt_states,false);
        }else{
            helper.setGone(R.id.txt_states,true);
        }
        // Point values are kept in hundredths. For example, payPoint 12345 becomes 123.45.
        double payPointAmount=item.getPayPoint()/100.0;
        // The "0.00" pattern always prints two decimals and a leading zero. For example, 5
        // hundredths shows as "0.05" and 0 shows as "0.00".
        DecimalFormat format = new DecimalFormat("0.00");
        helper.setText(R.id.txt_youdian,""+format.format(payPointAmount));
        helper.setText(R.id.txt_yue,""+format.format(item.getDriverBalanceOil()/100.0));
        // default_person_icon is passed along with the head image URL for GlideUtils to use.
        GlideUtils.loadImageView(context, item.getDriverHeadImg(), R.mipmap.default_person_icon, img_roil);
    }

}
