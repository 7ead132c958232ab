/*
 * Lists complaint records page by page, showing either those the driver raised or those addressed
 * to them, switched by two toggles. If the "bar" extra is present the rows come from a
 * waybill-specific endpoint, otherwise from a general one. Both fetch methods send the same
 * parameters and parse the reply the same way. page and abnormalFrom are shared fields: every
 * refresh, load-more and toggle sets them and then picks the endpoint by whether bar is empty.
 * Tapping a row opens a detail screen with that record's code.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.ComplaintsListBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WayPingDetailActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.adapter.ComplainListAdapter;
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

public class ComplaintActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_tousu_my)
    TextView txtTousuMy;
    @BindView(R.id.txt_tousu_other)
    TextView txtTousuOther;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lay_no_data)
    LinearLayout layNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Handed to the adapter at construction. It is only cleared or appended to, never reassigned.
     */
    private  List<ComplaintsListBean> dataList=new ArrayList<>();


    /**
     * Read once in onCreate. It decides the endpoint for the life of the screen and is sent as
     * orderDetailCode.
     */
    String bar;
    private int abnormalFrom=1;//1:我发起的; 0:通知我的
    ComplainListAdapter complainListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        ButterKnife.bind(this);
        bar=getIntent().getStringExtra("bar");
        inintview();
    }

    private void inintview() {
        complainListAdapter = new ComplainListAdapter(this, dataList,0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(complainListAdapter);
        // The tap reads dataList at the adapter position, so it relies on the list matching the
        // rows on screen.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(ComplaintActivity.this, WayPingDetailActivity.class);
                intent.putExtra("bar",dataList.get(position).getCode());
                startActivity(intent);
            }
        });

        // TextUtils.isEmpty treats both null and "" as empty, so either case uses the general
        // endpoint.
        if(TextUtils.isEmpty(bar)){
            getData();
        }else {
            getDataWaill();
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Resetting to 1 makes the next response replace the list.
                page = 1;
                if(TextUtils.isEmpty(bar)){
                    getData();
                }else {
                    getDataWaill();

                }
                // The indicator is closed right after the request is sent. The success callback
                // closes it again.
                refreshLayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Moves to the next page before fetching so that its records are appended.
                page++;
                if(TextUtils.isEmpty(bar)){
                    getData();
                }else {
                    getDataWaill();
                }
                refreshLayout.finishLoadMore(true);
            }
        });
    }


    /**
     * Queries the general endpoint. orderDetailCode is sent as bar stands, which on this path is
     * null or empty. On success it parses data.records, merges by page and switches the empty
     * view. On failure it only shows the message.
     */
    private void getData() {
        loading(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", page + "");
        params.put("pageSize", pagesize + "");
        params.put("abnormalFrom", abnormalFrom + "");
        params.put("orderDetailCode",bar);
        OkgoUtils.get(HttpPath.OrderDetailAbnormal_list, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                try {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                    // Page 1 replaces the list. For example, 10 records on page 1 and then 4 on
                    // page 2 give 14 rows.
                    if (page == 1) {
                        dataList.clear();
                    }
                    List<ComplaintsListBean> dataList1 = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(response);
                    // With no "data" key, nothing is added. A missing records array throws
                    // JSONException, which is caught below.
                    if (jsonObject.has("data")) {
                        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("records");
                        dataList1 = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<ComplaintsListBean>>() {
                        }.getType());
                    }
                    if (dataList1 != null && dataList1.size() > 0) {
                        dataList.addAll(dataList1);
                    }
                    // Decided from the accumulated list, so an empty later page keeps earlier rows
                    // visible.
                    if (dataList.size() > 0) {
                        layNoData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        layNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    complainListAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                    complainListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTransformError(ErrorBean error) {
                loading(false);
                if (page > 1) {
                    page--;
                }
                toast(error.msg);
            }
        });
    }

    /**
     * Same request and parsing as getData but against the waybill endpoint, so any change to
     * paging or parsing has to be made in both.
     */
    private void getDataWaill() {
        loading(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", page + "");
        params.put("pageSize", pagesize + "");
        params.put("abnormalFrom", abnormalFrom + "");
        params.put("orderDetailCode",bar);
        OkgoUtils.get(HttpPath.yundan_tousu, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                try {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                    // As in getData, page 1 replaces the rows and later pages append.
                    if (page == 1) {
                        dataList.clear();
                    }
                    List<ComplaintsListBean> dataList1 = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("data")) {
                        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("records");
                        dataList1 = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<ComplaintsListBean>>() {
                        }.getType());
                    }
                    if (dataList1 != null && dataList1.size() > 0) {
                        dataList.addAll(dataList1);
                    }
                    // Shows the empty view only when no rows have built up across the loaded
                    // pages.
                    if (dataList.size() > 0) {
                        layNoData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        layNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    complainListAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                    complainListAdapter.notifyDataSetChanged();
                }
            }

            // Errors leave dataList unchanged and only show the message.
            @Override
            public void onTransformError(ErrorBean error) {
                loading(false);
                if (page > 1) {
                    page--;
                }
                toast(error.msg);
            }
        });
    }


    /**
     * The back arrow closes the screen. The two toggles restyle the pair, reset the list and page,
     * and refetch from the endpoint chosen by bar.
     */
    @OnClick({R.id.img_back, R.id.txt_tousu_my, R.id.txt_tousu_other})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_tousu_my:
                // Selecting this side switches the parameter to 1 and swaps the pair's backgrounds
                // and text colours so that this toggle is shown filled.
                abnormalFrom=1;
                txtTousuMy.setBackgroundResource(R.drawable.bg_tousu_my);
                txtTousuOther.setBackgroundResource(R.drawable.bg_tousu_other_no);
                txtTousuMy.setTextColor(getResources().getColor(R.color.white));
                txtTousuOther.setTextColor(getResources().getColor(R.color.colorred));
                // Clearing and notifying at once removes the old side's rows before the new reply
                // arrives.
                dataList.clear();
                complainListAdapter.notifyDataSetChanged();
                page=1;
                if(TextUtils.isEmpty(bar)){
                    getData();
                }else {
                    getDataWaill();
                }
                break;
            case R.id.txt_tousu_other:
                // The mirror of the other toggle: it sends 0 and shows the other toggle as filled.
                abnormalFrom=0;
                txtTousuMy.setBackgroundResource(R.drawable.bg_tousu_my_no);
                txtTousuOther.setBackgroundResource(R.drawable.bg_tousu_other);
                txtTousuMy.setTextColor(getResources().getColor(R.color.colorred));
                txtTousuOther.setTextColor(getResources().getColor(R.color.white));
                // Emptied right away so no rows from the previous side stay on screen while
                // loading.
                dataList.clear();
                complainListAdapter.notifyDataSetChanged();
                page=1;
                if(TextUtils.isEmpty(bar)){
                    getData();
                }else {
                    getDataWaill();

                }
                break;
        }
    }
}
