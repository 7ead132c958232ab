/*
 * Shows a paged list of evaluations fetched from HttpPath.mine_pingjia in an LRecyclerView.
 * Pull-to-refresh resets the page counter to 1 and load-more increments it, and both then call
 * initData again. initData sends pageNum and pageSize, clears the adapter on page 1 and then
 * appends the parsed records. When a page returns fewer than pagesize records, it marks the list
 * as having no more items. A failed request steps the page counter back, and tapping a row opens
 * EvluateDetailActivity with that row's code, while the inner PingJiaAdapter binds each record's
 * grade, time, order code, text, photos and avatar.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.MinePingBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.GlideUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.RoundImageView;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.ImgDetailActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.adapter.WayPhotoAdapter;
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

public class EvaluateActivity extends BaseActivity {
    @BindView(R.id.lRrcyclerView)
    LRecyclerView lRrcyclerView;
    /**
     * Holds the loaded records; the row click handler looks records up in its data list by
     * position.
     */
    PingJiaAdapter mAdapter;
    Intent intent;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);

        // setAdapter must run before initData so that mAdapter and the list listeners exist when
        // the first response calls clear and addAll.
        setAdapter();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    public void setAdapter() {
        mAdapter = new PingJiaAdapter(this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(EvaluateActivity.this, EvluateDetailActivity.class);
                // Only the record's code is sent, as the "bar" extra. No "commentType" extra is
                // added, so the detail screen falls back to its default of 0 and shows its
                // shipment group of rating bars.
                intent.putExtra("bar", mAdapter.getDataList().get(i).getCode());
                startActivity(intent);

            }
        });
        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the no-more flag lets load-more fire again after an earlier short page
                // had ended the list.
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
            }
        });
        lRrcyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // The page is advanced before the request is made; onTransformError undoes this if
                // the request fails.
                page++;
                initData();

            }
        });
    }

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", pagesize + "");
        OkgoUtils.get(HttpPath.mine_pingjia, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                try {
                    // Clearing only for page 1 makes a refresh replace the list while later pages
                    // append. The clear happens inside the success callback, so the old rows stay
                    // on screen until new data arrives.
                    if (page == 1) {
                        mAdapter.clear();
                    }
                    JSONObject object = new JSONObject(s);
                    MinePingBean bean = GsonUtil.gsonIntance().gsonToBean(object.toString(), MinePingBean.class);
                    if (bean != null) {
                        mAdapter.addAll(bean.getData().getRecords());
                        // A short page marks the end. For example, with pagesize 10, a page of 7
                        // records sets no-more and stops further load-more calls, while a full
                        // page of 10 still allows one more request.
                        if (bean.getData().getRecords().size() < pagesize) {
                            lRrcyclerView.setNoMore(true);
                        }
                    }
                    // Ends the refresh or load-more indicator once the page has been handled,
                    // whether or not the bean parsed.
                    lRrcyclerView.refreshComplete(pagesize);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTransformError(ErrorBean bean) {
                toast(bean.msg);
                // Undoes the increment from onLoadMore without going below 1, so the next
                // load-more asks for the same page again.
                if (page > 1) {
                    page--;
                }
                lRrcyclerView.refreshComplete(pagesize);
            }
        });
    }

    /**
     * Binds one evaluation record per row using the activity_mine_ping layout; initData fills its
     * data list through clear and addAll.
     */
    public class PingJiaAdapter extends com.lanvalor.lnyongruishundantocctmsdriver.app.BaseAdapter<MinePingBean.DataBean.RecordsBean> {

        Intent intent;
        private Context context;

        public PingJiaAdapter(Context context) {
            super(context);

        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_mine_ping;
        }

        @Override
        public void onBindItemHolder(ViewHolder holder, final int position) {

            RoundImageView touxiang = (RoundImageView) holder.getView(R.id.touxiang);
            RatingBar ratingBar_hots = (RatingBar) holder.getView(R.id.ratingBar_hots);

            TextView star_num = (TextView) holder.getView(R.id.star_num);
            TextView tv_time = (TextView) holder.getView(R.id.tv_time);
            TextView tv_dingdan = (TextView) holder.getView(R.id.tv_dingdan);
            TextView tv_ping = (TextView) holder.getView(R.id.tv_ping);
            RecyclerView rv_spec = (RecyclerView) holder.getView(R.id.rv_spec);
            View view_xian = (View) holder.getView(R.id.view_xian);

            MinePingBean.DataBean.RecordsBean recordsBean = getDataList().get(position);
            ratingBar_hots.setRating(recordsBean.getShipmentGrade());
            // The same shipment grade shown in the rating bar is also written out as text.
            star_num.setText(recordsBean.getShipmentGrade() + "");
            tv_time.setText(recordsBean.getGmtCreated());
            tv_dingdan.setText("订单号:" + recordsBean.getOrderCode());
            tv_ping.setText(recordsBean.getCommentContent());

            List<String> item = new ArrayList<>();
            final List<String> imageUrlList;
            // Copies the row's URLs into an ArrayList, the type that putStringArrayListExtra
            // requires. It is final so the click listener below can capture it.
            final ArrayList<String> IMAGEdata = new ArrayList<>();
            // The photo grid is shown only for a non-null, non-empty URL list. Both other branches
            // set it to GONE, which also hides the grid on a recycled row that showed photos for
            // an earlier record.
            if (recordsBean.getImageUrlList() != null) {
                if (recordsBean.getImageUrlList().size() > 0) {
                    imageUrlList = recordsBean.getImageUrlList();
                    for (int i = 0; i < imageUrlList.size(); i++) {

                        IMAGEdata.add(imageUrlList.get(i));
                    }
                    rv_spec.setVisibility(View.VISIBLE);
                    // A new WayPhotoAdapter is built on each bind, stored in the activity's
                    // Adapter field and attached to this row's 3-column grid.
                    Adapter = new WayPhotoAdapter(EvaluateActivity.this, imageUrlList);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(EvaluateActivity.this, 3, GridLayoutManager.VERTICAL, false);
                    rv_spec.setLayoutManager(gridLayoutManager);
                    rv_spec.setAdapter(Adapter);

                    Adapter.setOnItemClickListener(new com.lanvalor.lnyongruishundantocctmsdriver.Interface.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int pos) {

                            Intent intent = new Intent(EvaluateActivity.this, ImgDetailActivity.class);
                            intent.putStringArrayListExtra("PicList", IMAGEdata);
                            // Passes the full photo list and the tapped index so ImgDetailActivity
                            // can open at that photo; "xiazai" is passed as false.
                            intent.putExtra("currentPos", pos);
                            intent.putExtra("xiazai", false);
                            startActivity(intent);


                        }
                    });
                } else {
                    rv_spec.setVisibility(View.GONE);
                }

            } else {
                rv_spec.setVisibility(View.GONE);
            }
            // Loads the shipper's avatar into the round image view through GlideUtils, with
            // default_person_icon passed as the default image resource.
            GlideUtils.loadImageView(EvaluateActivity.this, recordsBean.getShipperHeadImg(), R.mipmap.default_person_icon, touxiang);
        }
    }

    /**
     * Holds the photo adapter most recently created in onBindItemHolder.
     */
    WayPhotoAdapter Adapter;
}
