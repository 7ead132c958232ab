/*
 * Shows the signed-in user's waybills as a paged list from the server, filtered by seven status
 * tabs, with per-row action buttons. onCreate builds the tabs and pager, wires the list through
 * setAdapter, then starts either initData or initCancelledData. Every load shares the fields page
 * and num (the current filter) and the adapter mAdapter. A load on page 1 replaces the list, later
 * pages append, and each response also refreshes the count badge on every tab. Row actions open
 * other screens with request code 7788; a result of 8877, or a successful cancel, confirm or
 * payment-reminder request, reloads from page 1.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Waybill;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.YundanBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.User.ComplaintActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.YunDanActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringTestback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.View.MyDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.PingJiaOrderActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.ViewHolder;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.ToolAlert;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen controller: it is its own tab listener, so onTabSelect switches the filter and
 * reloads. It hosts the list adapter, the popups and the network calls that change a waybill.
 */
public class WaybillActivity extends BaseActivity implements OnTabSelectListener {


    /**
     * Pull-to-refresh list with load-more paging, bound by ButterKnife in onCreate before
     * setAdapter uses it.
     */
    @BindView(R.id.lRrcyclerView)
    LRecyclerView lRrcyclerView;

    /**
     * Empty-state placeholder, shown when page 1 returns no records or when loading() finds no
     * stored token; hidden on every tab switch.
     */
    @BindView(R.id.default_img)
    LinearLayout default_img;

    /**
     * 1-based page number sent as pageNum. Fresh loads reset it to 1 and load-more increments it
     * before the request; a failed request on a later page steps it back, so the next load-more
     * asks for the same page again.
     */
    int page = 1;
    /**
     * Sent as pageSize and also used as the end-of-data test: a page with fewer records than this
     * marks the list as having no more.
     */
    int pagesize = 10;
    /**
     * Kept in a field so the dialog's own confirm listener can dismiss it after sending the
     * payment reminder.
     */
    private MyDialog myDialog;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private Context mContext = this;
    Intent intent;
    YundanAdapter mAdapter;
    private PopupWindow popupWindow;
    /**
     * Pager adapter over mFragments and mTitles; the tab layout reads its page titles from it.
     */
    private MyPagerAdapter Adapter;


    /**
     * Seven tab titles. A tab's index doubles as its status filter (index 0 sends an empty status,
     * index 6 switches to the cancelled query) and as the badge index that both loaders pass to
     * showMsg and hideMsg.
     */
    private final String[] mTitles = {
            "全部", "待运输", "运输中", "待结算"
            , "待打款", "已完成", "已取消"
    };
    /**
     * Current filter as a string: "" for the all tab, "1" to "5" for a status, and "6" for the
     * cancelled list. Item clicks, row binding and both listeners branch on it.
     */
    String num = "";
    /**
     * One fragment per title, filled in onCreate before the pager adapter is set, so getCount
     * reports seven pages.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<YundanBean.DataBean.RecordsBean> beanList = new ArrayList<>();

    /**
     * Remark field of the confirm popup, kept as a field so the popup's button listeners can read
     * it when clicked.
     */
    EditText et_miao;
    /**
     * This field and the six below hold the seven badge counts as strings, in tab order 0 to 6,
     * overwritten by each successful load.
     */
    String quan;
    String yi;
    String er;
    String san;
    String si;
    String wu;
    String liu;
    /**
     * Seven-tab strip bound to the pager; both loaders also use it for badge updates.
     */
    SlidingTabLayout tabLayout_3;

    /**
     * Order matters here: ButterKnife must bind before setAdapter touches lRrcyclerView, and
     * setAdapter must run before any load, because the success callbacks call mAdapter.clear and
     * addAll.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waybill);

        ButterKnife.bind(this);
        // Builds one fragment per title so pager pages and tab titles share the same indices.
        for (String title : mTitles) {
            mFragments.add(SimpleCardFragment.getInstance(title));
        }
        View decorView = getWindow().getDecorView();
        ViewPager vp = ViewFindUtils.find(decorView, R.id.vp);
        Adapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(Adapter);

         tabLayout_3 = ViewFindUtils.find(decorView, R.id.tl_3);
        tabLayout_3.setViewPager(vp);
        tabLayout_3.setOnTabSelectListener(this);
        // An incoming extra "flag" of 6 opens the screen on the cancelled tab; any other value, or
        // none (default 0), opens the all tab.
        flag = getIntent().getIntExtra("flag", 0);
        setAdapter();
        page = 1;
        // On the cancelled entry, num is set to "6" and the cancelled query is started here
        // directly, so the first request matches the selected tab.
        if (flag == 6) {
            tabLayout_3.setCurrentTab(6);
            num="6";
            initCancelledData();
        } else {
            num = "";
            initData();
        }


    }


    /**
     * Every back-key event, whether key-down, repeat or key-up, goes through the same path: close
     * the loading spinner, finish, and return true. Back is therefore consumed and never reaches
     * the superclass.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                loading(false);
                finish();
            } else {
                loading(false);
                finish();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Value of the "flag" extra read in onCreate; only 6 changes the start-up tab and query.
     */
    int flag = 0;

