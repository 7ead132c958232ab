/*
 * Shows two pages of records in one shared LRecyclerView: a join list fetched from bus_join, and
 * an invitation list fetched from bus_join_detail. The sousuo flag tracks which one is active. The
 * tab clicks swap the adapter, and each adapter brings its own refresh and load-more listeners. In
 * the join list, checked rows add their partyCode to selectid, and the sure button posts those
 * codes to apply_sure, then closes on success. In the invitation list, each pending row offers
 * accept or refuse behind a confirmation dialog; the choice is posted to invite_agree and the
 * invitation list reloads. Both lists share default_img and the search box, and each has its own
 * page counter and query string.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.BusJoinBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.PaiDanBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.GlideUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringTestback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.RoundImageView;
import com.lanvalor.lnyongruishundantocctmsdriver.View.MyDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.ViewHolder;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Describe 车队加入
 */
public class BusJoinActivity extends BaseActivity {

    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.tv_yaoqing)
    TextView tv_yaoqing;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.yaoqing)
    LinearLayout yaoqing;
    @BindView(R.id.jiaru)
    LinearLayout jiaru;
    @BindView(R.id.lRrcyclerView)
    LRecyclerView lRrcyclerView;//RecyclerView
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    @BindView(R.id.default_img)
    LinearLayout default_img;//默认布局
    /**
     * Join-tab adapter. setAdapter creates it once and reattaches it on later tab switches, so its
     * rows survive switching tabs.
     */
    FleetBusAdapter mAdapter;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Query for the join list. It is read from the search box only while sousuo is "1", and reset
     * to empty when the join tab is reselected.
     */
    String search = "";
    /**
     * Query for the invitation list. It is taken from the search box while sousuo is "2" and is
     * not reset on tab switches.
     */
    String invite = "";
    /**
     * Invitation-tab adapter, created lazily by setdapter the first time the invitation tab is
     * opened.
     */
    InviteBusAdapter Adapter;
    /**
     * Active tab: "1" is the join list (the starting state) and "2" is the invitation list.
     * img_search uses it to pick which list to reload.
     */
    String sousuo = "1";
    /**
     * partyCodes of the checked join rows, in the order they were checked; the sure button sends
     * them comma-joined.
     */
    List<String> selectid = new ArrayList<>();
    /**
     * Checked state of each join row, keyed by absolute adapter position. Each new page adds keys
     * starting at the current datalist size, so onBindItemHolder can look up any loaded row.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * Mirrors the join records loaded so far; its size gives the first map key for the next page.
     */
    List<PaiDanBean.DataBean.RecordsBean> datalist = new ArrayList<>();
    String aa;
    private MyDialog myDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busjoin);
        ButterKnife.bind(this);
        // The success callback uses mAdapter, which setAdapter creates on the next line, so the
        // response must be handled after onCreate returns.
        initData();
        setAdapter();
    }

    /**
     * Fetches one join page using page, pagesize and search. Page 1 replaces the list and later
     * pages append to it.
     */
    private void initData() {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", pagesize + "");
        map.put("searchInfo", search);
        OkgoUtils.get(HttpPath.bus_join, map, new MyStringCallback() {

            @Override
            public void onTransformSuccess(String t) {
                try {
                    // A first page clears the adapter, datalist, the checkbox map and selectid
                    // together so positions restart at 0.
                    if (page == 1) {
                        mAdapter.clear();
                        datalist.clear();
                        BusJoinActivity.this.map.clear();
                        selectid.clear();
                    }
                    JSONObject response = new JSONObject(t);
                    PaiDanBean bean = GsonUtil.gsonIntance().gsonToBean(response.toString(), PaiDanBean.class);
                    if (bean.getData().getRecords() != null && bean.getData().getRecords().size() != 0) {
                        default_img.setVisibility(View.GONE);
                        loading(false);
                        // The bound is computed before datalist.addAll below, so the new keys
                        // start where the old rows end. Example: 10 rows loaded and 10 received
                        // gives keys 10 to 19, all unchecked. Adding to datalist first would shift
                        // the keys past the new rows.
                        for (int i = datalist.size(); i < (datalist.size() + bean.getData()
                                .getRecords().size()); i++) {
                            BusJoinActivity.this.map.put(i, false);
                        }
                        mAdapter.addAll(bean.getData().getRecords());
                        datalist.addAll(bean.getData().getRecords());
                        // A short page marks the end. Example: pagesize 10 and 7 records received
                        // stops further load-more calls.
                        if (bean.getData().getRecords().size() < pagesize) {
                            lRrcyclerView.setNoMore(true);
                        }
                    } else {
                        // An empty later page keeps the rows already shown; only an empty first
                        // page shows default_img.
                        if (page == 1) {
                            default_img.setVisibility(View.VISIBLE);
                        } else {
                            lRrcyclerView.setNoMore(true);
                        }
                        loading(false);
                    }
                    // Ends the refresh or load-more indicator after both non-empty and empty
                    // pages.
                    lRrcyclerView.refreshComplete(pagesize);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                // Shows the server message and hides loading; the rows already shown stay as they
                // are.
                toast(bean.msg);
                loading(false);
                if (page > 1) {
                    page--;
                }
                lRrcyclerView.refreshComplete(pagesize);
            }
        });
    }

    /**
     * 设置适配器
     */
    public void setAdapter() {
        // The first call only creates the adapter and leaves default_img alone. Later calls, when
        // coming back from the invitation tab, show or hide default_img based on the rows already
        // held.
        if (mAdapter == null) {
            mAdapter = new FleetBusAdapter(this);
        } else if (mAdapter.getDataList().size() == 0) {
            default_img.setVisibility(View.VISIBLE);
        } else {
            default_img.setVisibility(View.GONE);
        }
        // A new wrapper is built on each call because the same LRecyclerView also hosts the
        // invitation adapter.
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setNoMore(false);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        // These listeners replace the invitation-tab ones, so pull and load-more drive page and
        // initData again.
        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                lRrcyclerView.setNoMore(false);
                // Resetting to 1 makes initData clear the adapter, datalist and map before adding
                // rows.
                page = 1;
                initData();
            }
        });
        lRrcyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is advanced before the request, so initData asks for the next page.
                page++;
                initData();
            }
        });
    }

    @OnClick({R.id.tv_join, R.id.tv_yaoqing, R.id.sure, R.id.back, R.id.img_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_search:
                // Search reloads only the active tab's list, from its first page, with the box
                // text as that tab's query.
                if ("1".equals(sousuo)) {
                    search = et_search.getText().toString();
                    lRrcyclerView.setNoMore(false);
                    page = 1;
                    initData();
                } else {
                    invite = et_search.getText().toString();
                    lRrcyclerView.setNoMore(false);
                    pages = 1;
                    inData();
                }
                break;
            case R.id.tv_join:
                // Only the join list supports selection, so the sure button is shown on this tab
                // alone.
                sure.setVisibility(View.VISIBLE);
                tv_join.setTextColor(getResources().getColor(R.color.white));
                yaoqing.setBackgroundResource(R.drawable.bg_tousu_other_no);
                jiaru.setBackgroundResource(R.drawable.bg_tousu_my);
                tv_yaoqing.setTextColor(getResources().getColor(R.color.colorred));
                // Clears the join query so the next refresh is unfiltered. The rows already in
                // mAdapter are shown again without a reload, and the search box text is left as
                // is.
                search = "";
                sousuo = "1";
                setAdapter();
                break;
            case R.id.tv_yaoqing:
                sure.setVisibility(View.GONE);
                tv_join.setTextColor(getResources().getColor(R.color.colorred));
                yaoqing.setBackgroundResource(R.drawable.bg_tousu_other);
                jiaru.setBackgroundResource(R.drawable.bg_tousu_my_no);
                tv_yaoqing.setTextColor(getResources().getColor(R.color.white));
                sousuo = "2";
                // The first visit starts the load while Adapter is still null; setdapter creates
                // it on the next line, before the response is handled. Later visits show the
                // cached rows without a request.
                if (Adapter == null) {
                    inData();
                }
                setdapter();
                break;
            case R.id.sure:
                if (selectid.size() <= 0) {
                    toast("请至少选择一个车队");
                    return;
                }
                // Builds the codes string with a trailing comma and then drops it. Example: codes
                // A and B give "A,B," and then "A,B".
                StringBuffer sb = new StringBuffer();
                for (String key : selectid) {
                    sb.append(key + ",");
                }
                sb.deleteCharAt(sb.length() - 1);
                // Blocks repeat taps until the request returns; both joins callbacks make the
                // button clickable again.
                sure.setClickable(false);
                joins(sb.toString());
                break;
        }
    }

    /**
     * Mirrors setAdapter for the invitation list, using Adapter, pages, pagesizes and inData
     * instead.
     */
    private void setdapter() {
        if (Adapter == null) {
            Adapter = new InviteBusAdapter(this);
        } else if (Adapter.getDataList().size() == 0) {
            default_img.setVisibility(View.VISIBLE);
        } else {
            default_img.setVisibility(View.GONE);
        }
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(Adapter);
        lRrcyclerView.setNoMore(false);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                lRrcyclerView.setNoMore(false);
                pages = 1;
                inData();
            }
        });
        lRrcyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pages++;
                inData();
            }
        });
    }

    /**
     * Posts one invitation's code with status "1" to accept or "2" to refuse. On success it shows
     * the message and reloads the invitation list from its first page.
     */
    private void agree(final String code, String status) {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("status", status);
        OkgoUtils.post(HttpPath.invite_agree, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                toast(bean.msg);
                lRrcyclerView.setNoMore(false);
                pages = 1;
                inData();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                toast(bean.msg);
            }
        });
    }

    /**
     * Fetches one invitation page. It works like initData but keeps no datalist or checkbox map,
     * because these rows have no selection.
     */
    private void inData() {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", pages + "");
        map.put("pageSize", pagesizes + "");
        map.put("searchInfo", invite);
        OkgoUtils.get(HttpPath.bus_join_detail, map, new MyStringCallback() {

            @Override
            public void onTransformSuccess(String t) {
                try {
                    if (pages == 1) {
                        Adapter.clear();
                    }
                    JSONObject response = new JSONObject(t);
                    BusJoinBean bean = GsonUtil.gsonIntance().gsonToBean(response.toString(), BusJoinBean.class);
                    if (bean.getData().getRecords() != null && bean.getData().getRecords().size() != 0) {
                        default_img.setVisibility(View.GONE);
                        loading(false);
                        Adapter.addAll(bean.getData().getRecords());
                        // Same end-of-list rule as the join list, using pagesizes.
                        if (bean.getData().getRecords().size() < pagesizes) {
                            lRrcyclerView.setNoMore(true);
                        }
                    } else {
                        if (pages == 1) {
                            default_img.setVisibility(View.VISIBLE);
                        } else {
                            lRrcyclerView.setNoMore(true);
                        }
                        loading(false);
                    }
                    lRrcyclerView.refreshComplete(pagesizes);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                toast(bean.msg);
                loading(false);
                if (pages > 1) {
                    pages--;
                }
                lRrcyclerView.refreshComplete(pagesizes);
            }
        });
    }

    /**
     * Sends the comma-joined partyCodes as driverCodes. Success closes the screen; failure keeps
     * it open with the selection intact.
     */
    private void joins(String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("driverCodes", code);
        OkgoUtils.post(HttpPath.apply_sure, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                sure.setClickable(true);
                toast(bean.msg);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                toast(bean.msg);
                sure.setClickable(true);
            }
        });
    }

    /**
     * 适配
     */
    public class FleetBusAdapter extends BaseAdapter<PaiDanBean.DataBean.RecordsBean> {

        private Context context;
        Intent intent;

        public FleetBusAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_busjoin_detail;
        }

        /**
         * Fills one join row from its record, and restores the checkbox from map using the row's
         * absolute position.
         */
        @Override
        public void onBindItemHolder(ViewHolder holder, final int position) {
            TextView nick = (TextView) holder.getView(R.id.nick);
            TextView star_num = (TextView) holder.getView(R.id.star_num);
            TextView tv_chexing = (TextView) holder.getView(R.id.tv_chexing);
            TextView chepai = (TextView) holder.getView(R.id.chepai);
            RatingBar ratingBar_hots = (RatingBar) holder.getView(R.id.ratingBar_hots);
            RoundImageView touxiang = (RoundImageView) holder.getView(R.id.touxiang);
            TextView status = (TextView) holder.getView(R.id.status);
            TextView dun = (TextView) holder.getView(R.id.dun);
            CheckBox select_checkbox = (CheckBox) holder.getView(R.id.select_checkbox);
            final PaiDanBean.DataBean.RecordsBean bean = getDataList().get(position);
            GlideUtils.loadImageView(BusJoinActivity.this, bean.getHeadImg(), R.mipmap.default_person_icon, touxiang);
            ratingBar_hots.setRating(bean.getAvgBasicGrade());
            star_num.setText("" + bean.getAvgBasicGrade());
            tv_chexing.setText("车型：" + bean.getVehicleClassificationName());
            chepai.setText(bean.getVehicleLicenseNumber());
            status.setText(bean.getVehicleLoadStatusName());
            dun.setText(bean.getVehicleLoadWeightName());
            nick.setText(bean.getName());
            // The listener is removed before setChecked, so restoring a recycled view's state does
            // not fire the previous row's listener and corrupt map or selectid.
            select_checkbox.setOnCheckedChangeListener(null);
            select_checkbox.setChecked(map.get(position));
            select_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Records the new state under this position, then adds or removes the row's
                    // partyCode. remove drops only the first matching entry.
                    map.put(position, isChecked);
                    if (isChecked) {
                        selectid.add(bean.getPartyCode());
                    } else {
                        selectid.remove(bean.getPartyCode());
                    }
                }
            });
        }
    }

    /**
     * 适配
     */
    public class InviteBusAdapter extends BaseAdapter<BusJoinBean.DataBean.RecordsBean> {

        private Context context;
        Intent intent;

        public InviteBusAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_businvite_detail;
        }

        /**
         * Fills one invitation row. Which action area is shown depends on the record's status.
         */
        @Override
        public void onBindItemHolder(ViewHolder holder, final int position) {
            TextView nick = (TextView) holder.getView(R.id.nick);
            TextView star_num = (TextView) holder.getView(R.id.star_num);
            TextView tv_chexing = (TextView) holder.getView(R.id.tv_chexing);
            TextView chepai = (TextView) holder.getView(R.id.chepai);
            RatingBar ratingBar_hots = (RatingBar) holder.getView(R.id.ratingBar_hots);
            RoundImageView touxiang = (RoundImageView) holder.getView(R.id.touxiang);
            TextView status = (TextView) holder.getView(R.id.status);
            TextView dun = (TextView) holder.getView(R.id.dun);
            TextView tv_status = (TextView) holder.getView(R.id.tv_status);
            LinearLayout ll_tongyi = (LinearLayout) holder.getView(R.id.ll_tongyi);
            LinearLayout ll_quxiao = (LinearLayout) holder.getView(R.id.ll_quxiao);
            LinearLayout ll_status = (LinearLayout) holder.getView(R.id.ll_status);
            // All three action areas are hidden first, so a recycled view never keeps the buttons
            // of the row it showed before.
            ll_quxiao.setVisibility(View.GONE);
            ll_status.setVisibility(View.GONE);
            ll_tongyi.setVisibility(View.GONE);
            final BusJoinBean.DataBean.RecordsBean bean = getDataList().get(position);
            // The vehicle type line is hidden when the name is null or empty, rather than showing
            // a bare label.
            if (TextUtils.isEmpty(bean.getVehicleClassificationName())){
                tv_chexing.setVisibility(View.GONE);
            }else {
                tv_chexing.setVisibility(View.VISIBLE);
                tv_chexing.setText("车型：" + bean.getVehicleClassificationName());
            }
            // Status 0 shows the accept and refuse buttons, status 1 shows the agreed label, and
            // any other value shows the refused label.
            if (bean.getStatus() == 0) {
                ll_tongyi.setVisibility(View.VISIBLE);
                ll_quxiao.setVisibility(View.VISIBLE);
            } else if (bean.getStatus() == 1) {
                ll_tongyi.setVisibility(View.GONE);
                ll_quxiao.setVisibility(View.GONE);
                ll_status.setVisibility(View.VISIBLE);
                tv_status.setText("已同意");
            } else {
                ll_tongyi.setVisibility(View.GONE);
                ll_quxiao.setVisibility(View.GONE);
                ll_status.setVisibility(View.VISIBLE);
                tv_status.setText("已拒绝");
            }
            GlideUtils.loadImageView(BusJoinActivity.this, bean.getHeadImg(), R.mipmap.default_person_icon, touxiang);
            ratingBar_hots.setRating(bean.getAvgBasicGrade());
            star_num.setText("" + bean.getAvgBasicGrade());
            chepai.setText(bean.getLicenseNumber());
            status.setText(bean.getVehicleLoadStatusName());
            dun.setText(bean.getVehicleLoadWeightName());
            nick.setText(bean.getName());
            ll_tongyi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // myDialog holds the latest dialog so the confirm click can dismiss it.
                    // Accepting sends status "1" through agree.
                    myDialog = new MyDialog(BusJoinActivity.this, R.style.CustomDialog, "操作提醒", "确定同意加入吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            agree(bean.getCode(), "1");
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();

                }
            });
            ll_quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same confirmation flow as accept, but it sends status "2" to refuse the
                    // invitation.
                    myDialog = new MyDialog(BusJoinActivity.this, R.style.CustomDialog, "操作提醒", "确定拒绝加入吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            agree(bean.getCode(), "2");
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();
                }
            });
        }
    }
}
