/*
 * Shows the details of one waybill, identified by the "code" extra, and links out to related
 * screens. onCreate binds the views and stores the code. Each onResume, when logged in, calls
 * initData, which GETs the detail JSON and parses it into db. It also refills the loading and
 * unloading photo lists, stores the shipper and consignee addresses and coordinates, and fills the
 * views according to the order status. The click handler and the map dialog read this shared
 * state, so they only have real data after the first successful response.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.YundanDetailBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.UploadsImage.SelectDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.GlideUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.RoundImageView;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WayPhotoActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WayWebActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.WaybillTrajectoryActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MapUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every view field is injected by ButterKnife.bind in onCreate, so none of them may be used before
 * that call.
 */
public class YunDanActivity extends BaseActivity {
    @BindView(R.id.chepai)
    TextView chepai;
    @BindView(R.id.toubao)
    LinearLayout toubao;
    @BindView(R.id.touxiang)
    RoundImageView touxiang;
    @BindView(R.id.ll_beijing)
    LinearLayout ll_beijing;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.tv_danhao)
    TextView tv_danhao;
    @BindView(R.id.tv_dingdan)
    TextView tv_dingdan;
    @BindView(R.id.start_address)
    TextView start_address;
    @BindView(R.id.enddess)
    TextView enddess;
    @BindView(R.id.juli)
    TextView juli;
    @BindView(R.id.leixing)
    TextView leixing;
    @BindView(R.id.yaoqiu)
    TextView yaoqiu;
    @BindView(R.id.xinxi_num)
    TextView xinxi_num;
    @BindView(R.id.other)
    LinearLayout other;
    @BindView(R.id.other_money)
    TextView other_mon;
    @BindView(R.id.jiedan_time)
    TextView jiedan_time;
    @BindView(R.id.zhuang_num)
    TextView zhuang_num;
    @BindView(R.id.xieche_num)
    TextView xieche_num;
    @BindView(R.id.yunfei_num)
    TextView yunfei_num;
    @BindView(R.id.zhuangche_danwei)
    TextView zhuangche_danwei;
    @BindView(R.id.xieche_danwei)
    TextView xieche_danwei;
    @BindView(R.id.yunfei_danwei)
    TextView yunfei_danwei;
    @BindView(R.id.shide)
    LinearLayout shide;
    @BindView(R.id.shide_num)
    TextView shide_num;
    @BindView(R.id.ying_num)
    TextView ying_num;
    @BindView(R.id.yu_num)
    TextView yu_num;
    @BindView(R.id.oil_num)
    TextView oil_num;
    @BindView(R.id.money_num)
    TextView money_num;
    @BindView(R.id.idcard_num)
    TextView idcard_num;
    @BindView(R.id.zuiwanzhuang_time)
    TextView zuiwanzhuang_time;
    @BindView(R.id.zuiwanxie_time)
    TextView zuiwanxie_time;
    @BindView(R.id.fayun)
    TextView fayun;
    @BindView(R.id.hesuan)
    LinearLayout hesuan;
    @BindView(R.id.fahuo_tel)
    TextView fahuo_tel;
    @BindView(R.id.shouhuo_tel)
    TextView shouhuo_tel;
    @BindView(R.id.shouhuo)
    TextView shouhuo;
    @BindView(R.id.tv_fahuo)
    TextView tv_fahuo;
    @BindView(R.id.ratingBar_hots)
    RatingBar ratingBar_hots;
    @BindView(R.id.star_num)
    TextView star_num;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.luhao)
    TextView luhao;
    @BindView(R.id.dakuan)
    LinearLayout dakuan;
    @BindView(R.id.dakuan_time)
    TextView dakuan_time;
    @BindView(R.id.huo_zong)
    TextView huo_zong;//货物总价
    @BindView(R.id.lay_yifu_money_num)
            LinearLayout layYifuMoneyNum;
    @BindView(R.id.txt_yifu_money_num)
    TextView txtYifuMoneyNum;
    @BindView(R.id.lay_yifu_idcard_num)
            LinearLayout layYifuIdcardNum;
    @BindView(R.id.txt_yifu_idcard_num)
    TextView txtYifuIdcardNum;
    @BindView(R.id.lay_go_map)
    LinearLayout layGoMap;//查看路线按钮
    /**
     * Full shipper (s) and consignee (d) address strings, joined from area and detail address, and
     * passed to the map apps and the route page as endpoint names.
     */
    String sname, dname;
    /**
     * Coordinates of the two endpoints, 0.0 until parsed; a later response whose coordinate is
     * empty leaves the earlier value in place, since these fields are never reset.
     */
    double slat, slon, dlat, dlon;
    /**
     * A single Intent field reused by every navigation branch in onClick.
     */
    Intent intent;
    /**
     * Parsed detail response, null until the first successful load; the onClick branches that read
     * it check for null first.
     */
    YundanDetailBean db;
    /**
     * Order code from the launching Intent, appended to the detail URL as a path segment.
     */
    String codes;
    /**
     * Loading photo URLs, passed to WayPhotoActivity with type "0"; cleared and refilled on every
     * load.
     */
    ArrayList<String> data=new ArrayList<>();
    /**
     * Unloading photo URLs, passed to WayPhotoActivity with type "1"; cleared and refilled on
     * every load.
     */
    ArrayList<String> datass=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yundan_detail);
        ButterKnife.bind(this);
        // The code is read only once here, while loading is left to onResume, so the details are
        // fetched again each time the screen comes back to the foreground, for example after
        // returning from OtherActivity.
        codes=getIntent().getStringExtra("code");
    }
    @Override
    protected void onResume() {
        super.onResume();
        // With no login, no request is sent and the views keep whatever they showed before.
        if (isLogin()) {
            //获取运单详情
            initData();
        }
    }



    /**
     * 选择对话框
     */
    private SelectDialog showphoroDialog(SelectDialog.SelectDialogListener listener, List<String> names) {

        // The dialog is always built and returned, but it is only shown while the activity is not
        // finishing, which avoids showing a window for a dying activity.
        SelectDialog selectDialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            selectDialog.show();
        }
        return selectDialog;
    }

    /*
    *弹出对话框
    */
    public void Dialog() {
        // The order of these labels must match the switch cases below: position 0 opens the first
        // app, 1 the second and 2 the third.
        List<String> list = new ArrayList<>();
        list.add("高德地图");
        list.add("百度地图");
        list.add("腾讯地图");
        showphoroDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // There is no default case, so any other position does nothing; every branch
                // passes the same stored names and coordinates filled in by initData.
                switch (position) {
                    case 0:
                        //应用直接调起高德app进行路线导航
                        MapUtils.openGaoDe(YunDanActivity.this, sname, slat, slon, dname, dlat, dlon);
                        break;
                    case 1:
                        //应用直接调起百度app进行路线导航
                        MapUtils.openBaidu(YunDanActivity.this, sname, slat, slon, dname, dlat, dlon);
                        break;
                    case 2:
                        //应用直接调起腾讯app进行路线导航
                        MapUtils.openTT(YunDanActivity.this, sname, slat, slon, dname, dlat, dlon);
                        break;
                }


            }
        }, list);
    }
    /**
     * One handler for all clickable rows, picked by view id.
     */
    @OnClick({R.id.back,  R.id.ll_trajectory, R.id.ll_zhuangche, R.id.ll_xieche, R.id.other,R.id.lay_go_map})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lay_go_map://查看路线
                // The route page needs the order code from db, so a tap before the data has loaded
                // is ignored.
                if (db == null) {
                    break;
                }
                intent=new Intent(this, WayWebActivity.class);
                // The page address is the stored HTTPURL preference (empty by default) plus a
                // fixed path with the order code as its query, and the endpoint names and
                // coordinates also go along as extras.
                intent.putExtra("tupian", MyPreferenceManager.getString("HTTPURL", "")+"/admin/#/enclosure?orderCode="+db.getData().getOrder().getCode());
                intent.putExtra("title", "查看路线");
                intent.putExtra("slat", slat);
                intent.putExtra("flag", 5);
                intent.putExtra("slon", slon);
                intent.putExtra("dlat", dlat);
                intent.putExtra("dlon", dlon);
                intent.putExtra("sname", sname);
                intent.putExtra("dname", dname);
                startActivity(intent);
                break;
            case R.id.ll_trajectory:
                //运单轨迹
                if(db!=null&&db.getData().getOrderTraceList()!=null){
                    intent = new Intent(this, WaybillTrajectoryActivity.class);
                    intent.putExtra("data", (Serializable) db.getData().getOrderTraceList());
                    startActivity(intent);
                }
                break;
            case R.id.ll_xieche:
                //卸车照片
                intent=new Intent(this,WayPhotoActivity.class);
                // If the details have not loaded yet, an empty list is sent; type "1" tells
                // WayPhotoActivity these are unloading photos.
                intent.putStringArrayListExtra("data",datass);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case R.id.ll_zhuangche:
                //装车照片
                intent=new Intent(this,WayPhotoActivity.class);
                // Type "0" marks these as loading photos, the counterpart of the "1" used for
                // unloading.
                intent.putExtra("type","0");
                intent.putStringArrayListExtra("data", data);
                startActivity(intent);
                break;
            case R.id.other:
                // This row needs the order detail code and extra fee from db, so it does nothing
                // until the first response has arrived.
                if (db == null) {
                    break;
                }
                intent=new Intent(this,OtherActivity.class);
                intent.putExtra("CODE", db.getData().getOrderDetail().getCode());
                intent.putExtra("money",  db.getData().getOrderDetail().getExtraFee());
                startActivity(intent);
                break;
        }
    }
    private void initData() {
        // Both photo lists are cleared first because onResume can call this many times; without
        // clearing, every refresh would add the same URLs again.
        data.clear();
        datass.clear();
        // The loading indicator is turned off in both the success callback and the error callback.
        loading(true);
        Map<String, String> params = new HashMap<>();
        // GET request with no query parameters; the order code is carried in the URL path instead.
        OkgoUtils.get(HttpPath.yundan + "/"+codes, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                try {
                    // The text goes through JSONObject first, so malformed JSON ends in the
                    // JSONException catch below; Gson then maps it onto YundanDetailBean.
                    JSONObject object = new JSONObject(response);
                    db = GsonUtil.gsonIntance().gsonToBean(object.toString(), YundanDetailBean.class);
                    //车辆装车照片
                    if (db.getData().getFillImageInfoList().size()!=0) {
                        for(String str:db.getData().getFillImageInfoList()){
                            data.add(str);
                        }
                    }
                    //车辆卸车照片
                    if (db.getData().getSignImageInfoList().size()!=0) {
                        for(String str:db.getData().getSignImageInfoList()){
                            datass.add(str);
                        }
                    }
                    // These same concatenations are shown later in start_address and enddess.
                    sname=db.getData().getOrder().getShipperAddress()+db.getData().getOrder().getShipperDetailAddress();
                    dname=db.getData().getOrder().getConsigneeAddress()+db.getData().getOrder().getConsigneeDetailAddress();
                    // Each coordinate is parsed only when its text is non-empty; for example
                    // "38.5" becomes 38.5, while an empty value leaves the field as it was.
                    if(!TextUtils.isEmpty(db.getData().getOrder().getShipperLatitude())){
                        slat=Double.parseDouble(db.getData().getOrder().getShipperLatitude());
                    }
                    if(!TextUtils.isEmpty(db.getData().getOrder().getShipperLongitude())){
                        slon=Double.parseDouble(db.getData().getOrder().getShipperLongitude());
                    }
                    if(!TextUtils.isEmpty(db.getData().getOrder().getConsigneeLatitude())){
                        dlat=Double.parseDouble(db.getData().getOrder().getConsigneeLatitude());
                    }
                    if(!TextUtils.isEmpty(db.getData().getOrder().getConsigneeLongitude())){
                        dlon=Double.parseDouble(db.getData().getOrder().getConsigneeLongitude());
                    }
                    //订单状态（1：待运输，2：运输中，3：待结算，4：待打款，5：已完成）
                        if (db.getData().getOrderDetail()!=null) {
                            // The status picks the header background and label. The settlement
                            // sections are only ever made visible here, never hidden: status 4
                            // shows four of them and status 5 shows those plus the payment-time
                            // row.
                            if("1".equals(db.getData().getOrderDetail().getStatus())){
                                ll_beijing.setBackgroundResource(R.mipmap.daiyunshu);
                                tv_status.setText("待运输");
                            }else if("2".equals(db.getData().getOrderDetail().getStatus())){
                                ll_beijing.setBackgroundResource(R.mipmap.yunshuzhong);
                                tv_status.setText("运输中");
                            }else if("3".equals(db.getData().getOrderDetail().getStatus())){
                                ll_beijing.setBackgroundResource(R.mipmap.daijiesuan);
                                tv_status.setText("待结算");

                                // The extra-fee row is shown only when the unloading confirmation
                                // flag is "1", and hidden for any other value.
                                if("1".equals(db.getData().getOrderDetail().getIsUnloadingConfirm())){
                                    other.setVisibility(View.VISIBLE);}
                                else{
                                    other.setVisibility(View.GONE);
                                }

                            }else if("4".equals(db.getData().getOrderDetail().getStatus())){
                                ll_beijing.setBackgroundResource(R.mipmap.daidakuan);
                                tv_status.setText("待打款");
                                shide.setVisibility(View.VISIBLE);
                                hesuan.setVisibility(View.VISIBLE);
                                layYifuMoneyNum.setVisibility(View.VISIBLE);
                                layYifuIdcardNum.setVisibility(View.VISIBLE);
                                if("1".equals(db.getData().getOrderDetail().getIsUnloadingConfirm())){
                                    other.setVisibility(View.VISIBLE);}
                                else{
                                    other.setVisibility(View.GONE);
                                }
                            }else if("5".equals(db.getData().getOrderDetail().getStatus())){

                                ll_beijing.setBackgroundResource(R.mipmap.yiwancheng);
                                tv_status.setText("已完成");
                                shide.setVisibility(View.VISIBLE);
                                hesuan.setVisibility(View.VISIBLE);
                                layYifuMoneyNum.setVisibility(View.VISIBLE);
                                layYifuIdcardNum.setVisibility(View.VISIBLE);
                                dakuan.setVisibility(View.VISIBLE);
                                if("1".equals(db.getData().getOrderDetail().getIsUnloadingConfirm())){
                                    other.setVisibility(View.VISIBLE);
                                }else{
                                    other.setVisibility(View.GONE);
                            }}
                            else if("1".equals(db.getData().getOrderDetail().getDeleted())){
                                ll_beijing.setBackgroundResource(R.mipmap.yiquxiao);
                                tv_status.setText("已取消");
                            }
                            tv_danhao.setText(db.getData().getOrderDetail().getOrderCode());
                            // The driver name is shown when present, otherwise the team name.
                            if(!TextUtils.isEmpty(db.getData().getOrderDetail().getDriverName())){
                                tv_nick.setText(db.getData().getOrderDetail().getDriverName());
                            }else{
                                tv_nick.setText(db.getData().getOrderDetail().getTeamName());
                            }
                            GlideUtils.loadImageView(YunDanActivity.this, db.getData().getOrderDetail().getDriverHeadImg(), R.mipmap
                                    .default_person_icon, touxiang);
                            // The same driver average feeds both the numeric label and the star
                            // bar.
                            star_num.setText(""+db.getData().getOrderDetail().getDriverAverage());
                           ratingBar_hots.setRating(db.getData().getOrderDetail().getDriverAverage());
                            // An empty or null history count is shown as zero orders instead of an
                            // empty count.
                            if(TextUtils.isEmpty(db.getData().getOrderDetail().getDriverHistoryCount())){
                                tv_dingdan.setText("历史订单：0单");
                            }else{
                                tv_dingdan.setText("历史订单："+db.getData().getOrderDetail().getDriverHistoryCount()+"单");
                            }
                            String unit;
                            // The unit is appended to both quantity labels; a missing unit name
                            // becomes "", so a load quantity of 30 shows just "30".
                            if(TextUtils.isEmpty(db.getData().getOrder().getCoalUnitName())){
                                unit="";
                            }else{
                                unit=db.getData().getOrder().getCoalUnitName();
                            }
                           chepai.setText(db.getData().getOrderDetail().getVehicleLicense());
                           start_address.setText(db.getData().getOrder().getShipperAddress()+db.getData().getOrder().getShipperDetailAddress());
                            enddess.setText(db.getData().getOrder().getConsigneeAddress()+db.getData().getOrder().getConsigneeDetailAddress());
                            tv_fahuo.setText(db.getData().getOrder().getShipperName());
                            fahuo_tel.setText(db.getData().getOrder().getShipperPhone());
                            shouhuo.setText(db.getData().getOrder().getConsigneeName());
                            shouhuo_tel.setText(db.getData().getOrder().getConsigneePhone());
                           leixing.setText(db.getData().getOrderDetail().getCoalTypeName());
                            zhuangche_danwei.setText("装车数量");
                            zhuang_num.setText(db.getData().getOrderDetail().getLoadQuantity()+unit);
                            xieche_danwei.setText("卸车数量");
                            xieche_num.setText(db.getData().getOrderDetail().getUnloadQuantity()+unit);
                            yunfei_danwei.setText("承运单价");
                            // The insurance row is hidden only for the exact value "0"; any other
                            // value, null included, shows it.
                            if("0".equals(db.getData().getOrderDetail().getIsInsure())){
                                toubao.setVisibility(View.GONE);
                            }else{
                                toubao.setVisibility(View.VISIBLE);
                            }

                            xinxi_num.setText(db.getData().getOrderDetail().getInsuranceFee()+"元");
                            juli.setText(db.getData().getOrder().getDistance()+"公里");
                            jiedan_time.setText(db.getData().getOrderDetail().getGmtCreated());
                            zuiwanzhuang_time.setText(db.getData().getOrderDetail().getFillTime());
                            zuiwanxie_time.setText(db.getData().getOrderDetail().getSignTime());

                            fayun.setText(db.getData().getOrderDetail().getSettleTime());
                        // The wastage limit text has three forms: the amount alone when there is
                        // no type name, the type name alone when it contains "不计", and otherwise
                        // the amount followed by the type, for example "0.2" plus the type name.
                        if (TextUtils.isEmpty(db.getData().getOrder().getLimitWastageTypeName())) {
                            luhao.setText(db.getData().getOrder().getLimitWastageAmount());
                        } else {
                            if (db.getData().getOrder().getLimitWastageTypeName().contains("不计")) {
                                luhao.setText(db.getData().getOrder().getLimitWastageTypeName());
                            } else {
                                luhao.setText(db.getData().getOrder().getLimitWastageAmount() + db.getData().getOrder().getLimitWastageTypeName());
                            }
                        }
                            huo_zong.setText(db.getData().getOrderDetail().getDetailGoodsTotal()+"元");
                            yaoqiu.setText(db.getData().getOrder().getCoalName());
                            yunfei_num.setText(db.getData().getOrderDetail().getPrice()+"元");
                            shide_num.setText(db.getData().getOrderDetail().getDeliveryFeePractical()+"元");
                            ying_num.setText(db.getData().getOrderDetail().getDeliveryFeeDeserved()+"元");
                            yu_num.setText(db.getData().getOrderDetail().getPayAmount()+"元");
                            oil_num.setText(db.getData().getOrderDetail().getPayOil());
                            money_num.setText(db.getData().getOrderDetail().getDeliveryCashFee()+"元");
                            idcard_num.setText(db.getData().getOrderDetail().getDeliveryOilFee());
                            dakuan_time.setText(db.getData().getOrderDetail().getPayTime());
                            // The trailing "  >>" is part of the label text on the tappable
                            // extra-fee row that opens OtherActivity.
                            other_mon.setText(db.getData().getOrderDetail().getExtraFee()+"元"+"  >>");
                            txtYifuMoneyNum.setText(db.getData().getOrderDetail().getAllotAmount() + "元");
                            txtYifuIdcardNum.setText(db.getData().getOrderDetail().getAllotOil());
                        }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }



            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                // Status 500 is treated as the order not existing or having been deleted, with a
                // fixed message; any other error shows the server's msg text.
                if (errorBean.status == 500) {
                    toast("货源单不存在或已被删除");
                } else {
                    toast(errorBean.msg);
                }
            }
        });
    }
}
