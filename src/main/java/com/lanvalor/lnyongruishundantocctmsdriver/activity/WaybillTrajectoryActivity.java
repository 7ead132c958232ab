package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.YundanDetailBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.adapter.WaybillTrajectoryAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 运单轨迹: 显示运单详情带来的订单轨迹列表(extra "data")
 */
public class WaybillTrajectoryActivity extends BaseActivity {
    RecyclerView recyclerView;
    private List<YundanDetailBean.DataBean.OrderTraceListBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_listview);
        setTitle("运单轨迹");
        recyclerView = findViewById(R.id.recyclerView);
        List<YundanDetailBean.DataBean.OrderTraceListBean> data = (List<YundanDetailBean.DataBean.OrderTraceListBean>) getIntent().getSerializableExtra("data");
        if (data != null) {
            dataList.addAll(data);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new WaybillTrajectoryAdapter(this, dataList));
        findViewById(R.id.lay_no_data).setVisibility(dataList.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
