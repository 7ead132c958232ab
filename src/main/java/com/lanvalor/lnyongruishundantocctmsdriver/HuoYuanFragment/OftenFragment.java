/*
 * Shows a paged, pull-to-refresh list of records fetched from HttpPath.often, sorted by
 * gmt_created in descending order. onCreateView binds the views through ButterKnife, then
 * setAdapter wires up the RecyclerView and the refresh and load-more listeners. onResume and those
 * listeners set the inherited page counter and call initDate. initDate's callback fills the shared
 * dataList and switches between the list and the empty-state layout. Row taps and the tv_apply
 * button open other activities only when isLogin() returns true, and onDestroyView releases the
 * unbinder stored in onCreateView.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.HuoYuanFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.OftenBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.User.OftenActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.OftenDetilActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.adapter.HomeSupplyOftenAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseFragment;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OftenFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lay_no_data)
    LinearLayout layNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    private HomeSupplyOftenAdapter mAdapter;
    /**
     * The adapter receives this same list instance, so the callbacks change it in place and then
     * call notifyDataSetChanged instead of replacing it.
     */
    private List<OftenBean.DataBean.RecordsBean> dataList = new ArrayList<>();
    Intent intent;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_often, null);
        // setAdapter must run after bind, because it dereferences recyclerView and refreshLayout,
        // which stay null until ButterKnife fills them.
        unbinder = ButterKnife.bind(this, view);
        setAdapter();
        return view;
    }
    @OnClick({R.id.tv_apply,})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_apply:
                // When isLogin() is false the tap starts no activity.
                if(isLogin()) {
                    intent = new Intent(getActivity(), OftenActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    public void setAdapter() {
        mAdapter = new HomeSupplyOftenAdapter(getActivity(), dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        // i is the adapter position and indexes dataList directly, which works because the adapter
        // displays exactly this list.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                if(isLogin()) {
                    Intent intent = new Intent(getActivity(), OftenDetilActivity.class);
                    intent.putExtra("shouhuo_code", dataList.get(i).getConsigneeCountyCode());
                    intent.putExtra("fahuo_code", dataList.get(i).getConsignorCountyCode());
                    startActivity(intent);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                if(isLogin()){
                    // A refresh restarts at page 1, so the success callback clears dataList before
                    // adding the new records.
                    page = 1;
                    initDate();
                }else {
                    // No request is made here, so the spinner is stopped directly; otherwise
                    // nothing would finish it.
                    refreshLayout.finishRefresh(true);
                    layNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                if(isLogin()){
                    // page advances before the request. If the request fails, onTransformError
                    // steps it back: a failed page 3 returns page to 2, so the next load-more asks
                    // for page 3 again.
                    page++;
                    initDate();
                }else {
                    refreshLayout.finishLoadMore(true);
                    layNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // recyclerView is null before binding and after unbind, so this guard skips the reload
        // whenever the views are absent.
        if (recyclerView != null) {
            if (isLoginNotost()) {
                page = 1;
                initDate();
            } else {
                // The list is emptied and hidden behind the empty-state layout without notifying
                // the adapter; the next successful load calls notifyDataSetChanged.
                dataList.clear();
                page = 1;
                layNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends pageNum from the inherited page and pageSize from pagesize, both as strings. The
     * response can arrive after the view is unbound, which is why both callbacks check
     * recyclerView first.
     */
    private void initDate() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", "" + page);
        map.put("pageSize", "" + pagesize);
        map.put("sortField", "gmt_created");
        map.put("sortType", "desc");
        OkgoUtils.get(HttpPath.often, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String body) {
                if (recyclerView != null) {
                    // Both spinners are finished whichever gesture started the request.
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                    loading(false);
                    try {
                        // Page 1 replaces the list and later pages append to it, so page 2's
                        // records follow page 1's.
                        if (page == 1) {
                            dataList.clear();
                        }
                        // The body is parsed into a JSONObject and serialized again before Gson
                        // mapping. A malformed body throws JSONException, which is caught below,
                        // so no visibility change or notify happens.
                        JSONObject object = new JSONObject(body);
                        OftenBean data = GsonUtil.gsonIntance().gsonToBean(object.toString(), OftenBean.class);
                        if (data != null) {
                            // A null or empty records array adds nothing, so the empty state
                            // appears only when earlier pages were empty as well.
                            if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                                dataList.addAll(data.getData().getRecords());
                            }
                            if(dataList.size()>0){
                                layNoData.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }else {
                                layNoData.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                // Undoes the load-more increment. Page 1 is never decremented, so a failed refresh
                // leaves page at 1.
                if (page > 1) {
                    page--;
                }
                // The toast and the spinner updates are skipped when the views are already
                // unbound.
                if (recyclerView != null) {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                    toast(errorBean.msg);
                    loading(false);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the tv_apply listener; the callbacks in initDate rely
        // on recyclerView becoming null afterwards.
        unbinder.unbind();
    }
}
