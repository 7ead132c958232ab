/*
 * Builds the driver's personal-center screen and sends the user's taps on its menu rows to other
 * activities. On every resume it checks the login state. When logged in, initData fetches the
 * profile from HttpPath.me_center, fills the header, copies many profile fields into
 * MyPreferenceManager and shows or hides menu rows by driver type; it then chains initAuther to
 * set the status icon from HttpPath.info. When logged out it shows the ll_yincang block with
 * zeroed values. onClick reads some of those saved preferences back, so the ll_miamyan and
 * driver_renzheng rows act on whatever the last successful profile load stored.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.InfoBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.UserInfoBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.User.AboutActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.AddCardActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.BusJoinActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.BusRepairActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.ComplaintActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.ContractActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.DriverActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.DriverAdminActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.FeedBackActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.FleetActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.FreightActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.HaveJoinActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.ModInfoActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.PingJiaActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.PolicyActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.TeamAdminActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.TeamAutherActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.UserInfoActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.VehicleActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.GlideUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.RoundImageView;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WayWebActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.SweepQrcodeAddCarActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseFragment;
import com.lanvalor.lnyongruishundantocctmsdriver.login.LoginActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.Constant;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

//个人中心
public class PersonalFragment extends BaseFragment {
    /**
     * Set in onCreateView and released in onDestroyView; ButterKnife's unbind sets the bound view
     * fields back to null, which is why the network callbacks below check ll_user or icon_yujing
     * for null before touching views.
     */
    Unbinder unbinder;
    @BindView(R.id.touxiang)
    RoundImageView touxiang;
    @BindView(R.id.icon_yujing)
    ImageView icon_yujing;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.user_tel)
    TextView user_tel;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.card_num)
    TextView card_num;
    /**
     * ll_user is shown only after a successful profile load, and ll_yincang is shown otherwise;
     * the code always sets the two to opposite visibilities.
     */
    @BindView(R.id.ll_user)
    LinearLayout ll_user;
    @BindView(R.id.ll_yincang)
    LinearLayout ll_yincang;
    @BindView(R.id.ll_join)
    LinearLayout ll_join;
    @BindView(R.id.view_join)
    View view_join;
    @BindView(R.id.driver_admin)
    LinearLayout driver_admin;
    @BindView(R.id.view_driver)
    View view_driver;
    @BindView(R.id.bus_admin)
    LinearLayout bus_admin;
    @BindView(R.id.view_bus_join)
    View view_bus_join;
    @BindView(R.id.bus_join)
    LinearLayout bus_join;
    @BindView(R.id.view_bus_min)
    View view_bus_min;
    @BindView(R.id.view_bus_admin)
    View view_bus_admin;
    @BindView(R.id.vehicle)
    LinearLayout vehicle;
    @BindView(R.id.have_join)
    LinearLayout have_join;
    @BindView(R.id.view_vehicle)
    View view_vehicle;
    /**
     * The QR row and its separator become visible only for driver type "2" with the vehicle-QR
     * flag set to "1"; the other types hide them.
     */
    @BindView(R.id.lay_qrcv)
    LinearLayout layQrcv;
    @BindView(R.id.view_qrcv)
    View viewQrcv;
    @BindView(R.id.tv_info)
    TextView tv_info;
    /**
     * The ll_miamyan row and its viewMiamyan companion are hidden for type "1" and shown for every
     * other type value, including null.
     */
    @BindView(R.id.ll_miamyan)
    LinearLayout llMiamyan;
    @BindView(R.id.view_miamyan)
    LinearLayout viewMiamyan;
    @BindView(R.id.txt_miamyan)
    TextView TxtMiamyan;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.rb_top_view)
    RelativeLayout rbTopView;

    /**
     * Holds the last parsed profile and doubles as a first-load flag: the loading spinner is shown
     * and hidden only while ub is null, so later resumes refresh without a spinner. It stays null
     * if Gson returns null.
     */
    UserInfoBean ub;
    /**
     * Copy of the profile's driver type; onClick does not read this field but reads the "type"
     * preference saved alongside it.
     */
    String type;

    public static PersonalFragment newInstance() {
        return new PersonalFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout_* attributes on the layout's root are not
        // resolved against the container.
        View view = inflater.inflate(R.layout.fragment_person, null);
        unbinder = ButterKnife.bind(this, view);
        // The top bar is visible only on API level 19 and above and removed from layout below
        // that.
        if(Build.VERSION.SDK_INT>=19){
            rbTopView.setVisibility(View.VISIBLE);
        }else{
            rbTopView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed from the "mobilePhone" preference on every resume, logged in or not; initData
        // saves the profile phone under a different key, "phone".
        txtPhone.setText(MyPreferenceManager.getString("mobilePhone",""));
        // Logged out: the login block replaces the user block, the avatar is reset, the balance
        // and card count show "0", and the status icon is hidden. No request is sent.
        if (isLoginNotost()) {
            initData();
        } else {
            ll_yincang.setVisibility(View.VISIBLE);
            ll_user.setVisibility(View.GONE);
            touxiang.setImageResource(R.mipmap.default_person_icon);
            money.setText("0");
            card_num.setText("0");
            icon_yujing.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the status info with empty parameters and picks the icon: a non-empty overdue list
     * wins, and otherwise authStatus 3 shows the "yes" icon and any other value the "no" icon. For
     * example, an empty overDueType with authStatus 2 shows the "no" icon. It is called only at
     * the end of a successful initData.
     */
    private void initAuther() {
        HashMap<String, String> map = new HashMap<>();
        OkgoUtils.get(HttpPath.info, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String json) {

                try {
                    // The JSONObject constructor throws JSONException on text that is not a JSON
                    // object, which the catch below logs, before Gson maps the re-serialized text.
                    JSONObject jsonObject = new JSONObject(json);
                    InfoBean bean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), InfoBean.class);
                    // A null icon_yujing means the view was unbound before the response arrived.
                    // Missing data leaves the icon in its previous state.
                    if (bean.getData() == null || icon_yujing == null) {
                        return;
                    }
                    icon_yujing.setVisibility(View.VISIBLE);
                    // Overdue entries take precedence over the authentication status when choosing
                    // the image.
                    if (bean.getData().getOverDueType() == null || bean.getData().getOverDueType().size() == 0) {
                        if (bean.getData().getAuthStatus() == 3) {
                            icon_yujing.setImageResource(R.mipmap.icon_my_renzheng_yes);
                        } else {
                            icon_yujing.setImageResource(R.mipmap.icon_my_renzheng_no);
                        }
                    } else {
                        icon_yujing.setImageResource(R.mipmap.icon_cancellation);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Errors from the info request are ignored, so the icon keeps whatever state it had.
            @Override
            public void onTransformError(ErrorBean json) {

            }
        });
    }

    /**
     * Loads the profile and drives the whole logged-in layout. The spinner is shown only on the
     * first load, while ub is null and the views are bound.
     */
    private void initData() {
        if(ll_user!=null) {
            if (ub == null)
                loading(true);
        }
        // With an empty or absent HTTPURL preference the request is not sent. The spinner started
        // just above is stopped under the same condition so it does not stay on.
        if ("".equals(MyPreferenceManager.getString("HTTPURL",""))){
            toast("请输入正确的服务器地址");
            if (ll_user != null && ub == null)
                loading(false);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        OkgoUtils.get(HttpPath.me_center, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String json) {
                // Checked before ub is reassigned below, so the spinner is stopped under exactly
                // the condition that started it.
                if(ll_user!=null) {
                    if (ub == null)
                        loading(false);
                }
                try {
                    // A null ll_user means onDestroyView has already unbound the views, so the
                    // whole response is dropped, including the preference writes.
                    if(ll_user!=null) {
                        JSONObject jsonObject = new JSONObject(json);
                        // Overwrites the previous profile; a null result returns early and leaves
                        // ub null, so the next resume shows the spinner again.
                        ub = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), UserInfoBean.class);
                        if (ub == null) {
                            return;
                        }
                        // Glide shows the default avatar as a placeholder while the head image
                        // loads.
                        GlideUtils.loadImageView(getActivity(), ub.getData().getHeadImg(), R.mipmap.default_person_icon, touxiang);
                        ll_yincang.setVisibility(View.GONE);
                        ll_user.setVisibility(View.VISIBLE);
                        username.setText(ub.getData().getName());
                        user_tel.setText(ub.getData().getPhone());
                        money.setText(ub.getData().getBalance() + "");
                        card_num.setText(ub.getData().getBankCardNum() + "");
                        String phone = ub.getData().getPhone();
                        String code = ub.getData().getCode();
                        // These preferences let other screens, and this fragment's onClick, use
                        // the profile without another request; driver_renzheng reads "type", and
                        // ll_miamyan reads "merchSign" and "merchSignType".
                        MyPreferenceManager.commitString("isTax", ub.getData().getIsTax());
                        MyPreferenceManager.commitString("phone", phone);
                        MyPreferenceManager.commitString("code", code);
                        MyPreferenceManager.commitString("balance", ub.getData().getBalance());
                        MyPreferenceManager.commitString("type", ub.getData().getDriverType());
                        MyPreferenceManager.commitInt("merchSign", ub.getData().getMerchSign());
                        MyPreferenceManager.commitInt("merchSignType", ub.getData().getMerchSignType());
                        MyPreferenceManager.commitString("oilCard", ub.getData().getOilCard());
                        // Stored under the exact key "driverOliQrCode", so readers must use that
                        // spelling.
                        MyPreferenceManager.commitString("driverOliQrCode", ub.getData().getDriverQrCode());
                        MyPreferenceManager.commitInt("authStatus", ub.getData().getAuthStatus());
                        MyPreferenceManager.commitString("oiltype", ub.getData().getZhaoyouService());
                        type = ub.getData().getDriverType();
                        //是否显示免验授权
                        if (!"1".equals(type)) {
                            // The status label maps merchSign 0 to 3 onto four texts; any other
                            // value leaves the label's previous text unchanged.
                            llMiamyan.setVisibility(View.VISIBLE);
                            viewMiamyan.setVisibility(View.VISIBLE);
                            if (ub.getData().getMerchSign() == 0) {
                                TxtMiamyan.setText("待授权");
                            } else if (ub.getData().getMerchSign() == 1) {
                                TxtMiamyan.setText("授权中");
                            } else if (ub.getData().getMerchSign() == 2) {
                                TxtMiamyan.setText("已授权");
                            } else if (ub.getData().getMerchSign() == 3) {
                                TxtMiamyan.setText("授权失败");
                            }
                        } else {
                            llMiamyan.setVisibility(View.GONE);
                            viewMiamyan.setVisibility(View.GONE);
                        }


                        // Three layouts by type. "0" shows the join, vehicle and have_join rows
                        // and hides the fleet rows. "1" does the reverse. "2" is like "0" but
                        // hides ll_join and may show the QR row. Any other value, or null, leaves
                        // every visibility as the XML or the previous load left it. view_bus_admin
                        // is toggled with have_join, not with bus_admin.
                        if ("0".equals(type)) {
                            tv_info.setText("司机认证信息");
                            bus_admin.setVisibility(View.GONE);
                            view_bus_join.setVisibility(View.GONE);
                            bus_join.setVisibility(View.GONE);
                            view_bus_min.setVisibility(View.GONE);
                            driver_admin.setVisibility(View.GONE);
                            view_driver.setVisibility(View.GONE);
                            ll_join.setVisibility(View.VISIBLE);
                            view_join.setVisibility(View.VISIBLE);
                            vehicle.setVisibility(View.VISIBLE);
                            have_join.setVisibility(View.VISIBLE);
                            view_bus_admin.setVisibility(View.VISIBLE);
                            view_vehicle.setVisibility(View.VISIBLE);
                            layQrcv.setVisibility(View.GONE);
                            viewQrcv.setVisibility(View.GONE);
                        } else if ("1".equals(type)) {//车队管理员
                            tv_info.setText("车队认证信息");
                            vehicle.setVisibility(View.GONE);
                            view_vehicle.setVisibility(View.GONE);
                            have_join.setVisibility(View.GONE);
                            view_bus_admin.setVisibility(View.GONE);
                            ll_join.setVisibility(View.GONE);
                            view_join.setVisibility(View.GONE);
                            driver_admin.setVisibility(View.VISIBLE);
                            view_driver.setVisibility(View.VISIBLE);
                            bus_admin.setVisibility(View.VISIBLE);
                            view_bus_join.setVisibility(View.VISIBLE);
                            bus_join.setVisibility(View.VISIBLE);
                            view_bus_min.setVisibility(View.VISIBLE);
                            layQrcv.setVisibility(View.GONE);
                            viewQrcv.setVisibility(View.GONE);
                        } else if ("2".equals(type)) {//加盟司机
                            tv_info.setText("司机认证信息");
                            bus_admin.setVisibility(View.GONE);
                            view_bus_join.setVisibility(View.GONE);
                            bus_join.setVisibility(View.GONE);
                            view_bus_min.setVisibility(View.GONE);
                            driver_admin.setVisibility(View.GONE);
                            view_driver.setVisibility(View.GONE);
                            ll_join.setVisibility(View.GONE);
                            view_join.setVisibility(View.GONE);
                            vehicle.setVisibility(View.VISIBLE);
                            view_vehicle.setVisibility(View.VISIBLE);
                            have_join.setVisibility(View.VISIBLE);
                            view_bus_admin.setVisibility(View.VISIBLE);
                            // The row shows only for the exact value "1"; empty, null and any
                            // other value hide it.
                            if(!TextUtils.isEmpty(ub.getData().getIsOpenVehicleQrcode())) {
                                if ("1".equals(ub.getData().getIsOpenVehicleQrcode())) {
                                    layQrcv.setVisibility(View.VISIBLE);
                                    viewQrcv.setVisibility(View.VISIBLE);
                                } else {
                                    layQrcv.setVisibility(View.GONE);
                                    viewQrcv.setVisibility(View.GONE);
                                }
                            }else{
                                layQrcv.setVisibility(View.GONE);
                                viewQrcv.setVisibility(View.GONE);
                            }
                        }
                        // Written only when non-empty, so a previously stored elecSignType
                        // survives a response with an empty one.
                        if (!TextUtils.isEmpty(ub.getData().getElecSignType())){
                            MyPreferenceManager.commitString("elecSignType",ub.getData().getElecSignType());
                        }
                        // Each non-empty ID is parsed as a decimal long and stored: "12345"
                        // becomes 12345L under "serviceId". Empty IDs leave the old stored values
                        // in place.
                        if (!TextUtils.isEmpty(ub.getData().getAmapSid())){
                            MyPreferenceManager.commitLong("serviceId",Long.parseLong(ub.getData().getAmapSid()));
                        }
                        if (!TextUtils.isEmpty(ub.getData().getAmapTid())){
                            MyPreferenceManager.commitLong("terminalId",Long.parseLong(ub.getData().getAmapTid()));
                        }
                        if (!TextUtils.isEmpty(ub.getData().getAmapTrid())){
                            MyPreferenceManager.commitLong("trackId",Long.parseLong(ub.getData().getAmapTrid()));
                        }
                        // Chained here so the status icon is requested only after a successful
                        // profile parse, never when logged out or after an error.
                        initAuther();
                    }
                } catch (JSONException e) {
                    // Parse failures are only logged; the spinner was already stopped at the top
                    // of the callback.
                    e.printStackTrace();
                }
            }

            // The error path shows the server message, stops the first-load spinner and falls back
            // to the login block. The balance, card count and status icon are left as they were.
            @Override
            public void onTransformError(ErrorBean json) {
                toast(json.msg);
                if(ll_user!=null) {
                    if (ub == null)
                        loading(false);
                    ll_yincang.setVisibility(View.VISIBLE);
                    ll_user.setVisibility(View.GONE);
                    touxiang.setImageResource(R.mipmap.default_person_icon);
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super.onDestroyView(); once unbound, the bound views are null until the
        // next onCreateView binds them again.
        unbinder.unbind();
    }

    /**
     * Shared across all click cases and reassigned on each click before use.
     */
    Intent intent;


    /**
     * One handler for all bound rows. Most rows open their activity only when isLogin() passes.
     * The avatar, user block and QR rows open LoginActivity instead. ll_yincang and ll_guanyu need
     * no login, and ll_miamyan works only from stored preferences.
     */
    @OnClick({R.id.touxiang, R.id.ll_user, R.id.ll_yincang, R.id.ll_zhanghu, R.id.ll_baodan, R.id.ll_guanyu,
            R.id.ll_join, R.id.bus_join, R.id.bus_admin, R.id.driver_admin, R.id.have_join, R.id.driver_renzheng,
            R.id.vehicle, R.id.contract, R.id.evaluate, R.id.ll_yunfei, R.id.ll_fankui, R.id.idcard,
            R.id.complaint, R.id.LL_repair,R.id.lay_qrcv,R.id.ll_miamyan})
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the avatar falls through to the same handling as the user block.
            case R.id.touxiang:
            case R.id.ll_user:
                if (isLogin()) {
                    intent = new Intent(getActivity(), ModInfoActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // ll_yincang is the logged-out block, so it always opens the login screen.
            case R.id.ll_yincang:
                intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            //货运发票
            case R.id.ll_yunfei:
                if (isLogin()) {
                    intent = new Intent(getActivity(), FreightActivity.class);
                    startActivity(intent);
                }
                break;
            //账户明细
            case R.id.ll_zhanghu:
                if (isLogin()) {
                    intent = new Intent(getActivity(), UserInfoActivity.class);
                    startActivity(intent);
                }
                break;
            //投诉与建议
            case R.id.complaint:
                if (isLogin()) {
                    intent = new Intent(getActivity(), ComplaintActivity.class);
                    startActivity(intent);
                }
                break;
            //车辆保单列表
            case R.id.ll_baodan:
                if (isLogin()) {
                    intent = new Intent(getActivity(), PolicyActivity.class);
                    startActivity(intent);
                }
                break;
            //关于
            case R.id.ll_guanyu:
                // Opens without a login check, unlike the other menu rows.
                intent = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
                break;
            //反馈
            case R.id.ll_fankui:
                if (isLogin()) {
                    intent = new Intent(getActivity(), FeedBackActivity.class);
                    startActivity(intent);
                }
                break;
            //银行卡列表
            case R.id.idcard:
                if (isLogin()) {
                    intent = new Intent(getActivity(), AddCardActivity.class);
                    startActivity(intent);
                }
                break;
            //加盟车队
            case R.id.ll_join:
                if (isLogin()) {
                    intent = new Intent(getActivity(), FleetActivity.class);
                    startActivity(intent);
                }
                break;
            //车队管理
            case R.id.bus_admin:
                if (isLogin()) {
                    intent = new Intent(getActivity(), TeamAdminActivity.class);
                    startActivity(intent);
                }
                break;
            //司机管理
            case R.id.driver_admin:
                if (isLogin()) {
                    intent = new Intent(getActivity(), DriverAdminActivity.class);
                    startActivity(intent);
                }
                break;
            //已加入
            case R.id.have_join:
                if (isLogin()) {
                    intent = new Intent(getActivity(), HaveJoinActivity.class);
                    startActivity(intent);
                }
                break;
            //车辆维护
            case R.id.vehicle:
                if (isLogin()) {
                    intent = new Intent(getActivity(), VehicleActivity.class);
                    startActivity(intent);
                }
                break;
            //电子合同
            case R.id.contract:
                if (isLogin()) {
                    intent = new Intent(getActivity(), ContractActivity.class);
                    startActivity(intent);
                }
                break;
            //车队信息
            case R.id.bus_join:
                if (isLogin()) {
                    intent = new Intent(getActivity(), BusJoinActivity.class);
                    startActivity(intent);
                }
                break;
            //评价
            case R.id.evaluate:
                if (isLogin()) {
                    intent = new Intent(getActivity(), PingJiaActivity.class);
                    startActivity(intent);
                }
                break;
            //返修
            case R.id.LL_repair:
                if (isLogin()) {
                    intent = new Intent(getActivity(), BusRepairActivity.class);
                    startActivity(intent);
                }
                break;
            //认证信息
            case R.id.driver_renzheng:
                if (isLogin()) {
                    // Reads the "type" preference saved by the last successful initData, not the
                    // field. "1" opens the fleet screen; anything else, including the default "",
                    // opens the driver screen.
                    if ("1".equals(MyPreferenceManager.getString("type", ""))) {
                        intent = new Intent(getActivity(), TeamAutherActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(getActivity(), DriverActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            // This row is visible only for type "2" with the vehicle-QR flag set to "1".
            case R.id.lay_qrcv:
                if (isLogin()) {
                    intent = new Intent(getActivity(), SweepQrcodeAddCarActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // The branches are tested in order on stored ints that default to 0. With merchSign 0
            // and merchSignType 0 or 1, authorization starts; merchSign 1, 2 and 3 each show a
            // toast. With merchSign 0 and merchSignType 2, the first four tests fail and the last
            // one shows the offline toast. With merchSign 0 and merchSignType 5, nothing happens.
            case R.id.ll_miamyan:
                //判断是否已经授权
                if (MyPreferenceManager.getInt("merchSign",0) == 0 && (
                        MyPreferenceManager.getInt("merchSignType",0) == 0 || MyPreferenceManager.getInt("merchSignType",0) == 1)) {
                    //跳转授权
                    MerchPreapply();
                }else if (MyPreferenceManager.getInt("merchSign",0) == 1) { //授权中
                    toast("授权中,请耐心等待");
                }else if (MyPreferenceManager.getInt("merchSign",0) == 2) { //成功
                    toast("您已授权");
                }else if (MyPreferenceManager.getInt("merchSign",0) == 3) { //失败
                    toast("线上授权失败，请线下授权");
                }else if (MyPreferenceManager.getInt("merchSignType",0) == 2){
                    toast("线下授权");
                }
                break;
        }
    }


    /**
     * Requests an authorization entry point with fixed parameters and the configured branch code.
     * Unlike initData, it shows the spinner on every call. Its only caller is the ll_miamyan row.
     */
    private void MerchPreapply(){
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("sysType", "app");
        map.put("appType", "driver");
        map.put("branchCode", Constant.BranchCode);
        map.put("page","main");
        OkgoUtils.post(HttpPath.MerchPreapply, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String json) {
                // Stopped before parsing, so the spinner is cleared even when parsing fails.
                loading(false);
                try {
                    JSONObject object = new JSONObject(json);
                    // No navigation happens when the response lacks "data" or the fragment is no
                    // longer attached; no message is shown in either case.
                    if (object.has("data") && getActivity() != null){
                        String mdeOpenId = object.getString("data");
                        // A local Intent, separate from the intent field; WayWebActivity receives
                        // the returned data string under "tupian", flag 3 and a title.
                        Intent intent = new Intent(getActivity(), WayWebActivity.class);
                        intent.putExtra("tupian",mdeOpenId);
                        intent.putExtra("flag",3);
                        intent.putExtra("title","免验授权");
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    // Besides logging, a JSON failure shows a toast to the user.
                    e.printStackTrace();
                    toast("解析失败");
                }
            }

            @Override
            public void onTransformError(ErrorBean json) {
                // Failures stop the spinner and show the error's message.
                loading(false);
                toast(json.getMsg());
            }
        });
    }
}
