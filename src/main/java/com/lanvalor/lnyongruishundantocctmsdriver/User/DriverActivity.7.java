/*
 * Runs a driver identity check before submit() is called. getDriververifyIdentityOnOff asks the
 * server, with the stored branchCode, whether verification is needed. If it is, it starts
 * FaceLivenessExpActivity with request code 3335; if not, it calls submit() directly.
 * getDriververifyIdentity sends a captured image path and zheng_img for a liveness check, and
 * calls submit() only when data.pass is "1". On each failure it stops the loading state and makes
 * the button clickable again so the user can retry.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;
import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.FaceLivenessExpActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverActivity extends BaseActivity {
    @BindView(R.id.but)
    Button but;
/**
 * Reused for every launch of the liveness screen, so it only holds the most recent Intent.
 */
Intent intent;
    /**
     * Sent as identificationImg in the liveness request, so it needs a value before
     * getDriververifyIdentity runs.
     */
    String zheng_img;

    /**
     * Reads data.toVerifyIdentity from the server and then either starts face verification or
     * calls submit().
     */
    private void getDriververifyIdentityOnOff() {
        HashMap<String, String> map = new HashMap<>();
        map.put("branchCode", MyPreferenceManager.getString("branchCode", ""));
        OkgoUtils.get(HttpPath.driververifyIdentityOnOff, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    // If the response has no data key, neither branch runs, and loading and the
                    // button stay as they were.
                    if (object.has("data")) {
                        // A missing toVerifyIdentity makes getString throw, so that case goes to
                        // the catch block and also requires face verification.
                        if ("1".equals(object.getJSONObject("data").getString("toVerifyIdentity"))) {
                            toast("请先进行身份验证");
                            loading(false);
                            setFaceConfig();
                            intent = new Intent(DriverActivity.this, FaceLivenessExpActivity.class);
                            startActivityForResult(intent, 3335);
                        } else {
                            submit();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loading(false);
                    toast("请先进行身份验证");
                    setFaceConfig();
                    intent = new Intent(DriverActivity.this, FaceLivenessExpActivity.class);
                    startActivityForResult(intent, 3335);
                }
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                loading(false);
                toast(bean.getMsg());
                but.setClickable(true);
            }
        });
    }
    /**
     * 司机活体身份验证
     */
    private void getDriververifyIdentity(String imgPath) {
        // Same branchCode rule as the on/off query, so both requests are scoped to the same
        // branch.
        HashMap<String, String> map = new HashMap<>();
        map.put("imageUrl", imgPath);
        map.put("identificationImg", zheng_img);
        map.put("livenessVerify", "1");  //调用活体接口
        map.put("branchCode", MyPreferenceManager.getString("branchCode", ""));
        OkgoUtils.get(HttpPath.driververifyIdentity, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.has("data")) {
                        JSONObject object1=object.getJSONObject("data");
                        if ("1".equals(object1.getString("pass"))) {
                            submit();
                        } else {
                         // optString gives an empty string when msg is absent, so the toast then
                         // shows only the fixed reminder.
                         String msg=object1.optString("msg");
                            toast(msg + "请确认您上传的身份证是您本人的！");
                            loading(false);
                            but.setClickable(true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    toast("解析失败");
                    loading(false);
                    but.setClickable(true);
                }
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                loading(false);
                toast(bean.getMsg());
                but.setClickable(true);
            }
        });

    }

}
