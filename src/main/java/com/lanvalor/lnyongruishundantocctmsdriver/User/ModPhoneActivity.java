package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringTestback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.View.GetVerificationCodeImageDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.Validation;

import java.util.HashMap;

/**
 * 【更换手机号】 新手机号 + 短信验证码
 */
public class ModPhoneActivity extends BaseActivity implements View.OnClickListener {

    TextView tel;
    EditText new_tel;
    EditText et_yanzheng;
    TextView new_yanzheng;
    Button btnMod;
    GetVerificationCodeImageDialog codeImageDialog;
    CountdownThread countdownThread;
    boolean isRun = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mod_phone);
        tel = findViewById(R.id.tel);
        new_tel = findViewById(R.id.new_tel);
        et_yanzheng = findViewById(R.id.et_yanzheng);
        new_yanzheng = findViewById(R.id.new_yanzheng);
        btnMod = findViewById(R.id.btn_mod);
        tel.setText("当前手机号: " + getIntent().getStringExtra("phone"));
        findViewById(R.id.back).setOnClickListener(this);
        new_yanzheng.setOnClickListener(this);
        btnMod.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.new_yanzheng:
                if (isRun) return;
                if (!Validation.isMobile(new_tel.getText().toString().trim())) {
                    toast("请输入正确的手机号码~");
                    return;
                }
                loading(true);
                isRun = true;
                xiaoyan();
                break;
            case R.id.btn_mod:
                if (!Validation.isMobile(new_tel.getText().toString().trim())) {
                    toast("请输入正确的手机号码~");
                    return;
                }
                if (et_yanzheng.getText().toString().isEmpty()) {
                    toast("请输入验证码");
                    return;
                }
                btnMod.setClickable(false);
                submit(new_tel.getText().toString().trim(), et_yanzheng.getText().toString());
                break;
        }
    }

    /*新手机号不能已经注册*/
    private void xiaoyan() {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", new_tel.getText().toString().trim());
        OkgoUtils.get(HttpPath.xiaoyan, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String data) {
                loading(false);
                codeImageDialog = new GetVerificationCodeImageDialog(ModPhoneActivity.this, R.style.CustomDialog,
                        new_tel.getText().toString().trim(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//取消
                        codeImageDialog.dismiss();
                        isRun = false;
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//确定
                        String codeImage = v.getTag() == null ? "" : v.getTag().toString();
                        if (TextUtils.isEmpty(codeImage)) {
                            toast("图形验证码为空");
                            isRun = false;
                        } else {
                            AppUtils.hideKeyBord(ModPhoneActivity.this);
                            loading(true);
                            getMobileReset(new_tel.getText().toString().trim(), codeImage);
                            codeImageDialog.dismiss();
                        }
                    }
                });
                codeImageDialog.setCancelable(false);
                codeImageDialog.setCanceledOnTouchOutside(false);
                codeImageDialog.show();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
                loading(false);
                isRun = false;
            }
        });
    }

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
                countdownThread = new CountdownThread(60000, 1000);
                countdownThread.start();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
                isRun = false;
            }
        });
    }

    private void submit(final String newPhone, String verifyCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("newPhone", newPhone);
        map.put("verifyCode", verifyCode);
        OkgoUtils.post(HttpPath.mod_tel, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                MyPreferenceManager.commitString("phone", newPhone);
                toast(bean.msg);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                toast(bean.msg);
                btnMod.setClickable(true);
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

    class CountdownThread extends CountDownTimer {

        public CountdownThread(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            new_yanzheng.setText(millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            new_yanzheng.setText("验证码");
            isRun = false;
        }
    }
}
