/*
 * Drives the driver registration screen: it checks the form, queries the server about the phone
 * number, and then either shows an image-code dialog that leads to an SMS request or posts the
 * registration. Both the send-code button and the register button go through xiaoyan first with a
 * flag. Its success callback branches to the dialog for flag 1 and to regist for flag 0. The isRun
 * field is shared by the click handler, the request callbacks and the countdown timer. It blocks
 * repeat code requests until a request fails, the dialog is cancelled or the 60-second countdown
 * ends.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.PropertysBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.View.GetVerificationCodeImageDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WayWebActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MySpecificationTextWatcher;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.Validation;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity {

    /**
     * Sent as partyType by regist; starts as "0" to match rb_1 and changes only through the radio
     * group listener.
     */
    String job = "0";
    @BindView(R.id.rb_1)
    RadioButton rb_1;
    @BindView(R.id.rb_2)
    RadioButton rb_2;
    @BindView(R.id.radio)
    RadioGroup radio;
    @BindView(R.id.check_xieyi)
    CheckBox checkXieyi;
    @BindView(R.id.old_yanzheng)
    TextView old_yanzheng;
    @BindView(R.id.img_password)
    ImageView imgPassword;
    /**
     * False while both password fields show masked text; flipped on each tap of the eye icon.
     */
    private boolean isHidden;
    @BindView(R.id.et_yanzheng)
    EditText et_yanzheng;
    /**
     * Kept so onDestroy can cancel a running countdown.
     */
    CountdownThread countdownThread;
    @BindView(R.id.old_tel)
    EditText old_tel;
    //图形验证
    GetVerificationCodeImageDialog codeImageDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // These watchers are attached after ButterKnife.bind has filled the view fields; calling
        // them before bind would throw NullPointerException.
        et_yanzheng.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("", false, "", 8), et_yanzheng));
        new_password.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("", false, "", 32), new_password));
        sure_password.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("", false, "", 32), sure_password));
        nick.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("", false, "", 128), nick));
        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known button ids change job; any other id leaves the previous
                // value.
                switch (checkedId) {
                    case R.id.rb_1:
                        job = "0";
                        break;
                    case R.id.rb_2:
                        job = "1";
                        break;
                }
            }
        });

    }

    @BindView(R.id.new_password)
    EditText new_password;
    @BindView(R.id.sure_password)
    EditText sure_password;
    @BindView(R.id.nick)
    EditText nick;

    @OnClick({R.id.back, R.id.btn_regi, R.id.old_yanzheng, R.id.img_password,R.id.xieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Checks run in order and stop at the first failure: agreement box, then phone format
            // on trimmed text, then empty fields, then password match.
            case R.id.btn_regi:
                if (!checkXieyi.isChecked()) { //没同意协议
                    toast(getResources().getString(R.string.xiyiyes));
                    return;
                }
                if (!Validation.isMobile(old_tel.getText().toString().trim())) {
                    toast("请输入正确的手机号码~");
                    return;
                }
                // Emptiness is tested on untrimmed text, so a field holding only spaces passes
                // this check.
                if (et_yanzheng.getText().toString().isEmpty() || new_password.getText().toString().isEmpty() || sure_password.getText().toString().isEmpty() || nick.getText().toString().isEmpty() || TextUtils.isEmpty(job)) {
                    toast("信息为空请检查");
                    return;
                }
                if (!new_password.getText().toString().equals(sure_password.getText().toString())) {
                    toast("两次密码不一致");
                    return;
                }
                // Registration is not posted here: xiaoyan(0) queries the phone first and calls
                // regist only on success, and loading stays on until one of those callbacks clears
                // it.
                loading(true);
                xiaoyan(0);
                break;
            case R.id.img_password:
                // A tap while masked shows plain text and the open-eye icon; the next tap masks
                // both fields again, so the two fields and the icon always change together.
                if (!isHidden) {
                    //设置EditText的显示的内容为普通文本
                    new_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    sure_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgPassword.setImageResource(R.mipmap.icon_open_eye);
                } else {
                    //设置EditText的显示的内容为密文
                    new_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    sure_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //图片
                    imgPassword.setImageResource(R.mipmap.icon_close_eye);
                }
                isHidden = !isHidden;
                new_password.postInvalidate();
                sure_password.postInvalidate();
                break;

            case R.id.old_yanzheng:
                // Ignores taps while a code request, the image dialog or the countdown is active,
                // so only one SMS flow runs at a time.
                if (isRun) return;
                if (!Validation.isMobile(old_tel.getText().toString().trim())) {
                    toast("请输入正确的手机号码~");
                    return;
                }
                loading(true);
                // Set before the network call so a second tap during it is ignored; the error
                // callbacks and the dialog's cancel button clear it again.
                isRun = true;
                xiaoyan(1);
                break;
            case R.id.xieyi:
                Intent intent = new Intent(this, WayWebActivity.class);
                // The page address is the stored HTTPURL prefix plus a fixed path; with nothing
                // stored, only the path is sent.
                intent.putExtra("tupian", MyPreferenceManager.getString("HTTPURL", "") + "/agreement/userUseDriverAgreement.html");
                intent.putExtra("flag", 3);
                intent.putExtra("title", "服务协议");
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends the phone number as a GET to HttpPath.xiaoyan; flag 1 comes from the send-code button
     * and 0 from the register button.
     */
    private void xiaoyan(final int flag) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", old_tel.getText().toString());
        OkgoUtils.get(HttpPath.xiaoyan, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String data) {
                if (flag == 1) {
                    // For flag 1 loading is cleared here; for flag 0 it stays on until regist's
                    // callback clears it.
                    loading(false);
                    codeImageDialog = new GetVerificationCodeImageDialog(RegisterActivity.this, R.style.CustomDialog,
                            old_tel.getText().toString(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//取消
                            codeImageDialog.dismiss();
                            isRun = false;
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//确定
                            // The dialog passes the typed image code through the clicked view's
                            // tag; an empty code leaves the dialog open and re-enables the
                            // send-code button.
                            String codeImage = v.getTag().toString();
                            if (TextUtils.isEmpty(codeImage)) {
                                toast("图形验证码为空");
                                isRun = false;
                            } else {
                                AppUtils.hideKeyBord(RegisterActivity.this);
                                loading(true);
                                getMobileReset(old_tel.getText().toString(), codeImage);
                                codeImageDialog.dismiss();
                            }
                        }
                    });
                    // Back presses and outside taps cannot close the dialog, so it closes only
                    // through its two button handlers.
                    codeImageDialog.setCancelable(false);
                    codeImageDialog.setCanceledOnTouchOutside(false);
                    codeImageDialog.show();
                } else {
                    regist();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                // A failed query ends loading and re-enables the send-code button for either flow.
                toast(errorBean.msg);
                loading(false);
                isRun = false;
            }
        });
    }

    /**
     * Posts the form; upass is read from the confirm field, which matched the new password in
     * onClick. branchCode falls back to an empty string, and success closes the screen.
     */
    private void regist() {
        HashMap<String, String> map = new HashMap<>();
        map.put("partyType", job);
        map.put("phone", old_tel.getText().toString());
        map.put("name", nick.getText().toString());
        map.put("upass", sure_password.getText().toString());
        map.put("verifyCode", et_yanzheng.getText().toString());
        map.put("branchCode", MyPreferenceManager.getString("branchCode", ""));
        OkgoUtils.postId(HttpPath.resigt, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String data) {
                loading(false);
                toast("注册成功");
                finish();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.getMsg());
            }
        });
    }

    /**
     * Requests the SMS code with the phone number and the image code; branchCode is sent as
     * partyGroupCode.
     */
    private void getMobileReset(String phone, String codeImage) {

        HashMap<String, String> map = new HashMap<>();
        map.put("partyGroupCode", MyPreferenceManager.getString("branchCode", ""));
        map.put("phone", phone);
        map.put("imageCode", codeImage);
        OkgoUtils.post(HttpPath.getMobileResetSms, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String data) {
                loading(false);
                toast("验证码已发送");
                // 60000 ms with 1000 ms ticks gives a 60-second countdown; isRun stays true until
                // onFinish.
                countdownThread = new CountdownThread(60000, 1000);//发送成功，开启计时器
                countdownThread.start();
                isRun = true;
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
                // Failure re-enables the send-code button without starting the countdown.
                isRun = false;
            }
        });
    }

    /**
     * 验证码倒计时
     */
    class CountdownThread extends CountDownTimer {

        public CountdownThread(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, rounded down: 45300 ms remaining becomes "45S".
            old_yanzheng.setText(millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            // Restores the button label and allows a new code request.
            old_yanzheng.setText("验证码");
            isRun = false;
        }
    }

    /**
     * True from a code request until it fails, the dialog is cancelled or the countdown finishes.
     */
    boolean isRun = false;

    @Override
    protected void onDestroy() {
        // Stops the timer so its callbacks no longer update the label after the activity is
        // destroyed.
        if (countdownThread != null) {
            countdownThread.cancel();
        }
        super.onDestroy();
    }
}
