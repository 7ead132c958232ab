/*
 * Lets the user pick one driver and vehicle pair from a paged, searchable list and assign it to a
 * waybill. Pages come from yundan_pai filtered by the "branchCodeExt" extra and the search text,
 * and the inner adapter shows one row per record. Tapping a row stores its partyCode and
 * vehicleCode in driver_code and bus_code. The sure view posts those with the "bar" code. Refresh,
 * search and resume reload page one, load-more fetches the next page, and page and pagesize are
 * fields inherited from BaseActivity.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Waybill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.PaiDanBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.GlideUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringTestback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.RoundImageView;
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

public class WayPaiDanActivity extends BaseActivity {
    @BindView(R.id.lRrcyclerView)
    LRecyclerView lRrcyclerView;

    /**
     * driver_code and bus_code stay null until a row is tapped. They are reset to null whenever
     * the list is reloaded from page one through refresh or search.
     */
    String bar, branchCodeExt, bus_code, driver_code;

    PaidanAdapter mAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    @BindView(R.id.default_img)
    LinearLayout default_img;

    @BindView(R.id.sure)
    LinearLayout sure;

    @BindView(R.id.et_search)
    EditText et_search;

    private List<PaiDanBean.DataBean.RecordsBean> beanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.way_paidan);
        ButterKnife.bind(this);
        bar = getIntent().getStringExtra("bar");
        branchCodeExt = getIntent().getStringExtra("branchCodeExt");
        setAdapter();
    }

    @OnClick({R.id.back, R.id.sure, R.id.img_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sure:
                // Both codes must be set. They are only ever assigned together in the row click,
                // so an empty one means nothing is selected.
                if (TextUtils.isEmpty(driver_code) || TextUtils.isEmpty(bus_code)) {
                    toast("请选择一个司机");
                } else {
                    // The sure view is made unclickable before the request so repeated taps cannot
                    // post the assignment twice. It is made clickable again only on failure.
                    sure.setClickable(false);
                    submit();
                }
                break;
            case R.id.img_search:
                // A search drops the current selection and starts again at page one with the new
                // text. setNoMore(false) allows load-more again after a previous short page.
                search = et_search.getText().toString();
                mAdapter.mSelectedPos = -1;
                driver_code = null;
                bus_code = null;
                mAdapter.notifyDataSetChanged();
               lRrcyclerView.setNoMore(false);
                page=1;
                initDate();
                break;
        }
    }
    private void submit() {
        Map<String, String> params = new HashMap<>();
        params.put("code", bar);
        params.put("driverCode",driver_code);
        params.put("vehicleCode",bus_code);
        OkgoUtils.post(HttpPath.yundan_paidriver, params, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean error) {
                toast(error.msg);
                // The caller can test for result code 8877 to learn the assignment succeeded.
                setResult(8877);
                finish();
            }
            @Override
            public void onTransformError(ErrorBean error) {
                toast(error.msg);
                sure.setClickable(true);
            }
        });
    }
    public void setAdapter() {
        mAdapter = new PaidanAdapter(this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        // Pull-to-refresh clears the selection and reloads page one. Because the adapter is
        // cleared when page one arrives, an old mSelectedPos would otherwise mark an unrelated
        // row.
        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mAdapter.mSelectedPos = -1;
                driver_code = null;
                bus_code = null;
                mAdapter.notifyDataSetChanged();
                lRrcyclerView.setNoMore(false);
                page = 1;
                initDate();
            }
        });
        lRrcyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is incremented before the request and decremented again if the request
                // fails.
                page++;
                initDate();
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        if (isLogin()) {
           // Every resume reloads page one with the current search text. The selection and its
           // codes are left as they were.
           lRrcyclerView.setNoMore(false);
           page = 1;
           initDate();
        }
    }
    /**
     * Search text sent as searchInfo. It starts empty and changes only when the search icon is
     * tapped.
     */
    String search="";

    private void initDate() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", page + "");
        params.put("pageSize", pagesize + "");
        params.put("isTeamSendDetail", 1 + "");
        params.put("branchCodeExt", branchCodeExt);//网点code
        params.put("authStatusExt", "3");
        params.put("searchInfo", search);//搜索
        OkgoUtils.get(HttpPath.yundan_pai, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String json) {
                JSONObject jsonObject = null;
                try {
                    // The old rows are cleared only when the response arrives, so the list keeps
                    // its contents while page one is loading.
                    if (page == 1) {
                        mAdapter.clear();
                    }
                    jsonObject = new JSONObject(json);
                    PaiDanBean paiDanBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), PaiDanBean.class);
                    if (paiDanBean.getData().getRecords() != null && paiDanBean.getData().getRecords().size()!=0) {
                      default_img.setVisibility(View.GONE);
                        mAdapter.addAll(paiDanBean.getData().getRecords());
                        // A page shorter than pagesize ends paging. For example, with pagesize 10
                        // a page of 7 records calls setNoMore(true), while a full page of 10
                        // allows another load-more.
                        if (paiDanBean.getData().getRecords().size() < pagesize){
                          lRrcyclerView.setNoMore(true);
                        }
                    } else {
                       // An empty result shows the placeholder only on page one. An empty later
                       // page just leaves the rows already loaded.
                       if (page==1){
                            default_img.setVisibility(View.VISIBLE);
                        }
                    }
                    // Ends the refresh or load-more indicator whether or not rows were added.
                    lRrcyclerView.refreshComplete(pagesize);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onTransformError(ErrorBean error) {
                // Rolls back the increment from onLoadMore so the next load-more asks for the same
                // page again. For example, page 3 fails, page returns to 2, and the next load-more
                // requests 3 again. Page one is never decremented.
                if (page > 1) {
                    page--;
                }
                lRrcyclerView.refreshComplete(pagesize);
            }
        });
    }


    /**
     * Row adapter for the driver records. It is an inner class, so a row tap writes the activity's
     * driver_code and bus_code directly. mSelectedPos holds the index of the single chosen row, or
     * -1 when no row is chosen.
     */
    public class PaidanAdapter extends BaseAdapter<PaiDanBean.DataBean.RecordsBean> {
        private Context context;
        public PaidanAdapter(Context context) {
            super(context);
        }
        Intent intent;
        private int mSelectedPos = -1;
        @Override
        public int getLayoutId() {
            return R.layout.activity_paidan_detail;
        }

        @Override
        public void onBindItemHolder(final ViewHolder holder, final int position) {
            final TextView nick = holder.getView(R.id.nick);
            final ImageView img = holder.getView(R.id.img);
            holder.getView(R.id.view_xian);
            final LinearLayout ll = holder.getView(R.id.ll);
            TextView star_num = holder.getView(R.id.star_num);
            TextView tv_chexing = holder.getView(R.id.tv_chexing);
            TextView chepai = holder.getView(R.id.chepai);
            RatingBar ratingBar_hots = holder.getView(R.id.ratingBar_hots);
            RoundImageView touxiang = holder.getView(R.id.touxiang);
            TextView status = holder.getView(R.id.status);
            TextView dun = holder.getView(R.id.dun);
            // The record for this row. Its name shadows the activity's beanList field inside this
            // method.
            final PaiDanBean.DataBean.RecordsBean beanList = getDataList().get(position);
            GlideUtils.loadImageView(WayPaiDanActivity.this, beanList.getHeadImg(), R.mipmap.default_person_icon, touxiang);
            ratingBar_hots.setRating(beanList.getAvgBasicGrade());
            star_num.setText(""+ beanList.getAvgBasicGrade());
            tv_chexing.setText("车型："+beanList.getVehicleClassificationName());
            chepai.setText(beanList.getVehicleLicenseNumber());
            status.setText(beanList.getVehicleLoadStatusName());
            dun.setText(beanList.getVehicleLoadWeightName());
            nick.setText(beanList.getName());
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition counts rows in the wrapping LRecyclerViewAdapter, which
                    // places one row before the items. Subtracting one gives the same index as
                    // position.
                    mSelectedPos = holder.getAdapterPosition()-1;
                    img.setImageResource(R.mipmap.xuanzhong);
                    // Rebinding every row lets the branch at the end of onBindItemHolder show the
                    // selected icon on the new row and the unselected icon on the previously
                    // chosen one.
                    notifyDataSetChanged();
                    driver_code=beanList.getPartyCode();
                    bus_code=beanList.getVehicleCode();
                }
            });
            // The icon is set on every bind because views are recycled, so a reused view must not
            // keep another row's selected icon.
            if (position == mSelectedPos) {
                img.setImageResource(R.mipmap.xuanzhong);
            } else {
                img.setImageResource(R.mipmap.weixuan);
            }
        }
    }
}