    /**
     * With no stored "token", it shows the empty placeholder and leaves the spinner alone, so
     * calls made then neither open nor close it. Otherwise b opens or closes the spinner, and both
     * are skipped once the activity is finishing.
     */
    @Override
    public void loading(boolean b) {
        if (MyPreferenceManager.getString("token", "").isEmpty()) {
            default_img.setVisibility(View.VISIBLE);
        } else if (b) {
            if (!isFinishing())
                ToolAlert.loading(this);
        } else {
            if (!isFinishing())
                ToolAlert.closeLoading();
        }
    }

    /**
     * Closes the spinner directly, without the token check in loading(), so a spinner never
     * outlives the visible screen.
     */
    @Override
    protected void onStop() {
        super.onStop();
        ToolAlert.closeLoading();
    }

    /**
     * Only the back view is bound, and it simply finishes the activity.
     */
    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Clears the placeholder and the no-more state, resets to page 1 and maps the tab index to
     * num. For example, position 3 becomes "3" and initData sends status=3, position 0 becomes ""
     * for all statuses, and position 6 runs the cancelled query.
     */
    @Override
    public void onTabSelect(int position) {
        default_img.setVisibility(View.GONE);
        lRrcyclerView.setNoMore(false);
        page = 1;
        num = position + "";
        if ("6".equals(num)) {
            initCancelledData();
        } else if ("0".equals(num)) {
            num = "";
            initData();

        } else {
            initData();

        }

    }

    /**
     * Reselecting the current tab does nothing; reloading is left to pull-to-refresh.
     */
    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Serves fragments and titles by index from the activity's two lists, so those lists must stay
     * the same length and in the same order.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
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

