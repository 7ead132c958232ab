/*
 * Shows a paged, pull-to-refresh list of orders for one route, given the shipper and consignee
 * subdivision codes passed in the starting intent. onCreate reads those codes, fires the first
 * request and then builds the adapter. The request is asynchronous and its callback writes into
 * mAdapter, so the adapter is expected to exist by the time a response arrives. Refresh resets the
 * inherited page counter to 1 and load-more increments it; each response replaces the list on page
 * 1 or appends to it otherwise, and a failed load-more steps the counter back. Tapping a row opens
 * HuoYuanDetailActivity with that row's code.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.OrderBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.adapter.HomeForumAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

//常跑具体线路
public class OftenDetilActivity extends BaseActivity {

    @BindView(R.id.lRrcyclerView)
    LRecyclerView lRrcyclerView;
    /**
     * Reused for each row tap and holds the last intent launched.
     */
    Intent intent;
    /**
     * Shipper and consignee subdivision codes, read once in onCreate and sent with every page
     * request.
     */
    String facode, shoucode;
    private HomeForumAdapter mAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    @BindView(R.id.lay_no_data)
    LinearLayout layNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_often_reci);
        ButterKnife.bind(this);
        // A missing extra leaves the field null, and that null is put into the query map as is.
        facode = getIntent().getStringExtra("fahuo_code");
        shoucode = getIntent().getStringExtra("shouhuo_code");
        initData();
        setAdapter();

    }

    //请求线路数据
    private void initData() {
        // Raw map of string parameters: pageNum and pageSize come from the inherited paging
        // fields, and results are sorted newest first by gmt_created.
        HashMap maps = new HashMap();
        maps.put("pageNum", "" + page);
        maps.put("pageSize", "" + pagesize);
        maps.put("sortField", "gmt_created");
        maps.put("sortType", "desc");
        maps.put("isFromOrderHall", "1");
        maps.put("shipperSubdivisionCode", facode);
        maps.put("consigneeSubdivisionCode", shoucode);

        OkgoUtils.get(HttpPath.order, maps, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String jsonObject) {
                try {
                    // The first page replaces the list and later pages append, so this clear must
                    // come before addAll.
                    if (page == 1) {
                        mAdapter.clear();
                    }
                    JSONObject data = new JSONObject(jsonObject);
                    OrderBean objects = GsonUtil.gsonIntance().gsonToBean(data.toString(), OrderBean.class);
                    if (objects != null) {
                        mAdapter.addAll(objects.getData().getRecords());
                        // A short page marks the end. For example, with a pagesize of 10 and 7
                        // records returned, load-more stays off until a refresh calls
                        // setNoMore(false).
                        if (objects.getData().getRecords().size() < pagesize) {
                            lRrcyclerView.setNoMore(true);
                        }
                    }
                    // The empty-state check uses the whole accumulated list, not just this page,
                    // so an empty later page keeps the existing rows visible.
                    if (mAdapter.getDataList().size() <= 0) {
                        layNoData.setVisibility(View.VISIBLE);
                        lRrcyclerView.setVisibility(View.GONE);
                    } else {
                        layNoData.setVisibility(View.GONE);
                        lRrcyclerView.setVisibility(View.VISIBLE);
                    }
                    // Ends the refresh or load-more spinner after success; the error path does the
                    // same below.
                    lRrcyclerView.refreshComplete(pagesize);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
                // Rolls back the increment made by onLoadMore so the same page is fetched again
                // next time; page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                lRrcyclerView.refreshComplete(pagesize);
            }
        });
    }


    //设置适配器
    public void setAdapter(){
        mAdapter = new HomeForumAdapter(this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Looks up the tapped row's order code and passes it on under the key "code".
                String code =mAdapter.getDataList().get(position).getCode();
                intent = new Intent(OftenDetilActivity.this, HuoYuanDetailActivity.class);
                intent.putExtra("code", code);
                startActivity(intent);
            }


        });
        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-enables load-more, which an earlier short page may have turned off.
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
            }
        });
        lRrcyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request; onTransformError undoes this if the load fails.
                page++;
                initData();
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        // back is the only view bound to this handler.
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        }
    }

}
