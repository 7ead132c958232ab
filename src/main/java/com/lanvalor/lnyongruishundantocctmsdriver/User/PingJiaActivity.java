/*
 * Shows a paged list of evaluations in two tabs, chosen by abnormalFrom (1 or 0). onCreate binds
 * the views and calls inintview. inintview sets up the list, item clicks, pull-to-refresh and
 * load-more, then makes the first getData request. getData fetches page number page into the
 * shared dataList, clearing it only when page is 1, and switches between the list and the
 * empty-state layout. Tab clicks reset dataList and page before fetching again, so records of the
 * two types are never mixed.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.MinePingBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.adapter.PingJiaAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：我的评价
 */
public class PingJiaActivity extends BaseActivity {
    /**
     * Built once in inintview over dataList; every later change to that list must be followed by
     * notifyDataSetChanged on this adapter.
     */
    PingJiaAdapter pingJiaAdapter;
    /**
     * Shared backing list: the adapter reads it, getData appends to it, and the click listener
     * indexes it by position, so it is cleared in place rather than replaced.
     */
    private List<MinePingBean.DataBean.RecordsBean> dataList = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lay_no_data)
    LinearLayout layNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_tousu_my)
    TextView txtTousuMy;
    @BindView(R.id.txt_tousu_other)
    TextView txtTousuOther;
    /**
     * Sent as commentType in the request and as the detail screen's commentType extra;
     * onViewClicked is the only place it changes.
     */
    private int abnormalFrom = 1;//评价类型 1: 我评价的  0: 评价我的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because it uses the bound views straight away.
        inintview();
    }

    private void inintview() {
        txtTousuMy.setText("我评价的");
        txtTousuOther.setText("评价我的");
        // The adapter gets the initial type here; getData pushes the current type again with
        // serType after each successful load.
        pingJiaAdapter = new PingJiaAdapter(this, dataList,abnormalFrom);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(pingJiaAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PingJiaActivity.this, EvluateDetailActivity.class);
                intent.putExtra("commentType", abnormalFrom);
                // position indexes dataList directly, so this relies on the adapter showing
                // dataList in the same order; the record's code goes to the detail screen as
                // "bar".
                intent.putExtra("bar", dataList.get(position).getCode());
                startActivity(intent);
            }
        });
        // The first load uses the inherited page value and runs before the refresh listeners are
        // attached.
        getData();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes getData clear dataList when the response arrives
                // instead of appending to it.
                page = 1;
                getData();
                // The spinner stops right away; getData's success callback calls finishRefresh
                // again.
                refreshLayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the inherited page counter, e.g. from 2 to 3, so the next response is
                // appended after the existing records.
                page += 1;
                getData();
                refreshLayout.finishLoadMore(true);
            }
        });
    }

    /**
     * Sends pageNum, pageSize and commentType as strings; with page 3 the request carries pageNum
     * "3". Both callbacks undo loading(true).
     */
    private void getData() {
        loading(true);
        HashMap mhashMap = new HashMap();
        mhashMap.put("pageNum", page + "");
        mhashMap.put("pageSize", pagesize + "");
        mhashMap.put("commentType", abnormalFrom + "");
        OkgoUtils.get(HttpPath.mine_pingjia, mhashMap, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                try {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                    // Clearing here, not before the request, keeps the old rows visible until the
                    // new page arrives.
                    if (page == 1) {
                        dataList.clear();
                    }
                    List<MinePingBean.DataBean.RecordsBean> list = new ArrayList<>();
                    JSONObject object = new JSONObject(response);
                    JSONObject data = object.optJSONObject("data");
                    // A missing "data" object or "records" array leaves list empty, so only the
                    // empty-state check runs.
                    JSONArray jsonArray = data == null ? null : data.optJSONArray("records");
                    if (jsonArray != null) {
                        Gson gson = new Gson();
                        list = gson.fromJson(jsonArray.toString(), new TypeToken<List<MinePingBean.DataBean.RecordsBean>>() {
                        }.getType());
                    }
                    if (list != null && list.size() > 0) {
                        dataList.addAll(list);
                    }
                    //显示暂无状态
                    if (dataList.size() > 0) {
                        layNoData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        layNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    // Pushes the current tab type to the adapter so rows render for the tab that
                    // is active when the data lands.
                    pingJiaAdapter.serType(abnormalFrom);
                    pingJiaAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                // The server's message is shown as a toast; dataList is left unchanged and page
                // keeps whatever value it was given before the request.
                toast(errorBean.msg);
            }
        });
    }


    /**
     * Handles the back icon and the two tab labels; the two tab branches repeat the same reset
     * steps with opposite styling.
     */
    @OnClick({R.id.img_back, R.id.txt_tousu_my, R.id.txt_tousu_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_tousu_my:
                // Type 1 tab: highlight it and dim the other, then clear the list and notify
                // before fetching page 1, so rows of the other type are not left on screen.
                abnormalFrom = 1;
                txtTousuMy.setBackgroundResource(R.drawable.bg_tousu_my);
                txtTousuOther.setBackgroundResource(R.drawable.bg_tousu_other_no);
                txtTousuMy.setTextColor(getResources().getColor(R.color.white));
                txtTousuOther.setTextColor(getResources().getColor(R.color.colorred));
                dataList.clear();
                pingJiaAdapter.notifyDataSetChanged();
                page = 1;
                getData();
                break;
            case R.id.txt_tousu_other:
                // Mirror of the type 1 branch for type 0.
                abnormalFrom = 0;
                txtTousuMy.setBackgroundResource(R.drawable.bg_tousu_my_no);
                txtTousuOther.setBackgroundResource(R.drawable.bg_tousu_other);
                txtTousuMy.setTextColor(getResources().getColor(R.color.colorred));
                txtTousuOther.setTextColor(getResources().getColor(R.color.white));
                dataList.clear();
                pingJiaAdapter.notifyDataSetChanged();
                page = 1;
                getData();
                break;
        }
    }
}
