/*
 * Lists the user's withdrawal records page by page, filtered by a status tab and an optional date
 * range, and lets the user confirm or re-query a withdrawal from a row. onCreate builds one
 * fragment per title for the ViewPager and SlidingTabLayout. Then inintview loads page 1 and
 * picker builds the shared date picker. Tab selection, date picks, the clear button,
 * pull-to-refresh and load-more each adjust page, status or the dates and call getData, which
 * sends only the filters that are set. Confirming takes two steps: getMobileReset requests an SMS
 * code and opens WangShangDialog, whose click calls putConfim with the entered code, after which
 * the list reloads from page 1.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.UserWithdrawalRecordBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.View.WangShangDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.SimpleCardFragment;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.ViewFindUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.adapter.UserWithdrawalRecordAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserWithdrawalRecordActivity extends BaseActivity implements OnTabSelectListener {
    /**
     * Held as yyyy-MM-dd strings from getTime; an empty or null value means no date filter, and
     * the clear button resets both to empty.
     */
    String withdrawApplyDateStart, withdrawFinishDateEnd;//申请日期、完成日期
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lay_no_data)
    LinearLayout layNoData;
    UserWithdrawalRecordAdapter userWithdrawalRecordAdapter;

    @BindView(R.id.txt_strt_time)
    TextView txtStrtTime;
    @BindView(R.id.txt_end_time)
    TextView txtEndTime;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shared with the adapter by reference, and also read by the row click handler so that a row
     * position maps to that record's code.
     */
    private List<UserWithdrawalRecordBean.DataBean.RecordsBean> dataList = new ArrayList<>();

    WangShangDialog wangShangDialog;
    SlidingTabLayout tabLayout_3;
    /**
     * Null until a tab is selected; getData omits the status parameter while it is null or empty,
     * so the first load is unfiltered.
     */
    private String status;//提现状态

    /**
     * Index order must match the status codes in onTabSelect: position 0 is all records, position
     * 1 is WAIT_AUDIT, and so on up to position 6 for FAIL.
     */
    private final String[] mTitles = {"全部", "待审核", "已审核", "驳回", "处理中", "成功", "失败"};
    /**
     * Filled with one SimpleCardFragment per title in onCreate, so MyPagerAdapter's page count
     * equals the seven titles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private MyPagerAdapter Adapter;

    @OnClick({R.id.txt_strt_time, R.id.txt_end_time, R.id.txt_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_strt_time:
                AppUtils.hideKeyBord(this);
                // xuanze tells the shared picker's callback which date to fill: 0 for the start
                // date, 1 for the end date.
                xuanze = 0;
                // mPvTime is created by picker() during onCreate, so it exists by the time a click
                // arrives.
                mPvTime.show();
                break;
            case R.id.txt_end_time:
                AppUtils.hideKeyBord(this);
                xuanze = 1;
                mPvTime.show();
                break;
            case R.id.txt_clear:
                withdrawApplyDateStart = "";
                txtStrtTime.setText("开始时间");
                withdrawFinishDateEnd = "";
                txtEndTime.setText("结束时间");
                // Clearing the dates starts again from page 1, so the unfiltered reply replaces
                // the list.
                page = 1;
                getData();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_only_listview);
        ButterKnife.bind(this);
        setTitle("提现记录");

        /*********************TabLayout*************************/
        for (String title : mTitles) {
            mFragments.add(SimpleCardFragment.getInstance(title));
        }
        View decorView = getWindow().getDecorView();
        ViewPager vp = ViewFindUtils.find(decorView, R.id.vp);
        Adapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(Adapter);

        /** with ViewPager */
        tabLayout_3 = ViewFindUtils.find(decorView, R.id.tl_3);
        tabLayout_3.setViewPager(vp);
        tabLayout_3.setOnTabSelectListener(this);

        // inintview must come after ButterKnife.bind because it uses the bound list and refresh
        // views.
        inintview();
        picker();
    }

    /*************************TabLayout监听*****************************/
    @Override
    public void onTabSelect(int position) {
        // Hides the empty view straight away; getData shows it again if the filtered reply leaves
        // the cleared list empty.
        layNoData.setVisibility(View.GONE);
        // A new filter must start at page 1 so that getData clears the rows from the previous tab.
        page = 1;
        // Example: selecting position 3 ("驳回") sets status to REJECT, which getData sends as the
        // status parameter; position 0 or any unknown position sends no status.
        if (position == 0) {
            status = "";
        } else if (position == 1) {
            status = "WAIT_AUDIT";
        } else if (position == 2) {
            status = "AUDITED";
        } else if (position == 3) {
            status = "REJECT";
        } else if (position == 4) {
            status = "DEALING";
        } else if (position == 5) {
            status = "SUCCESS";
        } else if (position == 6) {
            status = "FAIL";
        } else {
            status = "";
        }
        getData();
    }

    @Override
    public void onTabReselect(int position) {
    }

    //时间选择器
    private TimePickerView mPvTime;

    private void picker() {
        // Builds one date picker shared by both date fields. Only year, month and day are enabled,
        // matching getTime's yyyy-MM-dd output, and each pick reloads from page 1 with the new
        // bound.
        mPvTime = new TimePickerBuilder(UserWithdrawalRecordActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // If xuanze is neither 0 nor 1, no date changes, but the list still reloads.
                if (xuanze == 0) {
                    withdrawApplyDateStart = getTime(date);
                    txtStrtTime.setText(withdrawApplyDateStart);
                } else if (xuanze == 1) {
                    withdrawFinishDateEnd = getTime(date);
                    txtEndTime.setText(withdrawFinishDateEnd);
                }
                page = 1;
                getData();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .build();

    }

    /**
     * Defaults to 0, and each date field's click sets it, so a pick fills whichever date field was
     * tapped last.
     */
    private int xuanze = 0;

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // A new formatter is made on each call; it produces zero-padded year-month-day text, the
        // form that getData sends as gmtCreatedStart and gmtCreatedEnd.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void inintview() {

        userWithdrawalRecordAdapter = new UserWithdrawalRecordAdapter(this, dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(userWithdrawalRecordAdapter);
        // A child click in a row uses the record's code at the clicked position: the pay button
        // starts the SMS confirmation flow, and the refresh button re-queries that single
        // withdrawal.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final String code = dataList.get(position).getCode();
                if (view.getId() == R.id.txt_dakuan) {//打款
                    getMobileReset(code);
                } else if (view.getId() == R.id.txt_shuxin) {//刷新
                    putwithdrawQuery(code);
                }
            }
        });
        page = 1;
        getData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getData();
                refreshLayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more asks for the next page, e.g. page 2 after the first load, and getData
                // appends it because page is no longer 1.
                page++;
                getData();
                refreshLayout.finishLoadMore(true);
            }
        });
    }

    //提现申请重置短信验证码
    private void getMobileReset(final String code) {
        // Both callbacks end this loading state, and on success it ends before the dialog appears.
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        OkgoUtils.put(HttpPath.MybankWithdrawWithdrawApply, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                // The dialog's click handler reads the SMS code from the clicked view's tag and
                // passes it on; the loading state it starts is ended by putConfim's callbacks.
                wangShangDialog = new WangShangDialog(UserWithdrawalRecordActivity.this, R.style.CustomDialog, null, code, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        wangShangDialog.dismiss();
                        loading(true);
                        putConfim(code, (String) view.getTag());
                    }
                });
                wangShangDialog.show();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                toast(bean.msg);
                loading(false);
            }
        });
    }

    private void getData() {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", pagesize + "");
        if (!TextUtils.isEmpty(status)) {
            map.put("status", status);
        }
        // Each date filter is sent only when it is set, so either bound can be used alone.
        if (!TextUtils.isEmpty(withdrawApplyDateStart)) {
            map.put("gmtCreatedStart", withdrawApplyDateStart);
        }
        if (!TextUtils.isEmpty(withdrawFinishDateEnd)) {
            map.put("gmtCreatedEnd", withdrawFinishDateEnd);
        }
        OkgoUtils.get(HttpPath.MybankWithdraw, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                try {
                    // Clearing happens inside the success callback, so the old rows stay visible
                    // until a reply arrives.
                    if (page == 1) {
                        dataList.clear();
                    }
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                    List<UserWithdrawalRecordBean.DataBean.RecordsBean> list = new ArrayList<>();
                    JSONObject object = new JSONObject(response);
                    JSONObject data = object.optJSONObject("data");
                    // A missing data or records field leaves list empty, so a first page with no
                    // records shows the empty layout.
                    JSONArray array = data == null ? null : data.optJSONArray("records");
                    if (array != null) {
                        list = new Gson().fromJson(array.toString(), new TypeToken<List<UserWithdrawalRecordBean.DataBean.RecordsBean>>() {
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

                    userWithdrawalRecordAdapter.notifyDataSetChanged();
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

    //短信验证码确认提现申请
    private void putConfim(final String code, String smsCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("smsCode", smsCode);
        OkgoUtils.put(HttpPath.MybankWithdrawWithdrawConfirm, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                // After confirmation the list reloads from page 1, replacing all rows shown.
                page = 1;
                getData();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                loading(false);
                toast(bean.msg);
            }
        });
    }

    //提现申请刷新
    private void putwithdrawQuery(final String codes) {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        // The single code is sent under the plural key codes.
        map.put("codes", codes);
        OkgoUtils.put(HttpPath.MybankWithdrawWithdrawQuery, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                toast("刷新成功");
                page = 1;
                getData();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                loading(false);
                toast(bean.msg);
            }
        });
    }

    /*******************ViewPagerAdapter***********************/
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Seven pages, one per entry in mTitles, so the index that getPageTitle uses on
            // mTitles stays in bounds.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
