/*
 * Shows a paged list of collection-agreement log records for the acceptCode passed in the
 * launching intent, and opens a record as a web page when it is tapped. onCreate binds the views
 * and reads acceptCode, then inintview sets up the adapter, the item click and the refresh and
 * load-more listeners, and loads the first page. getData requests the page number held in the
 * inherited page and pagesize state. It writes the results into dataList, which the adapter
 * shares, so every change is followed by notifyDataSetChanged.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.AcceptBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WayWebActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.adapter.AcceptListAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TheCollectingAgreementActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lay_no_data)
    LinearLayout layNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    AcceptListAdapter acceptListAdapter;
    /**
     * The adapter receives this exact list, so it must only be changed in place; assigning a new
     * list would leave the adapter showing the old one.
     */
    private List<AcceptBean> dataList = new ArrayList<>();
    String acceptCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_listview);
        ButterKnife.bind(this);
        setTitle("代收协议记录");
        acceptCode = getIntent().getStringExtra("acceptCode");

        inintview();
    }

    private void inintview() {
        acceptListAdapter = new AcceptListAdapter(this, dataList);
        //LinearLayoutManager是一个布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        //将适配器设置给列表
        recyclerView.setAdapter(acceptListAdapter);
        //列表的点击事件接口
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TheCollectingAgreementActivity.this, WayWebActivity.class);
                // The web address joins the stored HTTPURL preference, a fixed path, the tapped
                // record's code and type=log; position indexes dataList directly because the
                // adapter shows that same list.
                intent.putExtra("tupian", MyPreferenceManager.getString("HTTPURL", "") + "/admin/#/collectionAgreement4Mobile?code=" + dataList.get(position).getCode()+"&type=log");
                // flag and title are read by WayWebActivity, and 3 is passed as it stands.
                intent.putExtra("flag", 3);
                intent.putExtra("title", "代收协议");
                startActivity(intent);
            }

        });

        getData();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page to 1 makes getData clear the old rows before adding the new ones.
                page = 1;
                getData();
                // Refresh is ended at once, before the response arrives; the success callback ends
                // it again.
                refreshLayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, page goes from 2 to 3, and that page's records are added after the
                // ones already loaded.
                page++;
                getData();
                refreshLayout.finishLoadMore(true);
            }
        });
    }

    private void getData() {
        // The loading indicator stays until one of the two callbacks hides it.
        loading(true);
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", page + "");
        params.put("pageSize", pagesize + "");
        params.put("acceptCode", acceptCode + "");

        OkgoUtils.get(HttpPath.AcceptVehicleCollectionLog, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                try {
                    // Only page 1 clears the list, so later pages add to it; after pages 1 to 3,
                    // dataList holds all three.
                    if (page == 1) {
                        dataList.clear();
                    }
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                    List<AcceptBean> templist = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(response);
                    // If there is no data key, templist stays empty and nothing is added; if data
                    // has no records array, a JSONException is thrown and caught below.
                    if (jsonObject.has("data")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = jsonObject1.getJSONArray("records");
                        templist = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<AcceptBean>>() {
                        }.getType());
                    }
                    if (templist != null && templist.size() > 0) {
                        dataList.addAll(templist);
                    }
                    // The empty view depends on the whole list and not on this page alone, so an
                    // empty later page still keeps the earlier rows on screen.
                    if (dataList.size() > 0) {
                        layNoData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        layNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    acceptListAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);

                // Shows the message carried in the error to the user.
                toast(errorBean.msg);
            }
        });
    }
}
