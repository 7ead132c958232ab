/*
 * Shows the driver's oil card balance and links to the refuelling QR code screen and the
 * change-record list. Every onResume calls initData, which fetches the user profile, writes the
 * balance into the money view and stores several profile values in MyPreferenceManager for other
 * screens to read. Because the fetch runs on each resume, returning from either linked screen
 * reloads the balance. The two status-bar overrides replace BaseActivity's handling so this screen
 * draws under a transparent status bar.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.UserInfoBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineOilAasActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.lay_do_jiayou)
    LinearLayout laydojiayou;
    @BindView(R.id.lay_jilu)
    LinearLayout layjilu;
    @BindView(R.id.money)
    TextView money;
    private String money_num = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_oil_gas);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running here rather than in onCreate refreshes the balance and stored values every time
        // the screen comes back into view.
        initData();
    }

    private void initData() {
        loading(true);
        // No query parameters are added; the request goes out with an empty map.
        HashMap<String, String> map = new HashMap<>();
        OkgoUtils.get(HttpPath.me_center, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                loading(false);
                try {
                    // The text is parsed into a JSONObject and serialized again before Gson reads
                    // it, so malformed text raises JSONException here and skips every update
                    // below.
                    JSONObject JObject = new JSONObject(s);
                    UserInfoBean bean = GsonUtil.gsonIntance().gsonToBean(JObject.toString(), UserInfoBean.class);
                    if (bean != null) {
                        // isTax and merchSign are written on every successful response, before the
                        // balance is shown.
                        MyPreferenceManager.commitString("isTax", bean.getData().getIsTax());
                        MyPreferenceManager.commitInt("merchSign", bean.getData().getMerchSign());
                        //加油卡余额
                        if (TextUtils.isEmpty(bean.getData().getOilCard())) {
                            // An empty or null oilCard shows "0" instead of a blank; otherwise the
                            // string is shown exactly as received, such as "125.50".
                            money.setText("0");
                        } else {
                            money.setText("" + bean.getData().getOilCard());
                        }

                        // elecSignType is only overwritten when non-empty, so an empty value keeps
                        // the previously stored one; oilCard, driverOliQrCode and oiltype below
                        // are written even when empty.
                        if (!TextUtils.isEmpty(bean.getData().getElecSignType())) {
                            MyPreferenceManager.commitString("elecSignType", bean.getData().getElecSignType());
                        }
                        MyPreferenceManager.commitString("oilCard", bean.getData().getOilCard());
                        //司机加油二维码
                        MyPreferenceManager.commitString("driverOliQrCode", bean.getData().getDriverQrCode());
                        MyPreferenceManager.commitString("oiltype", bean.getData().getZhaoyouService());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                // On failure the money view keeps what it last showed and no preferences change.
                toast(errorBean.msg);
            }
        });

    }

    /**
     * The empty body replaces BaseActivity's light status bar handling for this screen.
     */
    @Override
    public void StatusBarLightMode(Activity activity) {

    }

    /**
     * On Lollipop and above the layout extends under a transparent status bar; on KitKat only the
     * translucent flag is available, so the bar is made translucent instead.
     */
    @Override
    public void setStatusBarColor(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0 以上
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            Window window = activity.getWindow();
            // The translucent flag must be cleared, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added,
            // for setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw behind the status bar without
            // the layout shifting when system bars change.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    /**
     * Routed by view id: back closes the screen, lay_do_jiayou opens the refuelling QR code
     * detail, and lay_jilu opens OilListActivity.
     */
    @OnClick({R.id.back, R.id.lay_do_jiayou, R.id.lay_jilu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back: {
                finish();
                break;
            }
            case R.id.lay_do_jiayou: {
                startActivity(new Intent(OnlineOilAasActivity.this, DricerOliQrcodeDetailActivity.class));
                break;
            }

            case R.id.lay_jilu: {
                startActivity(new Intent(OnlineOilAasActivity.this, OilListActivity.class));
                break;
            }
        }
    }
}
