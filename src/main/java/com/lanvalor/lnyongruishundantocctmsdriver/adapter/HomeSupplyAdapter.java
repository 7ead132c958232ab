/*
 * Shows each open supply order as a list row and lets a logged-in driver phone the shipper from
 * it. convert fills the text fields for one OrderBean record and labels the row as bidding,
 * ordinary or assigned. It builds a one-line cargo summary whose price part depends on the record
 * and on the "type" value stored in MyPreferenceManager. The phone icon checks the stored "token"
 * value and then goes through requestCallPermission, which either asks for CALL_PHONE or calls
 * through AppUtils.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.OrderBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.RoundImageView;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Binds OrderBean records to the activity_shouye_detail_huoyuan row layout, keeping the Context
 * for colours, toasts and the call permission request.
 */
public class HomeSupplyAdapter extends BaseQuickAdapter<OrderBean.DataBean.RecordsBean, BaseViewHolder> {
    Context context;
     int type;
    /**
     * The context is later cast to Activity when asking for the call permission, so it must be an
     * Activity.
     */
    public HomeSupplyAdapter(Context context, @Nullable List<OrderBean.DataBean.RecordsBean> data) {
        super(R.layout.activity_shouye_detail_huoyuan, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataBean.RecordsBean item) {
        TextView tv_orde_type=helper.getView(R.id.txt_type);
        TextView tvName=helper.getView(R.id.name);
        TextView tvStartAddress=helper.getView(R.id.start_address);
        TextView tvEndAddress=helper.getView(R.id.end_address);
        TextView tv_style=helper.getView(R.id.style);
        RoundImageView ripold=helper.getView(R.id.img);
        ImageView tel=helper.getView(R.id.img_tel);
        View view=helper.getView(R.id.view_xian);
        TextView tv_danhao=helper.getView(R.id.txt_danhao);
        TextView txt_bankname=helper.getView(R.id.txt_bankname);
        // The order number is shown after a fixed label; a null number is appended as the text
        // "null".
        tv_danhao.setText("货源单号："+item.getMainOrderNumber());
        tvName.setText(item.getShipperName());
        tvStartAddress.setText(item.getShipperAddress());
        tvEndAddress.setText(item.getConsigneeAddress());
        // The branch row is hidden when there is no branch name, so an empty value leaves no blank
        // label.
        if(TextUtils.isEmpty(item.getBranchName())){
            txt_bankname.setVisibility(View.GONE);
        }else{
            txt_bankname.setVisibility(View.VISIBLE);
            txt_bankname.setText(item.getBranchName());
        }

        // A non-empty push target always gives the assigned-order label ("指派单"), whatever isQuote
        // holds. Without a push target, isQuote 1 gives the bidding label and any other value
        // gives the ordinary label.
        if(TextUtils.isEmpty(item.getPushTarget())){
            if(item.getIsQuote() == 1){
                tv_orde_type.setText("竞价单");
                tv_orde_type.setTextColor(context.getResources().getColor(R.color.OedrtListBlueck));
                tv_orde_type.setBackgroundResource(R.drawable.bg_null_ordet_list_blue);
            }else{
                tv_orde_type.setText("普通单");
                tv_orde_type.setTextColor(context.getResources().getColor(R.color.OedrtListGreen));
                tv_orde_type.setBackgroundResource(R.drawable.bg_null_ordet_list_geeen);
            }

        }else {
            tv_orde_type.setText("指派单");
            tv_orde_type.setTextColor(context.getResources().getColor(R.color.OedrtListOrange));
            tv_orde_type.setBackgroundResource(R.drawable.bg_null_ordet_list_oring);
        }


        // This and the next three blocks turn null or empty fields into "" so that the summary
        // below never shows the text "null" for them.
        String IsTrunkNmae="";
        if(TextUtils.isEmpty(item.getIsTrunkName())){
            IsTrunkNmae="";
        }else {
            IsTrunkNmae=item.getIsTrunkName();
        }

         String coalTypeName="";
        if(TextUtils.isEmpty(item.getCoalTypeName())){
            coalTypeName="";
        }else {
            coalTypeName=item.getCoalTypeName();
        }

        String coalUnitName="";
        if(TextUtils.isEmpty(item.getCoalUnitName())){
            coalUnitName="";
        }else {
            coalUnitName=item.getCoalUnitName();
        }

        String  pushVehicleUse="";
        if(TextUtils.isEmpty(item.getPushVehicleUse())){
            pushVehicleUse="";
        }else {
            pushVehicleUse=item.getPushVehicleUse();
        }

        // isQuote and coalNumber are compared as strings, so only an exact value of 0 counts as
        // "0".
        String isquotes=item.getIsQuote()+"";
        String CoalNumber=item.getCoalNumber()+"";
        String price="";
        // The stored "type" preference decides whether a quoted order shows its price; "" is used
        // when nothing is stored.
        String infotype=  MyPreferenceManager.getString("type","");

        // The price is shown when isQuote is 0, or when the stored type is neither "0" nor "1".
        // Both coalNumber branches give the same result. For example, price 120 and trunk name
        // "abc" give "120abc ". In every other case the price part is empty.
        if("0".equals(isquotes)){
            price=item.getPrice()+IsTrunkNmae+" ";
        }else{
            if("0".equals(CoalNumber)){
                if("0".equals(infotype)){
                    price="";
                }else if("1".equals(infotype)){
                    price="";
                }else {
                    price=item.getPrice()+IsTrunkNmae+" ";
                }
            }else {
                if("0".equals(infotype)){
                    price="";
                }else if("1".equals(infotype)){
                    price="";
                }else {
                    price=item.getPrice()+IsTrunkNmae+" ";
                }
            }

        }

        // A coal number of 0 shows the no-limit wording ("不限车") in place of a vehicle count.
        // Otherwise notReceivedCount is put before "车". For example, type "A", empty price, 3
        // vehicles, weight 30 and unit "u" give "A 3车 30u " plus pushVehicleUse.
        if(item.getCoalNumber()==0){
            tv_style.setText(coalTypeName+" "+price+"不限车 "+item.getLastWeight()+coalUnitName+" "+pushVehicleUse);
        }else{
            tv_style.setText(coalTypeName+" "+price+ item.getNotReceivedCount() + "车 " + item.getLastWeight()+ coalUnitName+ " "+pushVehicleUse);
        }

        // The phone number is read while the row is bound, so the click handler dials the number
        // of the record this row showed at that time.
        String phone=item.getShipperPhone();
        tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no stored token the user only sees a "please log in" toast ("请先登录"), and no
                // permission is requested.
                if(TextUtils.isEmpty(MyPreferenceManager.getString("token",""))){
                    Toast.makeText(context,"请先登录",Toast.LENGTH_SHORT).show();
                }else {
                    requestCallPermission(phone);
                }


            }
        });

    }

    //调起打电话的权限

    private void requestCallPermission(String phoneNumber) {
        // With CALL_PHONE already granted, the call goes straight to AppUtils.call. Otherwise only
        // the permission request is made, with request code 1, and this method places no call.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // This cast throws ClassCastException if the adapter was built with a non-Activity
            // context.
            ActivityCompat.requestPermissions(((Activity)context),
                    new String[]{Manifest.permission.CALL_PHONE},
                    1);} else {
            AppUtils.call(context,phoneNumber);
        }
    }

}
