package com.lanvalor.lnyongruishundantocctmsdriver.StartPage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanvalor.lnyongruishundantocctmsdriver.Main.MainActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.View.StartAgreementDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WayWebActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;

/**
 * 启动页: 首次启动先同意用户协议和隐私政策, 之后进入首页(推送的 pushextras/pushecontent 原样带过去)
 */
public class StartActivity extends BaseActivity {
    private StartAgreementDialog agreementDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        if ("1".equals(MyPreferenceManager.getString("startAgreement", ""))) {
            toMain();
            return;
        }
        agreementDialog = new StartAgreementDialog(this, R.style.CustomDialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAgreement("/agreement/userUseDriverAgreement.html", "用户服务协议");
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAgreement("/agreement/driverPrivacyAgreement.html", "隐私政策");
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//不同意则退出
                agreementDialog.dismiss();
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//同意
                MyPreferenceManager.commitString("startAgreement", "1");
                agreementDialog.dismiss();
                toMain();
            }
        });
        agreementDialog.setCancelable(false);
        agreementDialog.show();
    }

    private void openAgreement(String path, String title) {
        Intent intent = new Intent(this, WayWebActivity.class);
        intent.putExtra("tupian", MyPreferenceManager.getString("HTTPURL", "") + path);
        intent.putExtra("flag", 3);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    private void toMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("pushextras", getIntent().getStringExtra("pushextras"));
        intent.putExtra("pushecontent", getIntent().getStringExtra("pushecontent"));
        startActivity(intent);
        finish();
    }
}
