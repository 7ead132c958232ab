/*
 * Shows a paged list of the driver's vehicle repair applications, filtered by one of four status
 * tabs, and opens a detail or follow-up screen for any row. onCreate binds the views, initView
 * gathers the tab labels and underlines into two parallel lists, and initData attaches the adapter
 * and the pull listeners before the first fetch. Every fetch reads the shared page and status
 * fields, so tab clicks, refresh and load-more each set those fields first and then call getData.
 * A page-1 response replaces the list and later pages append to it. Coming back from an apply
 * screen with the expected result code reloads from page 1.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.VehicleMaintenanceBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.RepairMaintenanceApplyActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.UserDetailsVehicleMaintenanceActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.adapter.VehicleMaintenanceAdapter;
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
 * Implements the adapter's callback interface so rows can call GoDetail and GoUp on this screen.
 */
public class BusRepairActivity extends BaseActivity implements VehicleMaintenanceAdapter.VehicleMaintenanceInterface {

    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_all_view)
    View tvAllView;
    @BindView(R.id.tv_examine)
    TextView tvExamine;
    @BindView(R.id.tv_examine_view)
    View tvExamineView;
    @BindView(R.id.tv_adopt)
    TextView tvAdopt;
    @BindView(R.id.tv_adopt_view)
    View tvAdoptView;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_refuse_view)
    View tvRefuseView;
    @BindView(R.id.LL2)
    LinearLayout LL2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lay_no_data)
    LinearLayout layNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_apply)
    TextView tvApply;

    /**
     * tvS and viewS are index-aligned: 0 is the all tab, 1 examine, 2 adopt and 3 refuse. These
     * are the same indices updataView takes.
     */
    private List<TextView> tvS;
    private List<View> viewS;

    /**
     * Starts at 3, so the first load is unfiltered. The tab clicks set it to 0, 1 or 2, and those
     * values are sent as the filter.
     */
    private int status = 3;
    VehicleMaintenanceAdapter vehicleMaintenanceAdapter;

    /**
     * Handed to the adapter at construction and only ever cleared or appended to, never
     * reassigned.
     */
    private List<VehicleMaintenanceBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair);
        // Binding must follow setContentView so that recyclerView and refreshLayout are set before
        // initData uses them.
        ButterKnife.bind(this);
        setTitle("车辆维修");
        initView();
        initData();
    }

    private void initView() {
        tvS = new ArrayList<>();
        viewS = new ArrayList<>();
        // The order of these adds fixes each tab's index in tvS and viewS.
        tvS.add((TextView) findViewById(R.id.tv_all));
        tvS.add((TextView) findViewById(R.id.tv_examine));
        tvS.add((TextView) findViewById(R.id.tv_adopt));
        tvS.add((TextView) findViewById(R.id.tv_refuse));

        viewS.add(findViewById(R.id.tv_all_view));
        viewS.add(findViewById(R.id.tv_examine_view));
        viewS.add(findViewById(R.id.tv_adopt_view));
        viewS.add(findViewById(R.id.tv_refuse_view));
    }

    private void initData() {
        vehicleMaintenanceAdapter = new VehicleMaintenanceAdapter(this, dataList);
        vehicleMaintenanceAdapter.setVehicleMaintvenanceInterface(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(vehicleMaintenanceAdapter);
        // The first fetch runs before the pull listeners exist, using the current page and status
        // 3.
        getData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Resetting to 1 makes the response clear the list instead of appending to it.
                page = 1;
                getData();
                // The indicator is closed as soon as the request is sent. The success callback
                // closes it again.
                refreshLayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Advances before fetching so the response is appended. For example, page 2 adds
                // the next pagesize records after page 1's.
                page++;
                getData();
                refreshLayout.finishLoadMore(true);
            }
        });
    }

    /**
     * Sends pageNum, an optional status and pageSize as an asynchronous GET. On success it turns
     * data.records into beans, merges them into dataList by page and switches between the list and
     * the empty view. On failure it only hides the loading state and shows the message, leaving
     * the list as it was.
     */
    private void getData() {
        loading(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", page + "");
        // status 3 means "all", so no filter is sent
        if (status != 3) {
            params.put("status", status + "");
        }

        params.put("pageSize", pagesize + "");
        OkgoUtils.get(HttpPath.VehicleRepairApply, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                try {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                    // Starts empty, so a response without "data" adds nothing. On page 1 that
                    // still clears the list and shows the empty view.
                    List<VehicleMaintenanceBean> dataList1 = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("data")) {
                        // If data is not an object or records is missing, these calls throw
                        // JSONException. It is caught below and the list is left unchanged.
                        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("records");
                        dataList1 = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<VehicleMaintenanceBean>>() {
                        }.getType());
                    }

                    // For example, page 1 with 10 records gives 10 rows, page 2 with 10 gives 20,
                    // and an empty page 3 keeps 20.
                    if (page == 1) {
                        dataList.clear();
                    }
                    if (dataList1 != null && dataList1.size() > 0) {
                        dataList.addAll(dataList1);
                    }
                    // Visibility is based on the accumulated list rather than this response, so an
                    // empty later page keeps the rows on screen.
                    if (dataList.size() > 0) {
                        layNoData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        layNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    vehicleMaintenanceAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean error) {
                // This path does not call finishRefresh or finishLoadMore.
                loading(false);
                if (page > 1) {
                    page--;
                }
                toast(error.msg);
            }
        });
    }

    /**
     * Each tab resets to page 1, sets status, highlights its index and refetches. Status and tab
     * index differ: all is 3/0, examine 0/1, adopt 1/2 and refuse 2/3.
     */
    @OnClick({R.id.tv_all, R.id.tv_examine, R.id.tv_adopt, R.id.tv_refuse, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                page = 1;
                status = 3;
                updataView(0);
                getData();
                break;
            case R.id.tv_apply:
                // Uses the same request code as GoUp, so both returns are handled by
                // onActivityResult.
                startActivityForResult(new Intent(this, RepairApplyActivity.class), 4567);
                break;
            case R.id.tv_examine:
                page = 1;
                status = 0;
                updataView(1);
                getData();
                break;
            case R.id.tv_adopt:
                page = 1;
                status = 1;
                updataView(2);
                getData();
                break;
            case R.id.tv_refuse:
                page = 1;
                status = 2;
                updataView(3);
                getData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when both codes match. Any other result, such as leaving the screen with no
        // result, keeps the list as it is.
        if (resultCode == 7654 && requestCode == 4567) {
            // The current status filter is kept. Only the rows and the page are reset.
            dataList.clear();
            vehicleMaintenanceAdapter.notifyDataSetChanged();
            page = 1;
            getData();
        }
    }

    /**
     * Colours the selected tab's text and underline red, and gives every other tab a white
     * underline and grey text. An i outside 0 to 3 leaves no tab highlighted, and the fixed 4
     * matches the sizes of both lists.
     */
    private void updataView(int i) {
        for (int index = 0; index < 4; index++) {
            if (i == index) {
                viewS.get(index).setBackgroundColor(getResources().getColor(R.color.colorred));
                tvS.get(index).setTextColor(getResources().getColor(R.color.colorred));
            } else {
                viewS.get(index).setBackgroundColor(getResources().getColor(R.color.white));
                tvS.get(index).setTextColor(getResources().getColor(R.color.dlgrey));
            }
        }
    }


    @Override
    public void GoDetail(VehicleMaintenanceBean bean) {
        Intent intent = new Intent(this, UserDetailsVehicleMaintenanceActivity.class);
        intent.putExtra("code", bean.getCode());
        startActivity(intent);
    }

    @Override
    public void GoUp(VehicleMaintenanceBean bean) {
        Intent intent = new Intent(this, RepairMaintenanceApplyActivity.class);
        intent.putExtra("code", bean.getCode());
        startActivityForResult(intent, 4567);
    }
}
