/*
 * Shows a paged, pull-to-refresh list of transaction records fetched from the ShipmentPaidRecord
 * endpoint. onCreate binds the views and calls inintview, which connects the adapter to the shared
 * dataList, loads the first page and installs the refresh and load-more listeners. Each of those
 * paths sets the inherited page counter and calls getData. On success, getData either replaces
 * dataList (page 1) or adds to it, switches between the list and the empty-data layout, and tells
 * the adapter to redraw.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.UserTeansactionRecordsBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.adapter.UserTeansactionRecordsAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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

public class UserTeansactionRecordsActivity extends BaseActivity {
    UserTeansactionRecordsAdapter userTeansactionRecordsAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lay_no_data)
    LinearLayout layNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Owned by this activity and handed to the adapter by reference, so getData changes it in
     * place and then calls notifyDataSetChanged instead of building a new adapter.
     */
    private List<UserTeansactionRecordsBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_listview);
        ButterKnife.bind(this);
        setTitle("交易记录");
        // Must follow ButterKnife.bind, since inintview uses the bound recyclerView and
        // refreshLayout.
        inintview();
    }

    private void inintview() {

        userTeansactionRecordsAdapter = new UserTeansactionRecordsAdapter(this, dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(userTeansactionRecordsAdapter);
        getData();
        // Pull-down resets to the first page, which makes getData clear dataList before adding the
        // reply.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getData();
                refreshLayout.finishRefresh(true);
            }
        });
        // Pull-up advances the page, e.g. from 2 to 3, so the reply is appended after the rows
        // already shown.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                getData();
                refreshLayout.finishLoadMore(true);
            }
        });
    }

    private void getData() {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        // Both paging values are sent as strings because the request map only holds String values.
        map.put("pageNum", page + "");
        map.put("pageSize", pagesize + "");
        OkgoUtils.get(HttpPath.ShipmentPaidRecord, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                try {
                    // Only the first page replaces the list; later pages keep the earlier rows,
                    // and the rows already shown stay visible until a reply arrives.
                    if (page == 1) {
                        dataList.clear();
                    }
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                    List<UserTeansactionRecordsBean> list = new ArrayList<>();
                    JSONObject object = new JSONObject(response);
                    JSONObject data = object.optJSONObject("data");
                    // A reply without a data object or a records array leaves list empty, so
                    // nothing is added and, on page 1, the empty-data layout shows.
                    JSONArray array = data != null ? data.optJSONArray("records") : null;
                    if (array != null) {
                        list = new Gson().fromJson(array.toString(), new TypeToken<List<UserTeansactionRecordsBean>>() {
                        }.getType());
                    }
                    if (list != null && list.size() > 0) {
                        dataList.addAll(list);
                    }
                    // Visibility depends on the whole accumulated list, not on this page: an empty
                    // page 3 after two full pages keeps the list visible.
                    if (dataList.size() > 0) {
                        layNoData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        layNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }

                    userTeansactionRecordsAdapter.notifyDataSetChanged();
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
}
