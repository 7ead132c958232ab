package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.OrderFreightIndexListBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.adapter.FreightIndexAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//运价指数
public class PriceActivity extends BaseActivity {
    RecyclerView recyclerView;
    LinearLayout layNoData;
    SmartRefreshLayout refreshLayout;
    FreightIndexAdapter freightIndexAdapter;
    private List<OrderFreightIndexListBean.DataBean.RecordsBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_listview);
        setTitle("运价指数");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layNoData = (LinearLayout) findViewById(R.id.lay_no_data);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        freightIndexAdapter = new FreightIndexAdapter(this, dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(freightIndexAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                getData();
            }
        });
        page = 1;
        getData();
    }

    private void getData() {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", pagesize + "");
        map.put("sortField", "gmt_created");
        map.put("sortType", "desc");
        OkgoUtils.get(HttpPath.OrderFreightIndexList, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String result) {
                loading(false);
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
                try {
                    if (page == 1) {
                        dataList.clear();
                    }
                    List<OrderFreightIndexListBean.DataBean.RecordsBean> list = new ArrayList<>();
                    JSONObject json = new JSONObject(result);
                    JSONObject data = json.optJSONObject("data");
                    JSONArray array = data == null ? null : data.optJSONArray("records");
                    if (array != null) {
                        list = new Gson().fromJson(array.toString(), new TypeToken<List<OrderFreightIndexListBean.DataBean.RecordsBean>>() {
                        }.getType());
                    }
                    if (list != null && list.size() > 0) {
                        dataList.addAll(list);
                    }
                    if (dataList.size() > 0) {
                        layNoData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        layNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    freightIndexAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                loading(false);
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                toast(bean.msg);
            }
        });
    }
}