    /**
     * Loads one page of cancelled waybills: the same list endpoint as initData, but with deleted=1
     * and no status parameter. The response is handled the same way, except that badge counts come
     * from numeric getters (the total uses getTotal) and errors show a toast.
     */
    private void initCancelledData() {
        loading(true);
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("pageNum", page + "");
        parmas.put("pageSize", pagesize + "");
        parmas.put("deleted", "1");
        OkgoUtils.get(HttpPath.yundan, parmas, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                try {
                    // The list is cleared only for page 1, so a refresh or tab switch replaces the
                    // rows while load-more appends to them.
                    if (page == 1) {
                        mAdapter.clear();
                    }

                    // The raw response is turned into a JSONObject and back to a string before
                    // Gson maps it; a body that is not a JSON object throws JSONException, which
                    // is only logged.
                    JSONObject object = new JSONObject(response);
                    YundanBean yundanBean = GsonUtil.gsonIntance().gsonToBean(object.toString(), YundanBean.class);
                    // For each tab index a badge appears only when its count is non-empty and not
                    // "0". For example, yi = "12" shows 12 on tab 1 with a 10 margin, while "0"
                    // hides tab 1's badge.
                    if (yundanBean.getData().getSumObject() != null) {
                        quan = yundanBean.getData().getSumObject().getTotal() + "";
                        yi = yundanBean.getData().getSumObject().getWaitTrans() + "";
                        er = yundanBean.getData().getSumObject().getOnTrans() + "";
                        san = yundanBean.getData().getSumObject().getWaitSettle() + "";
                        si = yundanBean.getData().getSumObject().getWaitPay() + "";
                        wu = yundanBean.getData().getSumObject().getFinishedTrans() + "";
                        liu = yundanBean.getData().getSumObject().getCancelTrans() + "";
                        if (!TextUtils.isEmpty(quan) && !"0".equals(quan)) {
                            tabLayout_3.showMsg(0, Integer.parseInt(quan));
                            tabLayout_3.setMsgMargin(0, 0, 10);
                        } else {
                            tabLayout_3.hideMsg(0);
                        }
                        if (!TextUtils.isEmpty(yi) && !"0".equals(yi)) {
                            tabLayout_3.showMsg(1, Integer.parseInt(yi));
                            tabLayout_3.setMsgMargin(1, 0, 10);
                        } else {
                            tabLayout_3.hideMsg(1);
                        }
                        if (!TextUtils.isEmpty(er) && !"0".equals(er)) {
                            tabLayout_3.showMsg(2, Integer.parseInt(er));
                            tabLayout_3.setMsgMargin(2, 0, 10);
                        } else {
                            tabLayout_3.hideMsg(2);
                        }
                        if (!TextUtils.isEmpty(san) && !"0".equals(san)) {
                            tabLayout_3.showMsg(3, Integer.parseInt(san));
                            tabLayout_3.setMsgMargin(3, 0, 10);
                        } else {
                            tabLayout_3.hideMsg(3);
                        }
                        if (!TextUtils.isEmpty(si) && !"0".equals(si)) {
                            tabLayout_3.showMsg(4, Integer.parseInt(si));
                            tabLayout_3.setMsgMargin(4, 0, 10);
                        } else {
                            tabLayout_3.hideMsg(4);
                        }
                        if (!TextUtils.isEmpty(wu) && !"0".equals(wu)) {
                            tabLayout_3.showMsg(5, Integer.parseInt(wu));
                            tabLayout_3.setMsgMargin(5, 0, 10);
                        } else {
                            tabLayout_3.hideMsg(5);
                        }
                        if (!TextUtils.isEmpty(liu) && !"0".equals(liu)) {
                            tabLayout_3.showMsg(6, Integer.parseInt(liu));
                            tabLayout_3.setMsgMargin(6, 0, 10);
                        } else {
                            tabLayout_3.hideMsg(6);
                        }

                    }
                    // A non-empty page is appended. If it holds fewer than pagesize rows, say 7 of
                    // 10, it is the last page, so no-more is set; a full page of 10 leaves
                    // load-more enabled.
                    if (yundanBean.getData().getRecords() != null && yundanBean.getData().getRecords().size() != 0) {

                        mAdapter.addAll(yundanBean.getData().getRecords());
                        if (yundanBean.getData().getRecords().size() < pagesize) {
                            lRrcyclerView.setNoMore(true);
                        } else {
                            lRrcyclerView.setNoMore(false);
                        }
                        default_img.setVisibility(View.GONE);
                    } else {
                        // An empty result on page 1 means nothing to show, so the placeholder
                        // appears; on a later page it only means the end of data was reached.
                        if (page == 1) {
                            default_img.setVisibility(View.VISIBLE);
                        } else {
                            lRrcyclerView.setNoMore(true);
                        }

                    }
                    // Ends the refresh or load-more indicator started by the list.
                    lRrcyclerView.refreshComplete(pagesize);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Steps page back (page 1 is never decremented) so a failed load-more can be retried,
            // ends the indicator and shows the server message.
            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                if (page > 1) {
                    page = page - 1;
                }
                lRrcyclerView.refreshComplete(pagesize);
                Toast.makeText(mContext, errorBean.msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Any screen started with 7788 that returns 8877 triggers a reload from page 1 with initData
     * and the current num as status.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 7788:
                switch (resultCode) {
                    case 8877:
                        lRrcyclerView.setNoMore(false);
                        page = 1;
                        initData();
                        break;
                }
                break;
        }

    }

    /**
     * Loads one page for the current filter, sending num as status ("" for the all tab). Here the
     * badge counts are read as strings directly, and the total comes from getAllTrans.
     */
    private void initData() {
        loading(true);
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("pageNum", page + "");
        parmas.put("pageSize", pagesize + "");
        parmas.put("status", num);
        OkgoUtils.get(HttpPath.yundan, parmas, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                try {
                    // Clears only on page 1, matching the replace-versus-append rule of the
                    // cancelled loader.
                    if (page == 1) {
                        mAdapter.clear();
                    }

                    JSONObject object = new JSONObject(response);
                    YundanBean yundanBean = GsonUtil.gsonIntance().gsonToBean(object.toString(), YundanBean.class);
                    if (yundanBean.getData().getSumObject() != null) {
                        quan = yundanBean.getData().getSumObject().getAllTrans();
                        yi = yundanBean.getData().getSumObject().getWaitTrans();
                        er = yundanBean.getData().getSumObject().getOnTrans();
                        san = yundanBean.getData().getSumObject().getWaitSettle();
                        si = yundanBean.getData().getSumObject().getWaitPay();
                        wu = yundanBean.getData().getSumObject().getFinishedTrans();
                        liu = yundanBean.getData().getSumObject().getCancelTrans();
                        // Same badge rule as the cancelled loader: a count shows on its tab unless
                        // it is empty or "0".
                        if (!TextUtils.isEmpty(quan) && !"0".equals(quan)) {
                            tabLayout_3.showMsg(0, Integer.parseInt(quan));
                            tabLayout_3.setMsgMargin(0, 0, 10);
                        } else {
                            tabLayout_3.hideMsg(0);
                        }
                        if (!TextUtils.isEmpty(yi) && !"0".equals(yi)) {
                            tabLayout_3.showMsg(1, Integer.parseInt(yi));
                            tabLayout_3.setMsgMargin(1, 0, 10);
                        } else {
                            tabLayout_3.hideMsg(1);
                        }
                        if (!TextUtils.isEmpty(er) && !"0".equals(er)) {
                            tabLayout_3.showMsg(2, Integer.parseInt(er));
                            tabLayout_3.setMsgMargin(2, 0, 10);
                        } else {
                            tabLayout_3.hideMsg(2);
                        }
                        if (!TextUtils.isEmpty(san) && !"0".equals(san)) {
                            tabLayout_3.showMsg(3, Integer.parseInt(san));
                            tabLayout_3.setMsgMargin(3, 0, 10);
                        } else {
                            tabLayout_3.hideMsg(3);
                        }
                        if (!TextUtils.isEmpty(si) && !"0".equals(si)) {
                            tabLayout_3.showMsg(4, Integer.parseInt(si));
                            tabLayout_3.setMsgMargin(4, 0, 10);
                        } else {
                            tabLayout_3.hideMsg(4);
                        }
                        if (!TextUtils.isEmpty(wu) && !"0".equals(wu)) {
                            tabLayout_3.showMsg(5, Integer.parseInt(wu));
                            tabLayout_3.setMsgMargin(5, 0, 10);
                        } else {
                            tabLayout_3.hideMsg(5);
                        }
                        if (!TextUtils.isEmpty(liu) && !"0".equals(liu)) {
                            tabLayout_3.showMsg(6, Integer.parseInt(liu));
                            tabLayout_3.setMsgMargin(6, 0, 10);
                        } else {
                            tabLayout_3.hideMsg(6);
                        }

                    }
                    // Same paging rule: a page shorter than pagesize marks the end of data, and an
                    // empty first page shows the placeholder.
                    if (yundanBean.getData().getRecords() != null && yundanBean.getData().getRecords().size() != 0) {

                        mAdapter.addAll(yundanBean.getData().getRecords());
                        if (yundanBean.getData().getRecords().size() < pagesize) {
                            lRrcyclerView.setNoMore(true);
                        } else {
                            lRrcyclerView.setNoMore(false);
                        }
                        default_img.setVisibility(View.GONE);
                    } else {
                        if (page == 1) {
                            default_img.setVisibility(View.VISIBLE);
                        } else {
                            lRrcyclerView.setNoMore(true);
                        }

                    }
                    lRrcyclerView.refreshComplete(pagesize);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Unlike the cancelled loader, a failure here shows no toast; it only rolls back page
            // and ends the indicator.
            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                if (page > 1) {
                    page = page - 1;
                }
                lRrcyclerView.refreshComplete(pagesize);
            }
        });
    }

    /**
     * Wraps YundanAdapter in the list library's adapter and installs the item-click, refresh and
     * load-more listeners. All of them read num at event time, so they follow whichever tab is
     * current.
     */
    public void setAdapter() {
        mAdapter = new YundanAdapter(this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows on the cancelled tab do nothing when tapped; on other tabs the row's code
                // is passed to the detail screen.
                if (!"6".equals(num)) {
                    String code = mAdapter.getDataList().get(position).getCode();
                    intent = new Intent(WaybillActivity.this, YunDanActivity.class);
                    intent.putExtra("code", code);
                    startActivity(intent);
                }
            }
        });
        // Pull-to-refresh repeats the tab dispatch of onTabSelect from page 1, with "6" going to
        // the cancelled query and "0" normalised to "".
        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                lRrcyclerView.setNoMore(false);
                page = 1;
                if ("6".equals(num)) {
                    initCancelledData();
                } else if ("0".equals(num)) {
                    num = "";
                    initData();

                } else {
                    initData();

                }

            }

        });
        // Load-more increments page before requesting, and the error callbacks undo it. For
        // example, if a request for page 3 fails, page returns to 2 and the next load-more asks
        // for 3 again.
        lRrcyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page = page + 1;
                if ("6".equals(num)) {
                    initCancelledData();
                } else if ("0".equals(num)) {
                    num = "";
                    initData();

                } else {
                    initData();
                }
            }
        });
    }

    /**
     * Row adapter for waybill records, using the activity_yundan layout. Binding sets each row's
     * text and decides which action buttons are visible for that record.
     */
    public class YundanAdapter extends BaseAdapter<YundanBean.DataBean.RecordsBean> {
        private Context context;
        Intent intent;

        public YundanAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_yundan;
        }


        /**
         * All thirteen action views are hidden first, because rows are reused: without the reset,
         * a button made visible for one record would stay on a recycled row for another. The
         * status branches below then turn on only what applies.
         */
        @Override
        public void onBindItemHolder(ViewHolder holder, final int position) {
            LinearLayout ll_quxiao;
            LinearLayout ll_zhuanghuo;
            LinearLayout ll_tousu;
            LinearLayout ll_jilu;
            LinearLayout ll_xiehuo;
            LinearLayout ll_pingjia;
            LinearLayout ll_chakan;
            LinearLayout ll_cuikuan;
            LinearLayout ll_quanbu;
            LinearLayout ll_diaodan;
            LinearLayout ll_paidan;
            LinearLayout ll_queren;
            LinearLayout ll_yichang;


            TextView price = holder.getView(R.id.price);
            TextView name = holder.getView(R.id.name);
            TextView start_address = holder.getView(R.id.start_address);
            TextView end_address = holder.getView(R.id.end_address);
            TextView dun = holder.getView(R.id.dun);
            ll_quxiao = holder.getView(R.id.ll_quxiao);
            ll_zhuanghuo = holder.getView(R.id.ll_zhuanghuo);
            ll_tousu = holder.getView(R.id.ll_tousu);
            ll_jilu = holder.getView(R.id.ll_jilu);
            ll_xiehuo = holder.getView(R.id.ll_xiehuo);
            ll_pingjia = holder.getView(R.id.ll_pingjia);
            ll_chakan = holder.getView(R.id.ll_chakan);
            ll_cuikuan = holder.getView(R.id.ll_cuikuan);
            ll_quanbu = holder.getView(R.id.ll_quanbu);
            ll_diaodan = holder.getView(R.id.ll_diaodan);
            ll_paidan = holder.getView(R.id.ll_paidan);
            ll_queren = holder.getView(R.id.ll_queren);
            ll_yichang = holder.getView(R.id.ll_yichang);

            ll_quxiao.setVisibility(View.GONE);
            ll_zhuanghuo.setVisibility(View.GONE);
            ll_tousu.setVisibility(View.GONE);
            ll_jilu.setVisibility(View.GONE);
            ll_xiehuo.setVisibility(View.GONE);
            ll_pingjia.setVisibility(View.GONE);
            ll_chakan.setVisibility(View.GONE);
            ll_cuikuan.setVisibility(View.GONE);
            ll_quanbu.setVisibility(View.GONE);
            ll_diaodan.setVisibility(View.GONE);
            ll_paidan.setVisibility(View.GONE);
            ll_queren.setVisibility(View.GONE);
            ll_yichang.setVisibility(View.GONE);
            // The record for this row, a local that hides the outer field of the same name;
            // several click listeners capture it, so they act on the record bound here.
            YundanBean.DataBean.RecordsBean beanList = getDataList().get(position);
            // A stored "type" of "1" gets the dispatch buttons (paidan, diaodan); any other type
            // gets the loading and unloading buttons (zhuanghuo, xiehuo).
            String type = MyPreferenceManager.getString("type", "");
            // On the cancelled tab no action button is shown; only the text fields below are
            // filled.
            if (!"6".equals(num)) {
                // Status "1". Example: type "0", isCancel "0", driver code "D1" shows quanbu,
                // tousu, jilu, yichang, quxiao and zhuanghuo. Type "1", isCancel "0" and an empty
                // driver code shows paidan instead of zhuanghuo.
                if ("1".equals(beanList.getStatus())) {
                    ll_quanbu.setVisibility(View.VISIBLE);
                    ll_tousu.setVisibility(View.VISIBLE);
                    ll_jilu.setVisibility(View.VISIBLE);
                    ll_yichang.setVisibility(View.VISIBLE);
                    if ("0".equals(beanList.getIsCancel())) {
                        ll_quxiao.setVisibility(View.VISIBLE);
                    }
                    if (!"1".equals(type) && !"1".equals(beanList.getIsCancel()) && !TextUtils.isEmpty(beanList.getDriverCode())) {
                        ll_zhuanghuo.setVisibility(View.VISIBLE);
                    }
                    if ("1".equals(type) && !"1".equals(beanList.getIsCancel()) && TextUtils.isEmpty(beanList.getDriverCode())) {
                        ll_paidan.setVisibility(View.VISIBLE);
                    }
                    // Confirm appears only for a record already flagged as cancelled with cancel
                    // type 1 or 2.
                    if ("1".equals(beanList.getIsCancel()) && ("1".equals(beanList.getCancelType()) || "2".equals(beanList.getCancelType()))) {
                        ll_queren.setVisibility(View.VISIBLE);
                    }
                    if ("1".equals(type) && !"1".equals(beanList.getIsCancel()) && !TextUtils.isEmpty(beanList.getDriverCode())) {
                        ll_diaodan.setVisibility(View.VISIBLE);
                    }
                } else if ("2".equals(beanList.getStatus())) {
                    ll_quanbu.setVisibility(View.VISIBLE);
                    ll_tousu.setVisibility(View.VISIBLE);
                    ll_jilu.setVisibility(View.VISIBLE);
                    ll_yichang.setVisibility(View.VISIBLE);
                    if ("1".equals(type) && !TextUtils.isEmpty(beanList.getDriverCode())) {
                        ll_diaodan.setVisibility(View.VISIBLE);
                    }
                    if ("1".equals(type) && !"1".equals(beanList.getIsCancel()) && TextUtils.isEmpty(beanList.getDriverCode())) {
                        ll_paidan.setVisibility(View.VISIBLE);
                    }
                    if (!"1".equals(type) && !TextUtils.isEmpty(beanList.getDriverCode()) && "1".equals(beanList.getIsLoadingConfirm())) {
                        ll_xiehuo.setVisibility(View.VISIBLE);
                    }
                } else if ("3".equals(beanList.getStatus())) {
                    ll_quanbu.setVisibility(View.VISIBLE);
                    ll_yichang.setVisibility(View.VISIBLE);
                    if ("0".equals(beanList.getIsDriverComment())) {
                        ll_pingjia.setVisibility(View.VISIBLE);
                    }
                    if ("1".equals(beanList.getIsDriverComment()) || "1".equals(beanList.getIsShipmentComment())) {
                        ll_chakan.setVisibility(View.VISIBLE);
                    }

                    ll_cuikuan.setVisibility(View.VISIBLE);
                    ll_tousu.setVisibility(View.VISIBLE);
                    ll_jilu.setVisibility(View.VISIBLE);
                } else if ("4".equals(beanList.getStatus())) {
                    ll_quanbu.setVisibility(View.VISIBLE);
                    ll_cuikuan.setVisibility(View.VISIBLE);
                    ll_tousu.setVisibility(View.VISIBLE);
                    ll_jilu.setVisibility(View.VISIBLE);

                    if ("0".equals(beanList.getIsDriverComment())) {
                        ll_pingjia.setVisibility(View.VISIBLE);
                    }
                    if ("1".equals(beanList.getIsDriverComment()) || "1".equals(beanList.getIsShipmentComment())) {
                        ll_chakan.setVisibility(View.VISIBLE);
                    }
                } else if ("5".equals(beanList.getStatus())) {
                    ll_quanbu.setVisibility(View.VISIBLE);
                    ll_jilu.setVisibility(View.VISIBLE);
                    if ("0".equals(beanList.getIsDriverComment())) {
                        ll_pingjia.setVisibility(View.VISIBLE);
                    }
                    if ("1".equals(beanList.getIsDriverComment()) || "1".equals(beanList.getIsShipmentComment())) {
                        ll_chakan.setVisibility(View.VISIBLE);
                    }
                }
            }


            // Optional name parts default to "" when null or empty, so the text never shows the
            // word "null" for them.
            String coaltypename = "";
            String coalunitname;
            String istrunkname = "";
            if (!TextUtils.isEmpty(beanList.getCoalTypeName())) {
                coaltypename = beanList.getCoalTypeName();
            }
            if (!TextUtils.isEmpty(beanList.getCoalUnitName())) {
                coalunitname = beanList.getCoalUnitName();

            } else {
                coalunitname = "";
            }
            if (!TextUtils.isEmpty(beanList.getIsTrunkName())) {
                istrunkname = beanList.getIsTrunkName();
            }
            name.setText("运输单号：" + beanList.getOrderCode());
            start_address.setText(beanList.getShipperAddress());
            end_address.setText(beanList.getConsigneeAddress());
            // The price line is the price followed by the trunk name. The amount line is coal
            // type, two spaces, then weight and unit; for example "A", "30" and "t" gives "A
            // 30t".
            price.setText(beanList.getPrice() + istrunkname);
            dun.setText(coaltypename + "  " + beanList.getWeight() + coalunitname);
            // Opens the cancel-reason popup for this row's code.
            ll_quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String code = beanList.getCode();
                    showPopupspWindow(view, code);
                }
            });
            // Opens the loading screen with "biao" set to "0"; xiehuo below opens the same screen
            // with "1". Both start for result 7788, so a reply of 8877 reloads the list. The local
            // num here holds the load weight, not the filter.
            ll_zhuanghuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Fields are read from the adapter's current list at the position captured
                    // when the row was bound.
                    String danwei = mAdapter.getDataList().get(position).getCoalUnit();
                    String danweiname = mAdapter.getDataList().get(position).getCoalUnitName();
                    String num = mAdapter.getDataList().get(position).getLoadWeight();
                    String code = mAdapter.getDataList().get(position).getCode();
                    String shippingNoteNumber = mAdapter.getDataList().get(position).getShippingNoteNumber();
                    String startCountrySubdivisionCode = mAdapter.getDataList().get(position).getShipperSubdivisionCode();
                    String branchCode = mAdapter.getDataList().get(position).getBranchCode();
                    String endCountrySubdivisionCode = mAdapter.getDataList().get(position).getConsigneeSubdivisionCode();
                    intent = new Intent(WaybillActivity.this, ZhuangHuoActivity.class);
                    intent.putExtra("danwei", danwei);
                    intent.putExtra("branchCode", branchCode);
                    intent.putExtra("danweiname", danweiname);
                    intent.putExtra("num", num);
                    intent.putExtra("bar", code);
                    intent.putExtra("biao", "0");
                    intent.putExtra("shippingNoteNumber", shippingNoteNumber);
                    intent.putExtra("startCountrySubdivisionCode", startCountrySubdivisionCode);
                    intent.putExtra("endCountrySubdivisionCode", endCountrySubdivisionCode);
                    startActivityForResult(intent, 7788);


                }
            });
            // Unloading counterpart of zhuanghuo: the same extras and the same screen, with "biao"
            // set to "1".
            ll_xiehuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String danwei = mAdapter.getDataList().get(position).getCoalUnit();
                    String danweiname = mAdapter.getDataList().get(position).getCoalUnitName();
                    String num = mAdapter.getDataList().get(position).getLoadWeight();
                    String code = mAdapter.getDataList().get(position).getCode();
                    String shippingNoteNumber = mAdapter.getDataList().get(position).getShippingNoteNumber();
                    String startCountrySubdivisionCode = mAdapter.getDataList().get(position).getShipperSubdivisionCode();
                    String endCountrySubdivisionCode = mAdapter.getDataList().get(position).getConsigneeSubdivisionCode();
                    String branchCode = mAdapter.getDataList().get(position).getBranchCode();
                    intent = new Intent(WaybillActivity.this, ZhuangHuoActivity.class);
                    intent.putExtra("danwei", danwei);
                    intent.putExtra("danweiname", danweiname);
                    intent.putExtra("branchCode", branchCode);
                    intent.putExtra("num", num);
                    intent.putExtra("bar", code);
                    intent.putExtra("biao", "1");
                    intent.putExtra("shippingNoteNumber", shippingNoteNumber);
                    intent.putExtra("startCountrySubdivisionCode", startCountrySubdivisionCode);
                    intent.putExtra("endCountrySubdivisionCode", endCountrySubdivisionCode);
                    startActivityForResult(intent, 7788);

                }
            });
            // Exception report for this waybill; only the code is passed, under "bar".
            ll_yichang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String code = mAdapter.getDataList().get(position).getCode();
                    intent = new Intent(WaybillActivity.this, ExceptionReportingActivity.class);
                    intent.putExtra("bar", code);
                    startActivityForResult(intent, 7788);

                }
            });
            // Complaint entry for this waybill; started for result, so an 8877 reply refreshes the
            // list.
            ll_tousu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String code = mAdapter.getDataList().get(position).getCode();
                    intent = new Intent(WaybillActivity.this, TousuActivity.class);
                    intent.putExtra("bar", code);
                    startActivityForResult(intent, 7788);

                }
            });
            // Rating entry, shown only while the driver comment flag is "0".
            ll_pingjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String code = mAdapter.getDataList().get(position).getCode();
                    intent = new Intent(WaybillActivity.this, WayPingJiaActivity.class);
                    intent.putExtra("bar", code);
                    startActivityForResult(intent, 7788);

                }
            });
            // Dispatch screen, given the row's code and its branch code under the name
            // "branchCodeExt".
            ll_paidan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String code = mAdapter.getDataList().get(position).getCode();
                    String branchCodeExt = mAdapter.getDataList().get(position).getBranchCode();
                    intent = new Intent(WaybillActivity.this, WayPaiDanActivity.class);
                    intent.putExtra("bar", code);
                    intent.putExtra("branchCodeExt", branchCodeExt);
                    startActivityForResult(intent, 7788);
                }
            });
            // Re-dispatch screen, with the same two extras as paidan.
            ll_diaodan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String code = mAdapter.getDataList().get(position).getCode();
                    String branchCode = mAdapter.getDataList().get(position).getBranchCode();
                    intent = new Intent(WaybillActivity.this, WayDiaoDanActivity.class);
                    intent.putExtra("bar", code);
                    intent.putExtra("branchCodeExt", branchCode);
                    startActivityForResult(intent, 7788);
                }
            });


            // Payment reminder behind a confirmation dialog; confirming posts the reminder for
            // this row's code and closes the dialog.
            ll_cuikuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myDialog = new MyDialog(WaybillActivity.this, R.style.CustomDialog, "催款确认", "确认要进行催款吗？（每24小时最多催款一次）", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            queding(beanList.getCode());
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();
                }
            });
            // Opens the confirm popup, which shows the driver's cancel remark and acts on this
            // row's code.
            ll_queren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String code = beanList.getCode();
                    String driverApplyRemark = beanList.getDriverApplyRemark();
                    showPopupspWindowQue(view, driverApplyRemark, code);
                }
            });
            // Shows existing ratings and passes both comment flags so the target can tell which
            // sides have rated; started without a result, so no reload follows.
            ll_chakan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String code = beanList.getCode();
                    intent = new Intent(WaybillActivity.this, PingJiaOrderActivity.class);
                    intent.putExtra("bar", code);
                    intent.putExtra("driver", beanList.getIsDriverComment());
                    intent.putExtra("shipment", beanList.getIsShipmentComment());
                    startActivity(intent);
                }
            });

            // Opens this waybill's complaint records; no reload follows.
            ll_jilu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String code = beanList.getCode();
                    intent = new Intent(WaybillActivity.this, ComplaintActivity.class);
                    intent.putExtra("bar", code);
                    startActivity(intent);
                }
            });

        }


    }

    /**
     * Here the parameter code carries the driver's remark, which is shown as read-only text, and
     * codes carries the waybill code. The cancel button sends isCancel "3" and the sure button
     * "2"; both send the typed remark, which is not checked for emptiness.
     */
    private void showPopupspWindowQue(final View view, String code, final String codes) {
        View layout = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.activity_jujue, null);
        LinearLayout cancle = layout.findViewById(R.id.cancle);
        LinearLayout sure = layout.findViewById(R.id.sure);
        et_miao = (EditText) layout.findViewById(R.id.et_liyou);
        TextView tv = (TextView) layout.findViewById(R.id.tv_yuanyin);
        tv.setText(code);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first restores the window brightness through the dismiss listener
                // before the request starts.
                popupWindow.dismiss();
                juque(et_miao.getText().toString(), codes, "3");
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                juque(et_miao.getText().toString(), codes, "2");
            }
        });

        // A focusable, full-width popup, so the remark field can take keyboard input.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);

        //底部背景变暗一点
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Dims the activity to 40% opacity while the popup is open; the dismiss listener sets it
        // back to full opacity.
        lp.alpha = 0.4f;
        this.getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        Display display = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
