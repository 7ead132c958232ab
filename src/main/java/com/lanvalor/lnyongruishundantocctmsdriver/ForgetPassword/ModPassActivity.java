/*
 * Runs a password-change screen: the user enters the old password, a new one and a repeat, and the
 * button sends old and new to the server. ButterKnife injects the views in onCreate, and every tap
 * arrives through onClick, which either closes the screen, validates and submits, or toggles
 * whether the two new-password fields are shown in plain text. submit posts through OkgoUtils. Its
 * success callback shows the server message and closes the screen. Its error callback shows the
 * message and makes the button clickable again.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.ForgetPassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringTestback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.View.NewPasswdEditText;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;

import java.util.HashMap;

public class ModPassActivity extends BaseActivity {

    @BindView(R.id.old_pass)
    NewPasswdEditText old_pass;
    @BindView(R.id.new_pass)
    EditText new_pass;
    @BindView(R.id.again_pass)
    EditText again_pass;
    @BindView(R.id.btn_mod)
    Button btnMod;
    @BindView(R.id.img_password_new)
    ImageView imgPasswordNew;

    /**
     * False while the two new-password fields are masked, which is how they start. The first eye
     * tap reveals them and flips this to true, so each tap alternates.
     */
    private boolean isHidden = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modword);
        // Must come after setContentView, because binding looks up every bound id in the window's
        // views and fails if one is absent.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.btn_mod,R.id.img_password_new})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            finish();
                break;
            case R.id.btn_mod:

                String oldPwd = old_pass.getText().toString();
                String newPwd = new_pass.getText().toString();
                String againPwd = again_pass.getText().toString();

                // TextUtils.isEmpty only catches null or zero length, so a field of spaces passes
                // this check and is sent as-is.
                if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(againPwd)) {
                    toast("请填写完整");
                    return;
                }
                // Exact, case-sensitive comparison: "Abc" and "abc" count as different and stop
                // the submit.
                if (!newPwd.equals(againPwd)) {
                    toast("两次密码输入不一样");
                    return;
                }
                // Blocks a second submit while the request is in flight. Only the error callback
                // turns it back on; on success the screen finishes instead.
                btnMod.setClickable(false);
                submit(oldPwd, newPwd);

                break;

            // Only the new and repeat fields change here; the old-password field keeps whatever
            // display it has.
            case R.id.img_password_new:
                if (!isHidden) {
                    //设置EditText文本为可见的
                    new_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //设置EditText文本为可见的
                    again_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgPasswordNew.setImageResource(R.mipmap.icon_open_eye);
                } else {
                    //设置EditText文本为隐藏的
                    new_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //设置EditText文本为隐藏的
                    again_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgPasswordNew.setImageResource(R.mipmap.icon_close_eye);
                }
                isHidden = !isHidden;
                // Asks both fields to redraw so the new transformation shows without waiting for
                // other input.
                new_pass.postInvalidate();
                again_pass.postInvalidate();
                break;
        }
    }

    /**
     * Sends the two passwords as form fields named oldPwd and newPwd to HttpPath.mod_pwd. The
     * entered repeat is not sent, since it was already checked against newPwd.
     */
    private void submit(String oldPwd, String newPwd) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();

        stringStringHashMap.put("oldPwd", oldPwd);
        stringStringHashMap.put("newPwd", newPwd);
        OkgoUtils.post(HttpPath.mod_pwd, stringStringHashMap, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                // The toast is raised before finish, so the message still appears as the screen
                // closes.
                toast(bean.msg);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                toast(bean.msg);
                // Re-enables the button so the user can correct the input and try again.
                btnMod.setClickable(true);
            }
        });
    }
}
