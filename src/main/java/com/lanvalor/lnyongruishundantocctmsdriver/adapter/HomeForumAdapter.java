/*
 * Binds order records in activity_shouye_detail_huoyuan rows through the project's BaseAdapter.
 * Unlike HomeAdapter it has no five-row cap, adds the order number, and handles phone taps itself
 * instead of forwarding them. The row text repeats HomeAdapter's rules: the branch-name
 * visibility, the order-kind badge, and the price shown or hidden by isQuote and the stored "type"
 * preference. A phone tap checks the stored login token, then goes through requestCallPermission,
 * which either asks for CALL_PHONE or dials with AppUtils.call.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.ViewHolder;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;

public class HomeForumAdapter extends BaseAdapter<OrderBean.DataBean.RecordsBean> {
    private Context context;
    Intent intent;
    /**
     * The context must be an Activity, because requestCallPermission casts it to one; any other
     * context throws ClassCastException on the first phone tap made before the permission has been
     * granted.
     */
    public HomeForumAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, final int i) {
        TextView txt_type=(TextView) holder.getView(R.id.txt_type);
        TextView name=(TextView) holder.getView(R.id.name);
        TextView start_address=(TextView) holder.getView(R.id.start_address);
        TextView end_address=(TextView) holder.getView(R.id.end_address);
        TextView style=(TextView) holder.getView(R.id.style);
        RoundImageView img=(RoundImageView) holder.getView(R.id.img);
        ImageView img_tel=(ImageView) holder.getView(R.id.img_tel);
        View view_xian=holder.getView(R.id.view_xian);
        TextView txt_danhao=(TextView) holder.getView(R.id.txt_danhao);
        TextView txt_bankname=(TextView) holder.getView(R.id.txt_bankname);
        // The record is looked up by the bound index and captured by the click listener below.
        // Each rebind installs a new listener, so a recycled row always dials its current record's
        // shipper.
        OrderBean.DataBean.RecordsBean item=getDataList().get(i);
        // Prefixes the main order number with "货源单号："; a null number shows as "null" after the
        // prefix.
        txt_danhao.setText("货源单号："+item.getMainOrderNumber());
        name.setText(item.getShipperName());
        start_address.setText(item.getShipperAddress());
        end_address.setText(item.getConsigneeAddress());
        // Both visibility states are set so that a recycled row does not keep a previous record's
        // hidden or shown branch label.
        if (TextUtils.isEmpty(item.getBranchName())) {
            txt_bankname.setVisibility(View.GONE);
        } else {
            txt_bankname.setVisibility(View.VISIBLE);
            txt_bankname.setText(item.getBranchName());
        }
        // The badge uses the same precedence as HomeAdapter: a non-empty pushTarget gives "指派单",
        // otherwise isQuote 1 gives "竞价单", otherwise "普通单".
        if (TextUtils.isEmpty(item.getPushTarget())) {
            if (item.getIsQuote()==1) {
                txt_type.setText("竞价单");
                txt_type.setTextColor(context.getResources().getColor(R.color.OedrtListBlueck));
                txt_type.setBackgroundResource(R.drawable.bg_null_ordet_list_blue);
            }else {
                txt_type.setText("普通单");
                txt_type.setTextColor(context.getResources().getColor(R.color.OedrtListGreen));
                txt_type.setBackgroundResource(R.drawable.bg_null_ordet_list_geeen);
            }
        } else {
            txt_type.setText("指派单");
            txt_type.setTextColor(context.getResources().getColor(R.color.OedrtListOrange));
            txt_type.setBackgroundResource(R.drawable.bg_null_ordet_list_oring);
        }
        String isTrunkName = "";
        if(!TextUtils.isEmpty(item.getIsTrunkName())){
            isTrunkName=item.getIsTrunkName();
        }
        String coalTypeName1 = "";//煤种
        if(!TextUtils.isEmpty(item.getCoalTypeName())){
            coalTypeName1=item.getCoalTypeName();
        }
        String coalUnitName1 = "";//单位
        if(!TextUtils.isEmpty(item.getCoalUnitName())){
            coalUnitName1=item.getCoalUnitName();
        }
        String pushVehicleUse = "";
        if(!TextUtils.isEmpty(item.getPushVehicleUse())){
            pushVehicleUse=item.getPushVehicleUse();
        }
//                是否竞价
        String isjingjia=item.getIsQuote()+"";
        String s_coalNumber=item.getCoalNumber()+"";//为0时显示不限车
        String type = MyPreferenceManager.getString("type", "");
        String price1="";
        // isQuote 0 always shows the price. Any other value hides it when the stored type is "0"
        // or "1" and shows it for any other stored value, including the "" default, whether or not
        // coalNumber is 0.
        if("0".equals(isjingjia)){//是否竞价 0 1
            price1=item.getPrice()+isTrunkName+" ";
        }else if("0".equals(s_coalNumber)){
            if("0".equals(type)){
                price1="";
            }else if("1".equals(type)){
                price1="";
            }else{
                price1=item.getPrice()+isTrunkName+" ";
            }
        }else{
            if("0".equals(type)){
                price1="";
            }else if("1".equals(type)){
                price1="";
            }else{
                price1=item.getPrice()+isTrunkName+" ";
            }
        }
        // For example, coal type "X", price 80, isTrunkName "T", isQuote 0, coalNumber 0,
        // lastWeight 30, unit "U" and pushVehicleUse "V" give "X 80T 不限车 30U V".
        if(item.getCoalNumber()==0){//0显示不限车
            style.setText(""+coalTypeName1+" "+price1+"不限车 "+item.getLastWeight()+coalUnitName1+" "+pushVehicleUse);
        }else{
            style.setText(""+coalTypeName1+" "+price1+""+item.getNotReceivedCount()+"车 "+item.getLastWeight()+coalUnitName1+" "+pushVehicleUse);
        }
        img_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or missing token stops the tap at a "请先登录" toast, so no permission
                // prompt or call happens before login.
                String token = MyPreferenceManager.getString("token", "");
                if (TextUtils.isEmpty(token)) {
                    Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    requestCallPermission(item.getShipperPhone());
                }
            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_shouye_detail_huoyuan;
    }

    /**
     * Checks CALL_PHONE on every tap. Without the permission it asks the Activity for it with
     * request code 1, and the reply goes to that Activity's onRequestPermissionsResult; this
     * adapter does not dial afterwards, so a later tap is what reaches AppUtils.call. With the
     * permission granted, it calls AppUtils.call with the phone directly.
     */
    private void requestCallPermission(String phone) {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // 权限没有获取到 申请权限 参数分别为：上下文，权限，requestCode
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            AppUtils.call(context,phone);
        }
    }
}
