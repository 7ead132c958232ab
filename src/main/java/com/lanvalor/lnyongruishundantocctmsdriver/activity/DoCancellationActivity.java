/*
 * Lets the user confirm a request to HttpPath.PartyConfirmBye by proving identity in one of two
 * ways: an SMS code sent to the stored phone number, or the login password. The field flag is
 * shared by the toggle link, the save checks and Data(), so all three always agree on the active
 * mode. The field isRun guards the code button across the send request and the countdown that
 * follows it. On success the screen ends with result code 7777 for the caller to read.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.PropertysBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringTestback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MySpecificationTextWatcher;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.Validation;

import java.util.HashMap;

public class DoCancellationActivity extends BaseActivity {
    @BindView(R.id.lay_yanzheng1)
    LinearLayout layYanzheng1;
    @BindView(R.id.lay_yanzheng2)
    LinearLayout layYanzheng2;
    @BindView(R.id.txt_qiehuan)
    TextView txtQiehuan;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.yanzheng_code)
    TextView yanzhengCode;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_code)
    EditText txtCode;
    @BindView(R.id.txt_log_password)
    EditText txtLogPassword;
    /**
     * Mode switch: 0 means SMS-code mode with layYanzheng1 shown, and 1 means password mode with
     * layYanzheng2 shown; every read of it must match the visible panel.
     */
    int flag = 0;
    /**
     * True from the moment a code is requested until the request fails or the 60-second countdown
     * ends; while true, taps on the code button are ignored.
     */
    boolean isRun = false;
    CountdownThread countdownThread;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_do_cancellation);
        ButterKnife.bind(this);
        setTitle("验证中心");
        // The phone is taken from preferences rather than typed in, so an empty or malformed
        // stored value makes the send-code step refuse.
        txtPhone.setText(MyPreferenceManager.getString("phone", ""));
        txtLogPassword.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("", false, "", 50), txtLogPassword));

    }

    @OnClick({R.id.txt_qiehuan, R.id.btn_save, R.id.yanzheng_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_qiehuan:
                // Each tap flips flag and swaps both panels together, so exactly one input group
                // is visible at a time.
                if (flag == 0) {
                    flag = 1;
                    layYanzheng1.setVisibility(View.GONE);
                    layYanzheng2.setVisibility(View.VISIBLE);
                } else {
                    flag = 0;
                    layYanzheng1.setVisibility(View.VISIBLE);
                    layYanzheng2.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_save:
                // Only the inputs of the active mode are checked; the hidden mode's fields may be
                // empty without blocking the request.
                if (flag == 0) {
                    if (TextUtils.isEmpty(txtPhone.getText().toString())) {
                        toast("请输入手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(txtCode.getText().toString())) {
                        toast("请输入验证码");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(txtLogPassword.getText().toString())) {
                        toast("请输入登陆密码");
                        return;
                    }
                }
                // Reached only after every check for the current mode passes.
                Data();
                break;
            case R.id.yanzheng_code:
                // Blocks a second SMS while a send is pending or the countdown is running.
                if (isRun) return;
                if (Validation.isMobile(txtPhone.getText().toString().trim())) {
                    // Set before the request starts, not in its callback, so repeat taps during
                    // the network wait are also ignored.
                    isRun = true;
                    loading(true);
                    getMobileResetSms(txtPhone.getText().toString());
                } else {
                    toast("请输入正确的手机号");
                }
                break;
        }

    }

    /**
     * Builds the body from flag: type "phone" plus verifyCode, or type "passwd" plus passwd. The
     * phone number itself is not part of this body.
     */
    private void Data() {
        HashMap<String, String> map = new HashMap<>();
        if (flag == 0) {
            map.put("type", "phone");
            map.put("verifyCode", txtCode.getText().toString());
        } else {
            map.put("type", "passwd");
            map.put("passwd", txtLogPassword.getText().toString());
        }
        OkgoUtils.del(HttpPath.PartyConfirmBye, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                toast(bean.getMsg());
                // The result code is set before finish() so that the launching activity receives
                // it.
                setResult(7777);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                // On failure the screen stays open with its inputs intact, so the user can correct
                // them and retry.
                toast(bean.getMsg());
            }
        });
    }

    /**
     * Sends the stored branchCode with the phone number. Success starts the countdown, and failure
     * re-enables the button right away.
     */
    public void getMobileResetSms(String phone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("partyGroupCode", MyPreferenceManager.getString("branchCode", ""));
        map.put("phone", phone);
        OkgoUtils.post(HttpPath.getMobileResetSms, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                toast("验证码已发送");
                // Counts 60000 ms in 1000 ms steps, so the label counts down roughly once a second
                // for a minute before onFinish resets it.
                countdownThread = new CountdownThread(60000, 1000);
                countdownThread.start();
                isRun = true;
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                loading(false);
                toast(bean.msg);
                // Clearing the flag here lets the user tap again at once, because no countdown was
                // started.
                isRun = false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (countdownThread != null) {
            countdownThread.cancel();
        }
        super.onDestroy();
    }

    //倒计时
    class CountdownThread extends CountDownTimer {
        public CountdownThread(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //计时过程显示
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so a tick with 59999 ms left shows "59S".
            yanzhengCode.setText(millisUntilFinished / 1000 + "S");
        }

        //计时完毕的方法
        @Override
        public void onFinish() {
            yanzhengCode.setText("验证码");
            // Restores the label and clears isRun, which re-enables the code button.
            isRun = false;
        }
    }
}