//设置PopupWindow位置居中
        int x = display.getWidth() / 2;
        int y = popupWindow.getWidth() / 2;
        // The popup is centered on the window through the anchor view, with no offset.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Runs on every dismissal, including the button paths, so the activity never stays dimmed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });

    }

    /**
     * Sends the shipper's answer to a cancel request as a PUT to the cancel endpoint, with
     * isCancel "2" or "3" and the remark as shipperDealRemark. Success reloads from page 1 and
     * shows the server message; failure only shows it. No spinner is used.
     */
    private void juque(String driverApplyRemark, String code, String i) {

        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("code", code);
        parmas.put("isCancel", i);
        parmas.put("shipperDealRemark", driverApplyRemark);
        OkgoUtils.put(HttpPath.yundan_quxiao, parmas, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
                Toast.makeText(mContext, errorBean.msg, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                Toast.makeText(mContext, errorBean.msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts a payment reminder keyed by orderDetailCode. On success, like juque, it reloads from
     * page 1 and shows the server message.
     */
    private void queding(String code) {
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("orderDetailCode", code);
        OkgoUtils.post(HttpPath.yundan_cui, parmas, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
                Toast.makeText(mContext, errorBean.msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                Toast.makeText(mContext, errorBean.msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reason field of the cancel popup, read when its sure button is clicked.
     */
    EditText et_cancle;

    /**
     * Here comment carries the waybill code. The cancel button only closes the popup; sure needs a
     * non-empty reason, and with none it shows a toast and keeps the popup open.
     */
    private void showPopupspWindow(final View view, final String comment) {
        View layout = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.activity_queding_tanchu, null);
        LinearLayout cancle = layout.findViewById(R.id.cancle);
        LinearLayout sure = layout.findViewById(R.id.sure);
        et_cancle = (EditText) layout.findViewById(R.id.et_cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (TextUtils.isEmpty(et_cancle.getText().toString())) {
                    Toast.makeText(mContext, "请输入取消原因", Toast.LENGTH_SHORT).show();
                } else {
                    // The keyboard is hidden before dismissal so it does not stay open over the
                    // list once the popup closes.
                    AppUtils.hideKeyBord(WaybillActivity.this);
                    popupWindow.dismiss();

                    quxiao(et_cancle.getText().toString(), comment);
                }

            }
        });

        // Built like the confirm popup: focusable, full width, the activity dimmed to 40% and
        // restored on dismiss.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);

        //底部背景变暗一点
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = 0.4f;
        this.getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        Display display = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
//设置PopupWindow位置居中
        int x = display.getWidth() / 2;
        int y = popupWindow.getWidth() / 2;
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });

    }

    /**
     * Requests cancellation as a PUT to the cancel endpoint with isCancel "1" and the reason as
     * driverApplyRemark, showing the spinner meanwhile. Success shows the message, closes the
     * spinner and reloads page 1; failure shows the message and closes the spinner.
     */
    private void quxiao(String driverApplyRemark, String code) {
        loading(true);
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("code", code);
        parmas.put("isCancel", "1");
        parmas.put("driverApplyRemark", driverApplyRemark);
        OkgoUtils.put(HttpPath.yundan_quxiao, parmas, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                Toast.makeText(mContext, errorBean.msg, Toast.LENGTH_SHORT).show();
                loading(false);
                lRrcyclerView.setNoMore(false);
                // The list restarts at page 1 so the cancelled row's new state replaces the old
                // rows instead of being appended.
                page = 1;
                initData();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                Toast.makeText(mContext, errorBean.msg, Toast.LENGTH_SHORT).show();
                loading(false);
            }
        });
    }
}
