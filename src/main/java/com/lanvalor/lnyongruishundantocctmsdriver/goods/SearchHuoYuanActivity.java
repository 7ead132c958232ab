package com.lanvalor.lnyongruishundantocctmsdriver.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.OrderBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.User.HuoYuanDetailActivity;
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

//搜索货源结果
public class SearchHuoYuanActivity extends BaseActivity {

    LRecyclerView lRrcyclerView;
    LinearLayout layNoData;
    Intent intent;
    String consignorCountyCode, consigneeCountyCode, xiaocode, xuqiu;
    private HomeForumAdapter mAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_often_reci);
        lRrcyclerView = (LRecyclerView) findViewById(R.id.lRrcyclerView);
        layNoData = (LinearLayout) findViewById(R.id.lay_no_data);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        consignorCountyCode = getIntent().getStringExtra("consignorCountyCode");
        consigneeCountyCode = getIntent().getStringExtra("consigneeCountyCode");
        xiaocode = getIntent().getStringExtra("xiaocode");
        xuqiu = getIntent().getStringExtra("xuqiu");
        setAdapter();
        initData();
    }

    //按条件请求货源
    private void initData() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("pageNum", "" + page);
        maps.put("pageSize", "" + pagesize);
        maps.put("sortField", "gmt_created");
        maps.put("sortType", "desc");
        maps.put("isFromOrderHall", "1");
        if (!TextUtils.isEmpty(consignorCountyCode)) {
            maps.put("shipperSubdivisionCode", consignorCountyCode);
        }
        if (!TextUtils.isEmpty(consigneeCountyCode)) {
            maps.put("consigneeSubdivisionCode", consigneeCountyCode);
        }
        if (!TextUtils.isEmpty(xiaocode)) {
            maps.put("coalType", xiaocode);
        }
        if (!TextUtils.isEmpty(xuqiu)) {
            maps.put("mainOrderNumber", xuqiu);
        }
        OkgoUtils.get(HttpPath.order, maps, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String jsonObject) {
                try {
                    if (page == 1) {
                        mAdapter.clear();
                    }
                    JSONObject data = new JSONObject(jsonObject);
                    OrderBean objects = GsonUtil.gsonIntance().gsonToBean(data.toString(), OrderBean.class);
                    if (objects != null) {
                        mAdapter.addAll(objects.getData().getRecords());
                        if (objects.getData().getRecords().size() < pagesize) {
                            lRrcyclerView.setNoMore(true);
                        }
                    }
                    if (mAdapter.getDataList().size() <= 0) {
                        layNoData.setVisibility(View.VISIBLE);
                        lRrcyclerView.setVisibility(View.GONE);
                    } else {
                        layNoData.setVisibility(View.GONE);
                        lRrcyclerView.setVisibility(View.VISIBLE);
                    }
                    lRrcyclerView.refreshComplete(pagesize);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                lRrcyclerView.refreshComplete(pagesize);
                toast(errorBean.msg);
            }
        });
    }

    public void setAdapter() {
        mAdapter = new HomeForumAdapter(this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String code = mAdapter.getDataList().get(position).getCode();
                intent = new Intent(SearchHuoYuanActivity.this, HuoYuanDetailActivity.class);
                intent.putExtra("code", code);
                startActivity(intent);
            }
        });
        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
            }
        });
        lRrcyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                initData();
            }
        });
    }
}
