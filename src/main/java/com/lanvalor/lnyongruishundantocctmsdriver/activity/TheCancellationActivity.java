/*
 * Shows the account-cancellation checklist fetched from the server. The driver can go on to
 * DoCancellationActivity only when the agreement box is ticked and no checklist item reports "NO".
 * dataList is shared by the adapter, the request callback and the button check: Data() refills it
 * in place and notifies the adapter. The result from DoCancellationActivity either closes this
 * screen with its own result, or switches the header to failure text and reloads the checklist.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.ZhuXiaoBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WayWebActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.adapter.ZhuXiaoLiatAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TheCancellationActivity extends BaseActivity {

    @BindView(R.id.txt_top)
    TextView txtTop;
    @BindView(R.id.txt_top_two)
    TextView txtTopTwo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.check_xieyi)
    CheckBox checkXieyi;
    @BindView(R.id.btn)
    Button btn;
    ZhuXiaoLiatAdapter zhuXiaoLiatAdapter;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled rather than
     * replaced.
     */
    private List<ZhuXiaoBean.DataBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_cancellation);
        ButterKnife.bind(this);
        setTitle("注销账号");

        // The phone number comes from preferences, and the header shows it in the title line.
        txtTop.setText("注销" +  MyPreferenceManager.getString("phone","")+"所绑定的账号");
        txtTopTwo.setText("注销账号后信息将被清空无法找回！注销前请确认以下操作已经完成。");
        zhuXiaoLiatAdapter = new ZhuXiaoLiatAdapter(this, dataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(zhuXiaoLiatAdapter);

        Data();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code. Result 7777 is passed to the
        // caller as 6666 and this screen closes. Result 7778 keeps the screen open, shows failure
        // headings and refetches the checklist. Any other result changes nothing.
        if (resultCode==7777){
            setResult(6666);
            finish();
        }else if (resultCode==7778){
            txtTop.setText("注销失败");
            txtTopTwo.setText("由于以下原因，账号无法注销");
            Data();
        }
    }

    private void Data() {
        HashMap<String, String> map = new HashMap<>();
        // Sent with no parameters. Errors are ignored, so the list keeps what it already had,
        // which is nothing on the first load.
        OkgoUtils.get(HttpPath.PartyBye, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    ZhuXiaoBean bean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), ZhuXiaoBean.class);
                    // Clearing before adding keeps rows from an earlier load from staying
                    // alongside the new ones.
                    dataList.clear();
                    dataList.addAll(bean.getData());
                    zhuXiaoLiatAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean error) {

            }
        });
    }

    @OnClick({R.id.btn, R.id.xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                if (checkXieyi.isChecked()) {
                    boolean isOK = true;
                    // Any item whose result is exactly "NO" blocks the request; any other value,
                    // including null, passes. An empty list leaves isOK true, so the driver can
                    // proceed before the checklist has loaded.
                    for (int i = 0; i < dataList.size(); i++) {
                        if ("NO".equals(dataList.get(i).getResult())) {
                            isOK = false;
                        }
                    }
                    if (isOK) {
                        // Result codes from DoCancellationActivity are handled in onActivityResult
                        // above.
                        startActivityForResult(new Intent(this, DoCancellationActivity.class),8888);
                    } else {
                        toast("您有未完成操作，无法注销！");

                    }
                } else {
                    toast(getResources().getString(R.string.zhuxiaoxieyiyes));
                }
                break;
            case R.id.xieyi:
                Intent intent = new Intent(this, WayWebActivity.class);
                // The agreement page address is the HTTPURL preference followed by a fixed path.
                // It is opened in WayWebActivity with flag 1.
                intent.putExtra("tupian", MyPreferenceManager.getString("HTTPURL", "")+"/agreement/driverAccountCancellationAgreement.html");
                intent.putExtra("flag", 1);
                startActivity(intent);
                break;
        }
    }
}
