/*
 * Loads all of the driver's oil cards from GetDriverAllOilCard and shows the payment QR code for
 * one selected card, fetched from GetDriverOilQrCode by the card's branchCode. Loading a list
 * selects the first card automatically, and tapping a card selects that one instead. Selection is
 * stored as fieldType on the beans, 1 for the chosen card and 0 for the rest, and the fetched QR
 * string is written into the chosen bean before the adapter redraws. dataList is the single list
 * shared by the adapter and both network callbacks. The status-bar override draws the content
 * under a transparent status bar.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.DricerOilBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.adapter.DricerOliAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DricerOliQrcodeDetailActivity extends BaseActivity {
    /**
     * Backing list of the adapter; it is always changed in place, so the adapter keeps seeing the
     * same instance.
     */
    private List<DricerOilBean> dataList = new ArrayList<>();
    DricerOliAdapter dricerOliAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lay_no_data)
    LinearLayout layNoData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.img_info_qr_oli);
        ButterKnife.bind(this);
        setTitle("加油付款");
        inintview();
    }

    private void inintview() {
        dricerOliAdapter = new DricerOliAdapter(this, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(dricerOliAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: tapping position 2 of three cards leaves fieldType values 0,
                // 0, 1.
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == position) {
                        dataList.get(i).setFieldType(1);
                    } else {
                        dataList.get(i).setFieldType(0);
                    }
                }
                // The list redraws only when the QR response arrives and notifyDataSetChanged runs
                // in getDataQR.
                getDataQR(position, dataList.get(position).getBranchCode());
            }
        });
        // The card list loads once, at creation; no refresh or load-more listener is registered
        // here.
        getData();
    }

    private void getData() {
        loading(true);
        HashMap<String, String> mapHead = new HashMap<>();
        mapHead.put("driverCode", MyPreferenceManager.getString("code", ""));
        OkgoUtils.get(HttpPath.GetDriverAllOilCard, mapHead, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                try {
                    // Clearing first means a repeat load replaces the cards rather than appending
                    // to them.
                    dataList.clear();
                    // Ends any refresh or load-more animation of refreshLayout, whatever the
                    // content turns out to be.
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                    List<DricerOilBean> list = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(response);
                    // A response without "data" leaves the list empty, which leads to the no-data
                    // panel.
                    if (jsonObject.has("data")) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        list = new Gson().fromJson(data.toString(), new TypeToken<List<DricerOilBean>>() {
                        }.getType());
                    }
                    if (list != null && list.size() > 0) {
                        // Pre-selects the first card and requests its QR code, so the screen opens
                        // with a code for index 0.
                        list.get(0).setFieldType(1);
                        dataList.addAll(list);
                        getDataQR(0, list.get(0).getBranchCode());
                    }
                    // loading(false) is called only in the empty branch, because a non-empty list
                    // triggers getDataQR, which hides the loader when its response arrives.
                    if (dataList.size() > 0) {
                        layNoData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }else{
                        loading(false);
                        layNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loading(false);
                    layNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                loading(false);
                toast(bean.msg);
            }
        });
    }

    /**
     * position is captured by the callback, and the QR string is stored at that index of dataList
     * when the response comes back.
     */
    private void getDataQR(int position, String  branchCode) {
        loading(true);
        HashMap<String, String> mapHead = new HashMap<>();
        mapHead.put("driverCode", MyPreferenceManager.getString("code", ""));
        mapHead.put("branchCode", branchCode);
        OkgoUtils.get(HttpPath.GetDriverOilQrCode, mapHead, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("data")) {
                        // optString yields the "data" value as a string, which becomes the bean's
                        // QR code content.
                        String data = jsonObject.optString("data");
                        dataList.get(position).setDriverOliQrCode(data);
                        dricerOliAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                loading(false);
                toast(bean.msg);
            }
        });
    }

    @Override
    public void setStatusBarColor(Activity activity, int statusColor) {
        // Lollipop and newer lay the content out under a transparent status bar (color 0); KitKat
        // uses the translucent-status flag; older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Left empty, so no light-mode change is applied for this screen.
     */
    @Override
    public void StatusBarLightMode(Activity activity) {

    }

}
