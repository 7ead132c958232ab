/*
 * Shows a paged list of waybill records from the server with a freight total, filtered by a search
 * keyword and optional start and end dates. onCreate wires the list, the pull-to-refresh and
 * load-more gestures, the title-bar reset action and the date picker, then loads the first page.
 * Every filter change sets page back to 1 and calls getData. getData's callback clears the list
 * only for page 1, appends the new records and recomputes the total over everything loaded so far.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.YundanBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.adapter.StatisticalGoodDriverAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FreightActivity extends BaseActivity {


    @BindView(R.id.txt_start_time)
    TextView txtStartTime;
    @BindView(R.id.lay_start_time)
    LinearLayout layStartTime;
    @BindView(R.id.txt_end_time)
    TextView txtEndTime;
    @BindView(R.id.lay_end_time)
    LinearLayout layEndTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lay_no_data)
    LinearLayout layNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.free_price)
    TextView freePrice;
    /**
     * Sum of the practical delivery fees of every row in dataList; it is set back to 0 before each
     * recomputation so repeated loads do not count rows twice.
     */
    private double mtotalPrice = 0;
    StatisticalGoodDriverAdapter satisticalGoodDriverAdapter;
    TimePickerView pvTime;
    /**
     * Dates the picker opens on. They start as the current moment and return to it on reset, so an
     * unset bound opens the picker at today.
     */
    private Date startTime=new Date();
    private Date endTime=new Date() ;
    /**
     * Checked in the picker callback: when true, a selection clears the matching date filter
     * instead of applying the picked date. Each tap on a date row sets it to false before the
     * picker opens.
     */
    private boolean isclean = false;
    @BindView(R.id.icon_search)
    ImageView iconSearch;
    @BindView(R.id.search_count)
    EditText searchCount;
    /**
     * Keyword sent as searchInfo. It is read from the edit box only when the search icon is
     * tapped, so typing alone does not filter.
     */
    String search = "";

    /**
     * Date bounds in the form produced by getTime; when empty or null, the parameter is left out
     * of the request entirely.
     */
    String gmtCreatedStart;
    String gmtCreatedEnd;
    /**
     * Rows handed to the adapter; getData changes this same list in place and then calls
     * notifyDataSetChanged.
     */
    private List<YundanBean.DataBean.RecordsBean> dataList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freight);
        ButterKnife.bind(this);
        initTimePicker();
        // Reset clears both date labels, both date filters and the keyword, returns the picker
        // dates to now and reloads page 1 with no filters.
        setTitleWithRightText("运费统计", "重置", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startTime=new Date();
                txtStartTime.setText("开始时间");
                endTime=new Date();
                txtEndTime.setText("结束时间");
                gmtCreatedStart = "";
                gmtCreatedEnd = "";
                search = "";
                searchCount.setText("");
                page=1;
                getData();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        satisticalGoodDriverAdapter=new StatisticalGoodDriverAdapter(this,dataList);
        recyclerView.setAdapter(satisticalGoodDriverAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Pull-down restarts from page 1; getData's callback drops the old rows when that page
        // arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                getData();
                FreightActivity.this.refreshLayout.finishRefresh(true);
            }
        });
        // Load-more advances page before requesting, so the response is appended after the rows
        // already shown.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData();
                FreightActivity.this.refreshLayout.finishLoadMore(true);
            }
        });
        getData();
    }

    /**
     * Builds the query from the current page, page size, fixed status 5, keyword and whichever
     * date bounds are set, then requests HttpPath.yundan. All filters are read from fields, so
     * callers must update those fields before calling.
     */
    private void getData() {
        loading(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", page + "");
        params.put("pageSize", pagesize + "");
        params.put("status", 5 + "");
        params.put("searchInfo", search);
        if (!TextUtils.isEmpty(gmtCreatedStart)) {
            params.put("gmtCreatedStart",gmtCreatedStart);
        }
        if (!TextUtils.isEmpty(gmtCreatedEnd)){
            params.put("gmtCreatedEnd", gmtCreatedEnd);
        }
        OkgoUtils.get(HttpPath.yundan, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String jsonStr) {
                loading(false);
                try {
                    // Clearing here, rather than before the request, keeps the previous rows on
                    // screen until the first page has arrived.
                    if (page == 1) {
                        dataList.clear();
                    }

                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    YundanBean yundanBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), YundanBean.class);
                    // A page with null or empty records adds nothing, so a load-more past the last
                    // page leaves the list unchanged.
                    if (yundanBean.getData().getRecords()!=null&&yundanBean.getData().getRecords().size()>0){
                        dataList.addAll(yundanBean.getData().getRecords());
                    }
                    if (dataList.size() > 0) {

                        layNoData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // The total is rebuilt over every loaded row, not just this page. For rows
                        // with fees "12.5", "7" and an empty string, the empty fee is skipped, the
                        // sum is 19.5, and the label shows 合计：19.50.
                        mtotalPrice=0;
                        for (int i = 0; i < dataList.size(); i++) {
                            if (!TextUtils.isEmpty(dataList.get(i).getDeliveryFeePractical())) {
                                mtotalPrice = mtotalPrice + Double.parseDouble(dataList.get(i).getDeliveryFeePractical());
                            }
                        }
                        // The #0.00 pattern forces two decimals and at least one integer digit, so
                        // 0.5 shows as 0.50.
                        DecimalFormat fnum  =   new DecimalFormat("#0.00");
                        String mPrice = fnum.format(mtotalPrice);
                        freePrice.setText("合计："+mPrice);
                    } else {
                        layNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        mtotalPrice=0;
                        freePrice.setText("合计：0.00");
                    }
                    satisticalGoodDriverAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean problem) {
                loading(false);
                toast(problem.msg);
            }
        });
    }

    /**
     * Handles the two date rows and the search icon; the generated view binding routes clicks on
     * those three ids here.
     */
    @OnClick({R.id.lay_start_time, R.id.lay_end_time,R.id.icon_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_search://搜索
                search = searchCount.getText().toString();
                page = 1;
                getData();
                break;
            case R.id.lay_start_time://开始时间
                // The picker opens on the last chosen start date, or on today if none is set.
                // Passing the tapped view to show lets onTimeSelect tell which bound is being
                // edited.
                if (pvTime != null) {
                    isclean = false;
                    Calendar calendar=Calendar.getInstance();
                    calendar.setTime(startTime);
                    pvTime.setDate(calendar);
                    pvTime.show(view);
                }
                break;
            case R.id.lay_end_time://结束时间
                if (pvTime != null) {
                    isclean = false;
                    Calendar calendar=Calendar.getInstance();
                    calendar.setTime(endTime);
                    pvTime.setDate(calendar);
                    pvTime.show(view);
                }
                break;

        }
    }

    /**
     * 时间控件
     */
    private void initTimePicker() {
        //时间选择器


        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            // The picker shows only year, month and day. The view v is the one given to show: the
            // start row sets the start bound, any other view sets the end bound, and either way
            // the list reloads from page 1.
            @Override
            public void onTimeSelect(Date date, View v) {

                if (v.getId() == R.id.lay_start_time) {
                    // When isclean is set, the start filter and its label are cleared instead of
                    // taking the picked date.
                    if (isclean){
                        startTime = new Date();
                        txtStartTime.setText("开始时间");
                        gmtCreatedStart = "";
                        page = 1;
                        getData();
                    }else {
                        startTime = date;
                        txtStartTime.setText(getTime(date));
                        gmtCreatedStart = getTime(date);
                        page = 1;
                        getData();
                    }

                } else {
                    // The same clear-or-apply choice, for the end bound.
                    if (isclean){
                        endTime = new Date();
                        txtEndTime.setText("结束时间");
                        gmtCreatedEnd = "";
                        page = 1;
                        getData();
                    }else {
                        endTime = date;
                        txtEndTime.setText(getTime(date));
                        gmtCreatedEnd = getTime(date);
                        page = 1;
                        getData();
                    }
                }

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("选择时间")
                .build();


    }



    /**
     * Formats the date as a four-digit year, two-digit month and two-digit day joined by hyphens.
     * The same string is shown in the label and sent as the filter, so the server receives whole
     * days with no time part.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }



}
