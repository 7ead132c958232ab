/*
 * Lists insurance policies page by page and lets the user filter them. Seven filter fields are
 * filled from the search screen's result in onActivityResult and cleared by the title's second
 * button. getData reads these filters and adds only the non-empty ones to the request. It writes
 * into the shared dataList, clearing it when page is 1 and appending otherwise, and switches
 * between the list and the empty-state view. Tapping a row opens its PDF address with an
 * ACTION_VIEW intent, or shows a toast when there is no address.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.InsurancePolicyBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.SearchInsurancePolicyActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.adapter.InsurancePolicyAdapter;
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

public class PolicyActivity extends BaseActivity {

    /**
     * Shared with the adapter and indexed by click position, so it is changed in place and never
     * reassigned.
     */
    private List<InsurancePolicyBean> dataList = new ArrayList<>();
    InsurancePolicyAdapter insurancePolicyAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lay_no_data)
    LinearLayout layNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Filter fields start null; null and empty both mean "no filter", because getData checks them
     * with TextUtils.isEmpty.
     */
    private String mainOrderNumber;//订单号
    private String orderDetailNumber;//运单号
    private String applyPolicyNo;//投保单号
    private String shipmentInfo;//起运地
    private String driverInfo;//司机
    private String starttime;//开始时间
    private String endtime;//结束时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_listview);
        ButterKnife.bind(this);
        // The first listener opens the search screen with the current filters; the second clears
        // all filters and reloads from page 1.
        setTitleWithRightImg2("保单列表", 0, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PolicyActivity.this, SearchInsurancePolicyActivity.class);
                intent.putExtra("mainOrderNumber", mainOrderNumber);//订单号
                intent.putExtra("orderDetailNumber", orderDetailNumber);//运单号
                intent.putExtra("applyPolicyNo", applyPolicyNo);//投保单号
                intent.putExtra("shipmentInfo", shipmentInfo);//起运地
                intent.putExtra("driverInfo", driverInfo);//司机
                intent.putExtra("starttime", starttime);//开始时间
                intent.putExtra("endtime", endtime);//结束时间
                // onActivityResult checks this request code, 1234, before reading the filters
                // back.
                startActivityForResult(intent, 1234);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets empty strings rather than null; either way getData leaves the parameter
                // out.
                mainOrderNumber = "";
                orderDetailNumber = "";
                applyPolicyNo = "";
                shipmentInfo = "";
                driverInfo = "";
                starttime = "";
                endtime = "";
                page = 1;
                getData();
            }
        });
        inintview();
    }

    private void inintview() {
        insurancePolicyAdapter = new InsurancePolicyAdapter(this, dataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(insurancePolicyAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isEmpty covers both a null and an empty PDF address.
                if (TextUtils.isEmpty(dataList.get(position).getOpenInsurePDF())) {
                    toast("详情pdf文件为空");
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // The PDF address becomes the intent's data, and the system picks the app that
                    // views it.
                    Uri content_url = Uri.parse(dataList.get(position).getOpenInsurePDF());
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }
        });
        // The first load runs with all filters null, so only the paging parameters are sent.
        getData();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();
                // The success callback calls finishRefresh again.
                refreshLayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The next page is appended: going from page 1 to 2 keeps the first page's rows
                // and adds the second page's rows.
                page += 1;
                getData();
                refreshLayout.finishLoadMore(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with code 4321 for request 1234 and non-null data is used. Any other
        // result, such as the user backing out, leaves the filters and the list untouched.
        if (resultCode == 4321 && data != null && requestCode == 1234) {
            // getStringExtra returns null for an absent extra, which getData treats as no filter.
            mainOrderNumber = data.getStringExtra("mainOrderNumber");//订单号
            orderDetailNumber = data.getStringExtra("orderDetailNumber");//运单号
            applyPolicyNo = data.getStringExtra("applyPolicyNo");//投保单号
            shipmentInfo = data.getStringExtra("shipmentInfo");//起运地
            driverInfo = data.getStringExtra("driverInfo");//司机
            starttime = data.getStringExtra("starttime");//开始时间
            endtime = data.getStringExtra("endtime");//结束时间

            // A new set of filters restarts paging, so the response replaces the list instead of
            // extending it.
            page = 1;
            getData();

        }

    }

    /**
     * Builds the query from page, the inherited pagesize and the non-empty filters. For example,
     * with only starttime set, the map holds pageNum, pageSize and gmtCreatedStart.
     */
    private void getData() {
        loading(true);
        HashMap mhashMap = new HashMap();
        mhashMap.put("pageNum", page + "");
        mhashMap.put("pageSize", pagesize + "");
        if (!TextUtils.isEmpty(mainOrderNumber)) {
            mhashMap.put("mainOrderNumber", mainOrderNumber);//订单号
        }
        if (!TextUtils.isEmpty(orderDetailNumber)) {
            mhashMap.put("orderDetailNumber", orderDetailNumber);//运单号
        }
        if (!TextUtils.isEmpty(applyPolicyNo)) {
            mhashMap.put("applyPolicyNo", applyPolicyNo);//投保单号
        }

        if (!TextUtils.isEmpty(shipmentInfo)) {
            mhashMap.put("shipmentInfo", shipmentInfo);//起运地
        }
        if (!TextUtils.isEmpty(driverInfo)) {
            mhashMap.put("driverInfo", driverInfo);//司机
        }
        if (!TextUtils.isEmpty(starttime)) {
            // The local start and end times are sent to the server under the gmtCreated names.
            mhashMap.put("gmtCreatedStart", starttime);//开始时间
        }
        if (!TextUtils.isEmpty(endtime)) {
            mhashMap.put("gmtCreatedEnd", endtime);//结束时间
        }
        OkgoUtils.get(HttpPath.OpenInsure, mhashMap, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                try {
                    // On page 1 the list is cleared only once the response arrives, so the earlier
                    // rows stay visible during the request.
                    if (page == 1) {
                        dataList.clear();
                    }
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                    List<InsurancePolicyBean> list = new ArrayList<>();
                    JSONObject object = new JSONObject(response);
                    JSONObject dataObject = object.optJSONObject("data");
                    // A missing "data" or "records" leaves list empty and falls through to the
                    // empty-state check.
                    JSONArray jsonArray = dataObject == null ? null : dataObject.optJSONArray("records");
                    if (jsonArray != null) {
                        Gson gson = new Gson();
                        list = gson.fromJson(jsonArray.toString(), new TypeToken<List<InsurancePolicyBean>>() {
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
                    // Runs after any append or clear so the adapter matches dataList.
                    insurancePolicyAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    // A parse failure is only logged, and no view is refreshed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                // The error message is shown; dataList, page and the filters stay as they were.
                toast(errorBean.msg);
            }
        });

    }


}
