/*
 * Shows the driver's oil card change records as a paged, pull-to-refresh list. onCreate binds the
 * views and calls inintview, which attaches the adapter to dataList, fetches the first page, and
 * registers refresh and load-more listeners that change the page counter before calling getData.
 * getData requests one page, and its success callback either replaces the list (page 1) or appends
 * to it, then switches between the list and the empty-state view. The adapter holds dataList
 * itself, so the list is changed in place and followed by notifyDataSetChanged rather than
 * reassigned.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.OilLitJiluBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.adapter.OliListJiLuAdapter;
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

/**
 * 加油记录
 */
public class OilListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lay_no_data)
    LinearLayout layNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    OliListJiLuAdapter oliListJiLuAdapter;
    /**
     * Shared with the adapter by reference; each response clears or appends to this same list and
     * never replaces it, so the adapter always sees current rows.
     */
    private List<OilLitJiluBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_listview);
        ButterKnife.bind(this);
        setTitle("油卡变动记录");
        inintview();
    }

    private void inintview() {
        oliListJiLuAdapter = new OliListJiLuAdapter(OilListActivity.this, dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(oliListJiLuAdapter);
        // The first request goes out before the listeners are registered, using whatever page
        // value is set when the screen opens.
        getData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the success callback clear dataList before adding, so a
                // refresh replaces the rows instead of duplicating them.
                page = 1;
                getData();
                refreshLayout.finishRefresh(true);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances to the next page; for example, after page 1 the next request asks for
                // page 2, and its records are appended after the existing rows.
                page++;
                getData();
                refreshLayout.finishLoadMore(true);
            }
        });
    }

    private void getData() {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        // page and pagesize are not declared in this class, so they are inherited from
        // BaseActivity; both are sent as strings.
        map.put("pageNum", "" + page);
        map.put("pageSize", "" + pagesize);
        OkgoUtils.get(HttpPath.GasStationPaymentlist, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                loading(false);
                try {
                    // Only the first page clears the list, so load-more pages accumulate in order.
                    if (page == 1) {
                        dataList.clear();
                    }
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                    List<OilLitJiluBean> list = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(s);
                    // Without a data key, list stays the empty list created above and nothing is
                    // appended; a data object without a records array throws JSONException and
                    // skips the rest of this block.
                    if (jsonObject.has("data")) {
                        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("records");
                        Gson gson = new Gson();
                        list = gson.fromJson(jsonArray.toString(), new TypeToken<List<OilLitJiluBean>>() {
                        }.getType());
                    }
                    // An empty page adds nothing, so the rows from earlier pages stay.
                    if (list != null && list.size() > 0) {
                        dataList.addAll(list);
                    }
                    // Visibility follows the whole list, not this page: an empty page 3 after two
                    // full pages still shows the list.
                    if (dataList.size() > 0) {
                        layNoData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        layNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    oliListJiLuAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (dataList.isEmpty()) {
                        layNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    oliListJiLuAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
            }
        });
    }

}
