/*
 * Lets the user pick one driver/vehicle row from a paged, searchable list fetched from
 * HttpPath.yundan_pai and submit it with a PUT to HttpPath.yundan_diaodriver. The list query
 * combines page, pagesize, branchCodeExt from the intent, the last searched text, and the fixed
 * values isTeamSendDetail "1" and authStatusExt "3". Selection state is split between the inner
 * adapter's mSelectedPos, which drives the check icons, and the activity's driver_code and
 * bus_code, which feed submit. Search and refresh clear all three before reloading page 1. A
 * successful submit sets result code 8877 and finishes.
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

import org.json.JSONException;
import org.json.JSONObject;

public class WayDiaoDanActivity extends BaseActivity {
    PaidanAdapter mAdapter;
    @BindView(R.id.lRrcyclerView)
    LRecyclerView lRrcyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    @BindView(R.id.sure)
    LinearLayout sure;
    @BindView(R.id.default_img)
    LinearLayout default_img;

    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * bar is sent as code in submit; branchCodeExt filters every list request. Both come from
     * intent extras in onCreate.
     */
    String bar, branchCodeExt;
    private List<PaiDanBean.DataBean.RecordsBean> beanList = new ArrayList<>();

    /**
     * Changes only when the search icon is tapped, so text typed without tapping does not affect
     * refresh or load-more. Starts empty, so the first load sends an empty searchInfo.
     */
    String search = "";

    /**
     * Both are set together when a row is tapped, and both must be non-empty before submit is
     * allowed.
     */
    String driver_code, bus_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.way_paidan);
        ButterKnife.bind(this);
        bar = getIntent().getStringExtra("bar");
        branchCodeExt = getIntent().getStringExtra("branchCodeExt");
        setAdapter();
    }

    @OnClick({R.id.back, R.id.img_search, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_search:
                // The selection is cleared before reloading because mSelectedPos indexes the old
                // list and would mark an unrelated row in the new results.
                search = et_search.getText().toString();
                mAdapter.mSelectedPos = -1;
                driver_code = null;
                bus_code = null;
                mAdapter.notifyDataSetChanged();
                lRrcyclerView.setNoMore(false);
                page = 1;
                initDate();
                break;
            case R.id.sure:
                // TextUtils.isEmpty is true for null as well as "", so this covers both the
                // never-selected and the cleared states.
                if (TextUtils.isEmpty(driver_code) || TextUtils.isEmpty(bus_code)) {
                    toast("请选择一个司机");
                } else {
                    // Disabled so a second tap cannot send another request while this one is
                    // pending. Only the error path re-enables it, because success finishes the
                    // activity.
                    sure.setClickable(false);
                    submit();
                }
                break;
        }
    }

    /**
     * The assignment sends bar as code together with the selected driverCode and vehicleCode.
     */
    private void submit() {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", bar);
        map.put("driverCode", driver_code);
        map.put("vehicleCode", bus_code);
        OkgoUtils.put(HttpPath.yundan_diaodriver, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean data) {
                toast(data.msg);
                // Result code 8877 is returned to whichever activity started this one for a
                // result.
                setResult(8877);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean Errorbean) {
                toast(Errorbean.msg);
                sure.setClickable(true);
            }
        });
    }


    public void setAdapter() {
        mAdapter = new PaidanAdapter(WayDiaoDanActivity.this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(WayDiaoDanActivity.this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh clears the selection in the same way as a search, so the reloaded page
                // starts with nothing chosen.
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
                // Incremented before the request and rolled back in onTransformError if the
                // request fails.
                page++;
                initDate();

            }
        });

    }


    /**
     * An inner (non-static) class, so its row click handler can write the activity's driver_code
     * and bus_code directly. It tracks a single selection through mSelectedPos.
     */
    public class PaidanAdapter extends BaseAdapter<PaiDanBean.DataBean.RecordsBean> {
        private Context context;
        /**
         * Data index of the selected row, or -1 for none. The activity writes -1 here directly
         * when it clears the selection.
         */
        private int mSelectedPos = -1;
        Intent intent;

        public PaidanAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindItemHolder(ViewHolder holder, final int position) {
            TextView nick = (TextView) holder.getView(R.id.nick);
            final ImageView img = (ImageView) holder.getView(R.id.img);
            holder.getView(R.id.view_xian);
            LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll);
            TextView starNum = (TextView) holder.getView(R.id.star_num);
            TextView tvChexing = (TextView) holder.getView(R.id.tv_chexing);
            TextView chepai = (TextView) holder.getView(R.id.chepai);
            RatingBar ratingBar = (RatingBar) holder.getView(R.id.ratingBar_hots);
            RoundImageView touxiang = (RoundImageView) holder.getView(R.id.touxiang);
            TextView status = (TextView) holder.getView(R.id.status);
            TextView dun = (TextView) holder.getView(R.id.dun);
            final PaiDanBean.DataBean.RecordsBean bean = getDataList().get(position);
            GlideUtils.loadImageView(WayDiaoDanActivity.this, bean.getHeadImg(), R.mipmap.default_person_icon, touxiang);
            ratingBar.setRating(bean.getAvgBasicGrade());
            // Concatenating with "" turns the grade number into its default string form. For
            // example, a float grade of 4.5 shows "4.5".
            starNum.setText("" + bean.getAvgBasicGrade());
            tvChexing.setText("车型：" + bean.getVehicleClassificationName());
            chepai.setText(bean.getVehicleLicenseNumber());
            status.setText(bean.getVehicleLoadStatusName());
            dun.setText(bean.getVehicleLoadWeightName());
            nick.setText(bean.getName());

            // The index is read from the holder when the click happens rather than from the bound
            // position, so it reflects the row's current place in the adapter.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the list adapter adds a header row, so the data index is one less
                    mSelectedPos = holder.getAdapterPosition() - 1;
                    // This row's icon is set at once. notifyDataSetChanged then rebinds every row,
                    // and the check against mSelectedPos below resets the previously selected row
                    // to weixuan.
                    img.setImageResource(R.mipmap.xuanzhong);
                    notifyDataSetChanged();
                    // Uses the bean captured when this row was bound, so the codes match the row
                    // whose icon was checked.
                    driver_code = bean.getPartyCode();
                    bus_code = bean.getVehicleCode();

                }
            });

            // Every bind sets one of the two icons, so a recycled row view never keeps the
            // selection icon from the row it last showed.
            if (position == mSelectedPos) {
                img.setImageResource(R.mipmap.xuanzhong);
            } else {
                img.setImageResource(R.mipmap.weixuan);
            }

        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_paidan_detail;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isLogin()) {
            lRrcyclerView.setNoMore(false);
            page = 1;
            initDate();
        }
    }

    /**
     * Unlike WayAssesActivity's loader, this one does not call loading, so progress is shown only
     * through the list's own refresh header and load-more footer.
     */
    private void initDate() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", "" + page);
        map.put("pageSize", "" + pagesize);
        map.put("isTeamSendDetail", "1");
        map.put("branchCodeExt", branchCodeExt);
        map.put("authStatusExt", "3");
        map.put("searchInfo", search);
        OkgoUtils.get(HttpPath.yundan_pai, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String data) {
                try {
                    // Replacing the data only on page 1 lets refresh and search start over while
                    // load-more appends.
                    if (page == 1) {
                        mAdapter.clear();
                    }
                    JSONObject jsonObject = new JSONObject(data);
                    PaiDanBean bean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), PaiDanBean.class);
                    // An empty page 1 shows the placeholder; an empty later page marks the end of
                    // the list.
                    if (bean.getData().getRecords() == null || bean.getData().getRecords().size() == 0) {
                        if (page == 1)
                            default_img.setVisibility(View.VISIBLE);
                        else
                            lRrcyclerView.setNoMore(true);
                    } else {
                        default_img.setVisibility(View.GONE);
                        mAdapter.addAll(bean.getData().getRecords());
                        // A page shorter than pagesize is treated as the last page. For example, 3
                        // records with pagesize 10 sets no-more.
                        if (bean.getData().getRecords().size() < pagesize) {
                            lRrcyclerView.setNoMore(true);
                        }
                    }
                    lRrcyclerView.refreshComplete(pagesize);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean Errorbean) {
                toast(Errorbean.msg);
                // Reverts the load-more increment so the failed page is requested again next time;
                // page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                lRrcyclerView.refreshComplete(pagesize);
            }
        });
    }


}
