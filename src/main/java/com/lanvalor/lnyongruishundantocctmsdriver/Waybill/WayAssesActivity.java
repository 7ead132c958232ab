/*
 * Shows a paged list of records for the code passed in the "bar" intent extra, fetched from
 * HttpPath.yundan_tousu. onCreate binds the views and calls setAdapter, which wires row clicks,
 * pull-to-refresh and load-more. onResume, refresh and load-more all set the inherited page
 * counter and then call initDate, which sends page, pagesize and bar as query parameters. Its
 * callback replaces the adapter data on page 1 and appends on later pages. It also switches
 * between the list and the default_img placeholder and sets the list's no-more state. Tapping a
 * row opens WayPingDetailActivity with that row's order detail code.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Waybill;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.TouItemBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.adapter.WayAssesAdapter;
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

public class WayAssesActivity extends BaseActivity {

    @BindView(R.id.lRrcyclerView)
    LRecyclerView lRrcyclerView;
    WayAssesAdapter mAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Read once in onCreate and sent as orderDetailCode with every request; it is null if the
     * extra was not supplied.
     */
    String bar;
    @BindView(R.id.default_img)
    LinearLayout default_img;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.way_asses);
        // Must come after setContentView so the ids can be found, and before setAdapter, which
        // dereferences lRrcyclerView.
        ButterKnife.bind(this);
        bar = getIntent().getStringExtra("bar");
        setAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded from page 1 each time the screen resumes. The no-more flag is
        // cleared first so an earlier end-of-list state does not block load-more on the fresh
        // list.
        if (isLogin()) {
            lRrcyclerView.setNoMore(false);
            page = 1;
            initDate();
        }
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Reads the shared page field both when building the query and again inside the callback, so
     * the callback treats the response as page 1 only if page is still 1 at that moment.
     */
    private void initDate() {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", "" + page);
        map.put("pageSize", "" + pagesize);
        map.put("orderDetailCode", bar);
        OkgoUtils.get(HttpPath.yundan_tousu, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String data) {
                try {
                    // Clearing only on page 1 is what makes refresh and resume replace the list
                    // while load-more appends to it.
                    if (page == 1) {
                        mAdapter.clear();
                    }
                    JSONObject jsonObject = new JSONObject(data);
                    TouItemBean bean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), TouItemBean.class);
                    // An empty or null record list on page 1 shows the placeholder; on a later
                    // page it means the previous page was the last, so only the no-more footer is
                    // set.
                    if (bean.getData().getRecords() == null || bean.getData().getRecords().size() == 0) {
                        loading(false);
                        if (page == 1) {
                            default_img.setVisibility(View.VISIBLE);
                        } else {
                            lRrcyclerView.setNoMore(true);
                        }
                    } else {
                        default_img.setVisibility(View.GONE);
                        mAdapter.addAll(bean.getData().getRecords());
                        // A short page is taken as the last page. For example, with pagesize 10 a
                        // response of 7 records sets no-more, so load-more is not triggered again.
                        if (bean.getData().getRecords().size() < pagesize) {
                            lRrcyclerView.setNoMore(true);
                        }
                    }
                    // Called on both the empty and non-empty paths so the refresh header or
                    // load-more footer stops its progress state.
                    lRrcyclerView.refreshComplete(pagesize);
                    loading(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean Errorbean) {
                toast(Errorbean.msg);
                // Undoes the increment made in onLoadMore so the next load-more asks for the same
                // page again; page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                lRrcyclerView.refreshComplete(pagesize);
                loading(false);
            }
        });
    }


    /**
     * The LRecyclerViewAdapter wraps mAdapter to provide the refresh header and load-more footer,
     * so listeners are registered on the wrapper and on lRrcyclerView rather than on mAdapter.
     */
    public void setAdapter() {
        mAdapter = new WayAssesAdapter(WayAssesActivity.this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(WayAssesActivity.this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(WayAssesActivity.this, WayPingDetailActivity.class);
                // The clicked row's data is looked up in mAdapter's list by the position this
                // listener receives.
                intent.putExtra("bar", mAdapter.getDataList().get(position).getOrderDetailCode());
                startActivity(intent);
            }
        });

        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                lRrcyclerView.setNoMore(false);
                page = 1;
                initDate();


            }
        });

        lRrcyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request; onTransformError rolls it back if the request
                // fails.
                page++;
                initDate();

            }
        });

    }

}
