/*
 * Lists the other charges for one order, taken from the CODE extra, in a paged pull-to-refresh
 * list. It also shows the total passed as the money extra with a 元 suffix. onCreate fills in the
 * total, starts the first request, then sets up the adapter and listeners that the callback writes
 * into. Refresh resets the inherited page counter to 1 and load-more increments it; each response
 * clears the list on page 1 and appends otherwise. A loading indicator is shown for each request
 * and hidden when the response is handled or the request fails.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.OtherBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.adapter.OtherAdapter;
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

//其他费用
public class OtherActivity extends BaseActivity {

    @BindView(R.id.lRrcyclerView)
    LRecyclerView lRrcyclerView;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.default_img)
    LinearLayout default_img;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    OtherAdapter mAdapter;
    /**
     * Order code and display total from the starting intent; codes is sent with every request as
     * orderCode.
     */
    String codes, mon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);
        ButterKnife.bind(this);
        codes = getIntent().getStringExtra("CODE");
        mon = getIntent().getStringExtra("money");
        // A missing or empty money extra shows 0元; otherwise the text is shown as given, so 12.5
        // becomes 12.5元.
        if (!TextUtils.isEmpty(mon)) {
            money.setText(mon + "元");
        } else {
            money.setText("0元");
        }

        initData();
        setAdapter();
    }


    public void setAdapter() {
        mAdapter = new OtherAdapter(this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            // Row taps are accepted but do nothing.
            @Override
            public void onItemClick(View view, int position) {

            }

        });
        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears a no-more state left by an earlier short or empty page.
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
            }
        });
        lRrcyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advanced before the request; the error handler steps it back.
                page++;
                initData();
            }
        });

    }

    private void initData() {
        // Paired with the loading(false) calls in each branch of the callback.
        loading(true);
        HashMap maps = new HashMap();
        maps.put("orderCode", codes);
        maps.put("pageNum", "" + page);
        maps.put("pageSize", "" + pagesize);
        OkgoUtils.get(HttpPath.search_money, maps, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String jsonObject) {
                try {
                    if (page == 1) {
                        mAdapter.clear();
                    }
                    JSONObject data = new JSONObject(jsonObject);
                    OtherBean otherBean = GsonUtil.gsonIntance().gsonToBean(data.toString(), OtherBean.class);
                    // An empty first page shows the default image, while an empty later page only
                    // stops load-more and keeps the existing rows.
                    if (otherBean.getData().getRecords() == null || otherBean.getData().getRecords().size() == 0) {
                        if (page == 1) {
                            default_img.setVisibility(View.VISIBLE);
                        } else {
                            lRrcyclerView.setNoMore(true);
                        }
                        loading(false);
                    } else {
                        loading(false);
                        // Hides the empty-state image that an earlier empty result may have shown.
                        default_img.setVisibility(View.GONE);
                        mAdapter.addAll(otherBean.getData().getRecords());
                        // Fewer rows than pagesize marks the last page, for example 4 rows with a
                        // pagesize of 10.
                        if (otherBean.getData().getRecords().size() < pagesize) {
                            lRrcyclerView.setNoMore(true);
                        }
                    }
                    lRrcyclerView.refreshComplete(pagesize);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
                loading(false);
                // Undoes the load-more increment so the failed page is requested again next time.
                if (page > 1) {
                    page--;
                }
                lRrcyclerView.refreshComplete(pagesize);
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        }
    }
}
