/*
 * Drives the driver sign-in screen: onCreate stores a device identifier and attaches a password
 * text watcher, and onClick either opens other screens or starts submit. submit checks
 * connectivity, phone format and a non-empty password, then posts a timestamped token request. Its
 * success callback saves the token and the branch and party settings through MyPreferenceManager,
 * registers the JPush alias and tags, and calls initData. initData fetches the user profile,
 * stores more settings, posts a login EventBean on the default EventBus and closes the screen. The
 * loading indicator and the login button's clickability are shared state: submit turns the
 * indicator on and locks the button, and each error callback and JSON parse failure turns the
 * indicator off and unlocks the button.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.EventBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.PropertysBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.UserInfoBean;
import com.lanvalor.lnyongruishundantocctmsdriver.ForgetPassword.ForgetActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Register.RegisterActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.Md5Utils;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.View.NewPasswdEditText;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WayWebActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.Constant;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MacUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MySpecificationTextWatcher;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.ToolString;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.Validation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    NewPasswdEditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * Device identifier read once in onCreate; submit sends the stored "deviceid" preference, not
     * this field.
     */
    String maccodeStr;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setTitle("登录");
        maccodeStr = MacUtils.getMacOnly(this);
        // Committed to preferences so the token request in submit can send it as device_id.
        MyPreferenceManager.commitString("deviceid", maccodeStr);
        etPassword.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("", false, "", 50), etPassword));
    }

    /**
     * One handler serves four views; a view only reacts if its id is listed here and also has a
     * case below.
     */
    @OnClick({R.id.tv_forget, R.id.tv_register,R.id.btn_login, R.id.xieyi})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xieyi://协议
                Intent intent1 = new Intent(this, WayWebActivity.class);
                // Built from the stored "HTTPURL" preference; if that is unset the extra holds
                // only the relative path.
                intent1.putExtra("tupian", MyPreferenceManager.getString("HTTPURL", "") + "/agreement/driverPrivacyAgreement.html");
                intent1.putExtra("flag", 1);
                startActivity(intent1);
                break;
            case R.id.tv_forget:
                overlay(ForgetActivity.class);
                break;
            case R.id.tv_register:
                overlay(RegisterActivity.class);
                break;
            case R.id.btn_login:
                AppUtils.hideKeyBord(this);
                submit();
                break;
        }
    }

    /**
     * Stops at the first failing check with a toast and sends nothing; the indicator and button
     * lock are applied only after all three checks pass, so the early returns need no cleanup.
     */
    private void submit() {

        // validate
        String phone = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (!isNetworkConnected()) {
            toast(R.string.network_not_connected);
            return;
        }

        if (!Validation.isMobile(phone)) {
            toast(R.string.login_check_account);
            return;
        }

        if (ToolString.isEmpty(password)) {
            toast(R.string.login_check_pass);
            return;
        }

        loading(true);
        // Blocks repeat taps while the request is in flight; every callback path must restore
        // clickability, or the user cannot retry.
        btnLogin.setClickable(false);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // Computed once and used both inside the password value and as the "time" field, so the
        // two always agree; it follows the device's default time zone.
        String time = sdf.format(new Date());
        Map<String, String> params = new HashMap<>();
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");
        params.put("grant_type", "password");
        params.put("response_type", "token");
        params.put("device_id", MyPreferenceManager.getString("deviceid", ""));
        params.put("username", phone);
        // The raw password is not sent: Md5Utils.getBase64 receives the trimmed password joined
        // with "_arpa_" and the timestamp, e.g. "abc" at time T becomes "abc_arpa_T".
        params.put("password", Md5Utils.getBase64(password + "_arpa_" + time));
        params.put("time", time);
        params.put("login_type", "DRIVER");
        OkgoUtils.post(HttpPath.login_token, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String data) {
                try {
                    JSONObject ob1 = new JSONObject(data);
                    // getJSONObject throws JSONException when "data" is missing or not an object,
                    // which lands in the catch below and unlocks the button.
                    JSONObject jsonObject = ob1.getJSONObject("data");
                    if (jsonObject != null) {
                        // Each field is stored only when present, so keys absent from this
                        // response keep whatever value an earlier login left in preferences.
                        if (jsonObject.has("access_token")) {
                            MyPreferenceManager.commitString("token", jsonObject.optString("access_token"));
                        }
                        if (jsonObject.has("driverType")) {
                            MyPreferenceManager.commitString("type", jsonObject.optString("driverType"));
                        }
                        if (jsonObject.has("branch")) {
                            // Inside "branch" the nested "partyGroupConfigCacheMap" is required;
                            // without it getJSONObject throws and the login is reported as a parse
                            // error, while the token stored above stays saved.
                            JSONObject jsonObject1 = jsonObject.getJSONObject("branch");
                            // Constant.qika is a static field, so it lasts only for the process,
                            // unlike the preference values around it.
                            Constant.qika = jsonObject1.optString("oilPayType");
                            MyPreferenceManager.commitString("mobilePhone", jsonObject1.optString("telephone"));
                            JSONObject jsonObject2 = jsonObject1.getJSONObject("partyGroupConfigCacheMap");
                            // Each config entry is an object whose "configValue" is stored under a
                            // short preference key; optString gives an empty string when
                            // configValue is missing.
                            if (jsonObject2.has("orderDetailOperate_insuredPayer")) {
                                JSONObject jsonObject3 = jsonObject2.getJSONObject("orderDetailOperate_insuredPayer");
                                MyPreferenceManager.commitString("pay", jsonObject3.optString("configValue"));
                            }
                            if (jsonObject2.has("zhaoYouConfig_isService")) {
                                JSONObject jsonObject3 = jsonObject2.getJSONObject("zhaoYouConfig_isService");
                                MyPreferenceManager.commitString("oiltype", jsonObject3.optString("configValue"));
                            }
                            if (jsonObject2.has("needDriverLicense_needDriverLicense")) {
                                JSONObject jsonObject3 = jsonObject2.getJSONObject("needDriverLicense_needDriverLicense");
                                MyPreferenceManager.commitString("needDriverLicense", jsonObject3.optString("configValue"));
                            }


                        }


                        if (jsonObject.has("party")) {
                            JSONObject ob2 = jsonObject.getJSONObject("party");

                            // getString throws if "code" or "branchCode" is missing, which skips
                            // both the push registration and initData.
                            String partyId = ob2.getString("code");
                            String branchCode = ob2.getString("branchCode");
                            MyPreferenceManager.commitString("code", partyId);
                            MyPreferenceManager.commitString("branchCode", branchCode);
                            // Must follow the two commits above, since setALiasAndTags reads
                            // "code" and "branchCode" back from preferences.
                            setALiasAndTags();
                        }

                        // Runs whether or not "party" was present; the loading indicator stays on
                        // until its callback.
                        initData();
                    } else {
                        toast(R.string.parser_failed);
                        loading(false);
                        btnLogin.setClickable(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    toast("解析异常");
                    loading(false);
                    btnLogin.setClickable(true);
                }
            }

            @Override
            public void onTransformError(ErrorBean error) {
                // Network or server errors arrive here with a message to show, and the screen goes
                // back to its idle, clickable state.
                toast(error.msg);
                loading(false);
                btnLogin.setClickable(true);
            }

        });
    }

    //别名
    public void setALiasAndTags() {
        // Nothing is registered when no party code is stored. Push is resumed if it was stopped,
        // then the code becomes the alias (sequence 101) and the branch code the only tag
        // (sequence 102); JPush reports results per sequence number.
        if (!TextUtils.isEmpty(MyPreferenceManager.getString("code", ""))) {

            if (JPushInterface.isPushStopped(this)) {
                JPushInterface.resumePush(this);
            }
            // 调用 JPush 接口来设置别名。
            JPushInterface.setAlias(this, 101, MyPreferenceManager.getString("code", ""));
            // If no branchCode is stored, the tag set holds one empty string.
            Set<String> set = new HashSet<>();
            set.add(MyPreferenceManager.getString("branchCode", ""));
            JPushInterface.setTags(this, 102, set);
        }

    }

    //获取用户信息
    private void initData() {
        // No parameters are sent; this request is made only after submit's callback has committed
        // the token.
        Map<String, String> params = new HashMap<>();
        OkgoUtils.get(HttpPath.me_center, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String data) {
                UserInfoBean userInfoBean;
                // The indicator goes off as soon as any response arrives, before parsing.
                loading(false);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // The text is parsed as a JSONObject first, so malformed text raises
                    // JSONException and reaches the catch; GsonUtil then maps the same text to
                    // UserInfoBean.
                    userInfoBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), UserInfoBean.class);
                    if (userInfoBean != null) {
                        if (!TextUtils.isEmpty(userInfoBean.getData().getElecSignType())) {
                            MyPreferenceManager.commitString("elecSignType", userInfoBean.getData().getElecSignType());
                        }
                        // isTax and merchSign are always written, while the guarded fields are
                        // written only when non-empty, so an empty value does not replace one
                        // already saved.
                        MyPreferenceManager.commitString("isTax", userInfoBean.getData().getIsTax());
                        MyPreferenceManager.commitInt("merchSign", userInfoBean.getData().getMerchSign());
                        if (!TextUtils.isEmpty(userInfoBean.getData().getAmapSid())) {
                            // The three identifiers arrive as strings and are stored as longs,
                            // e.g. "12345" becomes 12345L.
                            MyPreferenceManager.commitLong("serviceId", Long.parseLong(userInfoBean.getData().getAmapSid()));
                        }
                        if (!TextUtils.isEmpty(userInfoBean.getData().getAmapTid())) {
                            MyPreferenceManager.commitLong("terminalId", Long.parseLong(userInfoBean.getData().getAmapTid()));
                        }
                        if (!TextUtils.isEmpty(userInfoBean.getData().getAmapTrid())) {
                            MyPreferenceManager.commitLong("trackId", Long.parseLong(userInfoBean.getData().getAmapTrid()));
                        }
                        if (!TextUtils.isEmpty(userInfoBean.getData().getCode())) {
                            // Replaces the party code from the login response when the profile has
                            // one; the JPush alias already set keeps the earlier value.
                            MyPreferenceManager.commitString("code", userInfoBean.getData().getCode());
                        }
                        // Listeners on the default EventBus receive a login event with the order
                        // and push flags cleared.
                        EventBean eventBean = new EventBean();
                        eventBean.setLogin(true);
                        eventBean.setOrder(false);
                        eventBean.setPush(false);
                        EventBus.getDefault().post(eventBean);

                        // The screen closes only after the event has been posted.
                        finishMe();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    toast("解析异常");
                    loading(false);
                    btnLogin.setClickable(true);
                }

            }

            @Override
            public void onTransformError(ErrorBean error) {
                toast(error.msg);
                loading(false);
                btnLogin.setClickable(true);
            }
        });

    }

    /**
     * 获取版本名
     *
     * @return 当前应用的版本名
     */
    public static String getVerName(Context context) {
        // Stays empty if the package lookup fails, so the caller gets "" rather than an exception.
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;   //返回版本名
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return verName;
    }

}
