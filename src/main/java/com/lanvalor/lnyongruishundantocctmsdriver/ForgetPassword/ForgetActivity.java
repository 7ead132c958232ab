/*
 * Screen for resetting a driver account password, in two modes picked by the checkbox: reset with
 * the registered phone plus an SMS code, or change to a new phone, which also needs three ID
 * photos chosen through ZhengmianActivity. Requesting a code runs xiaoyan to check the number,
 * then shows a picture-code dialog, then calls getMobileResetSms, which starts the 60-second
 * countdown shown on both code buttons. The reset button validates the fields and posts through
 * setMobile or setPass to the same endpoint, told apart by judge. The isRun flag is shared by all
 * these steps so only one code request runs at a time.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.ForgetPassword;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Authen.ZhengmianActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.PropertysBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.View.GetVerificationCodeImageDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MySpecificationTextWatcher;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.Validation;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetActivity extends BaseActivity {
    @BindView(R.id.old_tel)
    EditText old_tel;
    @BindView(R.id.new_tel)
    EditText new_tel;
    @BindView(R.id.et_yanzheng)
    EditText et_yanzheng;
    @BindView(R.id.new_password)
    EditText new_password;
    @BindView(R.id.sure_password)
    EditText sure_password;

    @BindView(R.id.tv_zheng)
    TextView tv_zheng;
    @BindView(R.id.tv_fan)
    TextView tv_fan;
    @BindView(R.id.tv_shou)
    TextView tv_shou;
    @BindView(R.id.tv_ying)
    TextView tv_ying;
    @BindView(R.id.old_yanzheng)
    TextView old_yanzheng;
    @BindView(R.id.new_yanzheng)
    TextView new_yanzheng;

    @BindView(R.id.ll_yingcang)
    LinearLayout ll_yingcang;
    @BindView(R.id.ll_new)
    LinearLayout ll_new;
    @BindView(R.id.vv_xian)
    View vv_xian;

    @BindView(R.id.check_xieyi)
    CheckBox checkXieyi;
    @BindView(R.id.img_password)
    ImageView imgPassword;//小眼睛
    /**
     * Starts false, so the first tap on the eye icon shows the passwords in plain text.
     */
    private boolean isHidden;

    Intent intent;
    /**
     * 60 000 ms in total with 1 000 ms ticks; the one instance is started by getMobileResetSms and
     * cancelled whenever the mode changes.
     */
    CountdownThread countdownThread = new CountdownThread(60 * 1000, 1 * 1000);
    /**
     * Set from the moment a code is requested until the request fails, the dialog is cancelled or
     * the countdown ends; both code buttons ignore taps while it is true.
     */
    boolean isRun = false;
    /**
     * All three photo pickers use ZHENG_CODE as their request code; onActivityResult tells them
     * apart by the returned code extra.
     */
    public static final int ZHENG_CODE = 100;
    public static final int FAN_CODE = 200;
    public static final int SHOU_CODE = 300;
    /**
     * Values returned by the picker for the front, back and hand-held photos; all three must be
     * non-empty before setPass runs.
     */
    String zheng_img, fan_img, shou_img;//证件 照片路径
    public static final int ZHIZHAO_CODE = 300;
    GetVerificationCodeImageDialog codeImageDialog;
    /**
     * Mode flag set by the checkbox: "0" keeps the phone number and submits through setMobile, "1"
     * changes it and submits through setPass.
     */
    String flowType="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        // The code field gets 8 and the two password fields 32 as the last PropertysBean argument
        // of their MySpecificationTextWatcher.
        et_yanzheng.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("", false, "", 8), et_yanzheng));
        new_password.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("", false, "", 32), new_password));
        sure_password.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("", false, "", 32), sure_password));

        // Switching mode shows or hides the new-phone row, photo section and divider, hides the
        // old-phone code button in change mode, and in both directions cancels any running
        // countdown, resets both labels and clears isRun so a fresh code can be requested at once.
        checkXieyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ll_yingcang.setVisibility(View.VISIBLE);
                    ll_new.setVisibility(View.VISIBLE);
                    vv_xian.setVisibility(View.VISIBLE);
                    old_yanzheng.setVisibility(View.GONE);
                    flowType="1";
                    old_yanzheng.setText("验证码");
                    new_yanzheng.setText("验证码");
                    if (countdownThread!=null){
                        countdownThread.cancel();
                    }
                    isRun=false;
                } else {
                    ll_yingcang.setVisibility(View.GONE);
                    ll_new.setVisibility(View.GONE);
                    vv_xian.setVisibility(View.GONE);
                    old_yanzheng.setVisibility(View.VISIBLE);
                    flowType="0";
                    old_yanzheng.setText("验证码");
                    new_yanzheng.setText("验证码");
                    if (countdownThread!=null){
                        countdownThread.cancel();
                    }
                    isRun=false;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        countdownThread.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.btn_chongzhi, R.id.ll_zheng, R.id.ll_fan, R.id.ll_shou, R.id.old_yanzheng, R.id.new_yanzheng, R.id.img_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_chongzhi://重置密码
                // Keep-phone mode: the checks run in order and the first failure toasts and
                // returns, so a bad phone number is reported before empty fields.
                if ("0".equals(flowType)){/*不变更手机号{判断原手机号正确 否则toast出错误信息}*/
                    if (!Validation.isMobile(old_tel.getText().toString().trim())) {
                        toast("请输入正确的手机号");
                        return;
                    } else if (et_yanzheng.getText().toString().isEmpty() || new_password.getText().toString().isEmpty() || sure_password.getText().toString().isEmpty()) {
                        toast("请填写完整");
                        return;
                    } else if (!new_password.getText().toString().equals(sure_password.getText().toString())) {
                        toast("两次密码不一致");
                        return;
                    } else {
                        setMobile(old_tel.getText().toString().trim(), et_yanzheng.getText().toString(), new_password.getText().toString());
                        break;
                    }
                }else {/*变更手机号{判断原手机号和新手机号正确 否则toast出错误信息}*/
                    // Change mode: both numbers must pass Validation.isMobile, then every text
                    // field and all three photo values must be present, then the two passwords
                    // must match.
                    if (!Validation.isMobile(old_tel.getText().toString().trim()) || !Validation.isMobile(new_tel.getText().toString().trim())) {
                        toast("请输入正确的手机号");
                        return;
                    } else if (old_tel.getText().toString().isEmpty() || new_tel.getText().toString().isEmpty() || et_yanzheng.getText().toString().isEmpty() || new_password.getText().toString().isEmpty() || sure_password.getText().toString().isEmpty() || TextUtils.isEmpty(zheng_img) || TextUtils.isEmpty(fan_img) || TextUtils.isEmpty(shou_img)) {
                        toast("信息填写不完整，请检查");
                        return;
                    } else if (!new_password.getText().toString().equals(sure_password.getText().toString())) {
                        toast("两次密码不一致");
                        return;
                    } else {
                        setPass();
                    }
                }
                break;
            case R.id.ll_zheng:
                // Opens the picker with CODE "1" and passes the current value as image, which is
                // null until a photo has been picked.
                intent = new Intent(this, ZhengmianActivity.class);
                intent.putExtra("CODE", "1");
                intent.putExtra("image", zheng_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;
            case R.id.ll_fan:
                intent = new Intent(this, ZhengmianActivity.class);
                intent.putExtra("CODE", "2");
                intent.putExtra("image", fan_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;
            case R.id.ll_shou:
                intent = new Intent(this, ZhengmianActivity.class);
                intent.putExtra("CODE", "3");
                intent.putExtra("image", shou_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;
            case R.id.old_yanzheng://获取验证码
                // Taps are ignored while a request or countdown is active; otherwise isRun is set
                // before the network call so a second tap cannot start another.
                if (isRun) {
                    return;
                } else if (!Validation.isMobile(old_tel.getText().toString().trim())) {
                    toast("请输入正确的手机号");
                    return;
                } else {
                    isRun = true;
                    loading(true);
                    xiaoyan(0);/*判断原手机号是否注册*/
                }
                break;
            case R.id.new_yanzheng:
                if (isRun) {
                    return;
                } else if (!Validation.isMobile(new_tel.getText().toString().trim())) {
                    toast("请输入正确的手机号");
                    return;
                } else {
                    isRun = true;
                    loading(true);
                    xiaoyan(1);/*判断新手机号是否已经注册*/

                }
                break;
            case R.id.img_password:
                // Changes both password fields together and flips isHidden afterwards, so the eye
                // icon always matches the state just applied.
                if (!isHidden) {
                    //显示密码
                    new_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    sure_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgPassword.setImageResource(R.mipmap.icon_open_eye);
                } else {
                    //隐藏密码
                    new_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    sure_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgPassword.setImageResource(R.mipmap.icon_close_eye);
                }
                isHidden = !isHidden;
                new_password.postInvalidate();
                sure_password.postInvalidate();
                break;
        }
    }

    /**
     * Checks a phone number with the xiaoyan endpoint before a code is sent: flag 0 checks the old
     * phone, 1 the new phone, and 2 the old phone again as the second step after a flag 1 success.
     * An error response opens the picture-code dialog when flag is 2, or when flag is 0 and the
     * status is 400; any other error toasts its message and clears isRun.
     */
    private void xiaoyan(final int flag) {
        HashMap<String, String> map = new HashMap<>();

        //flag为0或2时校验原手机号，flag为1时校验新手机号
        if (flag==0||flag==2){
            map.put("phone", old_tel.getText().toString());
        }else {
            map.put("phone", new_tel.getText().toString());
        }

        OkgoUtils.get(HttpPath.xiaoyan, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                if (flag == 0) {
                    toast("手机号未注册");
                    isRun = false;
                }
                // For flag 2 a success ends the chain with a toast and clears isRun; for flag 1 it
                // goes on to check the old phone.
                if (flag == 2) {
                    toast("原手机号未注册");
                    isRun = false;
                } else if (flag == 1) {
                    xiaoyan(2);
                }

            }

            @Override
            public void onTransformError(ErrorBean bean) {
                loading(false);
                if (flag == 2 || (flag == 0 && bean.getStatus() == 400)) {
                    // flag 0 sends the code to the old phone; flag 2 sends it to the new phone,
                    // the number whose button started the chain.
                    String phone;
                    if (flag==0){
                        phone=old_tel.getText().toString();
                    }else {
                        phone=new_tel.getText().toString();
                    }
                    codeImageDialog = new GetVerificationCodeImageDialog(ForgetActivity.this, R.style.CustomDialog,
                            phone,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    codeImageDialog.dismiss();
                                    isRun = false;
                                }
                            }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog hands over the typed picture code as the tag of the
                            // clicked view. If it is empty, the dialog stays open and isRun is
                            // cleared; otherwise the keyboard is hidden and the SMS request is
                            // sent before the dialog closes.
                            String yougouCode=v.getTag().toString();
                            if (TextUtils.isEmpty(yougouCode)){
                                toast("图形验证码为空");
                                isRun = false;
                            }else {
                                AppUtils.hideKeyBord(ForgetActivity.this);
                                loading(true);
                                getMobileResetSms(phone, yougouCode);
                                codeImageDialog.dismiss();
                            }
                        }
                    });
                    // The dialog can only be left through its two buttons, and each of them
                    // settles isRun.
                    codeImageDialog.setCancelable(false);
                    codeImageDialog.setCanceledOnTouchOutside(false);
                    codeImageDialog.show();
                } else {
                    toast(bean.msg);
                    isRun = false;
                }
            }
        });
    }

    /**
     * Updates both code buttons every second, so 59 500 ms left shows "59S", then restores their
     * labels and clears isRun when time runs out.
     */
    class CountdownThread extends CountDownTimer {
        public CountdownThread(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            old_yanzheng.setText(millisUntilFinished / 1000 + "S");
            new_yanzheng.setText(millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            old_yanzheng.setText("验证码");
            new_yanzheng.setText("验证码");
            isRun = false;
        }
    }

    /**
     * Submits a change-phone reset with judge "1", the new phone, the SMS code, the three photo
     * values and the stored branchCode. newPwd is taken from sure_password, which equals
     * new_password after the submit checks.
     */
    private void setPass() {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", old_tel.getText().toString());
        map.put("judge", "1");
        map.put("newPhone", new_tel.getText().toString());
        map.put("newPwd", sure_password.getText().toString());
        map.put("verifyCode", et_yanzheng.getText().toString());
        map.put("idImg", zheng_img);
        map.put("idBackImg", fan_img);
        map.put("idInhandImg", shou_img);
        map.put("userType", "DRIVER");
        map.put("branchCode", MyPreferenceManager.getString("branchCode", ""));

        OkgoUtils.postId(HttpPath.setPassword, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                try {
                    // A response that is not a JSON object throws JSONException and is only
                    // logged, so the screen stays open with no toast; otherwise the server message
                    // is shown and the screen closes.
                    JSONObject jsonObject = new JSONObject(response);
                    ErrorBean bean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), ErrorBean.class);
                    toast(bean.getMsg());
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                toast(bean.msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read without a null check, so a RESULT_OK reply must carry an intent. The
        // returned code decides the slot: code "2" stores bean as fan_img and recolours tv_fan.
        if (requestCode == ZHENG_CODE && resultCode == RESULT_OK) {
            String code = data.getStringExtra("code");
            String bean = data.getStringExtra("bean");
            if ("1".equals(code)) {
                zheng_img = bean;
                tv_zheng.setText(R.string.idcard_zheng);
                tv_zheng.setTextColor(getResources().getColor(R.color.tx_color));
            } else if ("2".equals(code)) {
                fan_img = bean;
                tv_fan.setText(R.string.idcard_fan);
                tv_fan.setTextColor(getResources().getColor(R.color.tx_color));
            } else if ("3".equals(code)) {
                shou_img = bean;
                tv_shou.setText(R.string.idcard_shou);
                tv_shou.setTextColor(getResources().getColor(R.color.tx_color));
            }
        }
    }

    /**
     * Submits a keep-phone reset with judge "0"; the response is handled the same way as in
     * setPass.
     */
    private void setMobile(String phone, String verifyCode, String newPwd) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", verifyCode);
        map.put("newPwd", newPwd);
        map.put("judge", "0");
        map.put("userType", "DRIVER");
        map.put("branchCode", MyPreferenceManager.getString("branchCode", ""));

        OkgoUtils.postId(HttpPath.setPassword, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    ErrorBean bean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), ErrorBean.class);
                    toast(bean.getMsg());
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTransformError(ErrorBean bean) {
                toast(bean.msg);
            }
        });
    }

    /**
     * Asks the server to send the SMS code, using the stored branchCode as partyGroupCode and the
     * picture code from the dialog. Success starts the countdown and keeps isRun set until
     * onFinish; failure clears it so the user can try again.
     */
    public void getMobileResetSms(String phone,String imageCode) {

        HashMap<String, String> map = new HashMap<>();
        map.put("partyGroupCode", MyPreferenceManager.getString("branchCode", ""));
        map.put("phone", phone);
        map.put("imageCode", imageCode);
        OkgoUtils.post(HttpPath.getMobileResetSms, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                toast("验证码已发送");
                countdownThread.start();
                isRun = true;
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                loading(false);
                toast(bean.msg);
                isRun = false;
            }
        });
    }
}
