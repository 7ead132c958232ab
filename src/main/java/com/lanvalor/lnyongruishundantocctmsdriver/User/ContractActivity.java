/*
 * Shows a paged, searchable list of contracts fetched from the server, and lets the driver open a
 * contract file or sign it electronically. onCreate binds the views and calls inintview, which
 * wires the adapter, the item listeners and pull-to-refresh, then loads the first page. getData is
 * the single loader: it reads the shared page counter and the optional searchInfo, then either
 * replaces or extends dataList, which the adapter displays directly. Both signing paths,
 * GetElecSign and PutElecSign, reset page to 1 and reload on success, so the list shows the new
 * signing state.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.InsurancePolicyBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringTestback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.View.HeTongDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.View.MyDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.adapter.ContractListAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContractActivity extends BaseActivity {


    @BindView(R.id.search_count)
    EditText searchCount;
    @BindView(R.id.image_search)
    ImageView imageSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lay_no_data)
    LinearLayout layNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Built with the same dataList instance, so changes to dataList appear after
     * notifyDataSetChanged; swapping in a new list object would break that link.
     */
    ContractListAdapter contractListAdapter;
    /**
     * Never reassigned; it is cleared and appended in place so the adapter keeps seeing it.
     */
    private List<InsurancePolicyBean> dataList = new ArrayList<>();
    HeTongDialog heTongDialog;
    MyDialog myDialog;
    /**
     * Null until the first search tap; an empty value is left out of requests.
     */
    private String searchInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract);
        // Must follow setContentView, since binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        setTitle("合同列表");
        inintview();
    }

    private void inintview() {
        contractListAdapter = new ContractListAdapter(this,dataList);
        LinearLayoutManager manager =new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(contractListAdapter);
        // Handles taps on child views inside a row; only btn_sure is acted on. position indexes
        // dataList, which matches the adapter's rows because both share the list.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InsurancePolicyBean data = dataList.get(position);
                String wscode = data.getCode();
                switch (view.getId()) {
                    case R.id.btn_sure:
                        // Chooses the signing path from the stored elecSignType. A missing or
                        // empty value, or anything other than "1" (for example "0"), asks for
                        // confirmation and then calls GetElecSign. Exactly "1" opens HeTongDialog
                        // to collect an SMS code for PutElecSign.
                        if(TextUtils.isEmpty(MyPreferenceManager.getString("elecSignType",""))||
                                !"1".equals(MyPreferenceManager.getString("elecSignType",""))){

                            myDialog = new MyDialog(ContractActivity.this, R.style.CustomDialog,
                                    "确定生成电子签章吗？", "", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Dismisses the dialog before showing the loading indicator;
                                    // GetElecSign hides the indicator again in both of its
                                    // callbacks.
                                    myDialog.dismiss();
                                    loading(true);
                                    GetElecSign(wscode);
                                }
                            });
                            myDialog.show();
                        }else {
                            heTongDialog = new HeTongDialog(ContractActivity.this,R.style.CustomDialog,wscode,data.getMainOrderNumber(),
                                    data.getOrderCode(),data.getDriverPhone(),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The SMS code is read from the clicked view's tag; an
                                            // empty code keeps the dialog open and shows a toast
                                            // instead of sending a request.
                                            String phone_code = v.getTag().toString();
                                            if(TextUtils.isEmpty(phone_code)){
                                                toast("验证码为空");
                                            }else {
                                                // Hides the keyboard before the request starts and
                                                // the dialog closes, so it does not stay over the
                                                // list.
                                                AppUtils.hideKeyBord(ContractActivity.this);
                                                PutElecSign(wscode,phone_code);
                                                loading(true);
                                                heTongDialog.dismiss();
                                            }

                                        }
                                    });
                            heTongDialog.show();
                        }

                        break;
                }
            }
        });



        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap opens the contract path with an ACTION_VIEW intent and lets the system
                // pick a viewer; rows without a path only show a toast.
                if(!TextUtils.isEmpty(dataList.get(position).getContractPath())) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(dataList.get(position).getContractPath()));
                    startActivity(intent);
                }else {
                    toast("详情文件为空");
                }
            }
        });
        // Loads the first page once the adapter and listeners are in place.
        getData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout1) {

                // Pull-to-refresh restarts at page 1, which makes getData clear dataList before
                // adding the reply.
                page =1;
                getData();
                // Ends the refresh animation right away; getData also ends it when a successful
                // reply arrives.
                refreshLayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout1) {

                // Load-more moves to the next page, so getData appends; for example, after page 1
                // with ten rows, page 2's rows follow them.
                page++;
                getData();
                refreshLayout.finishLoadMore(true);
            }
        });
    }

    /**
     * 使用短信验证码签章
     * @param wscode
     */
    private void PutElecSign(String wscode,String phone_code){
        // Sends the contract code and the SMS code in a PUT; the server's message is shown whether
        // it succeeds or fails.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("code",wscode);
        hashMap.put("smsCode",phone_code);
        OkgoUtils.put(HttpPath.EecSignESign, hashMap, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
                // A successful signature reloads from page 1 so the changed row is refreshed.
                page=1;
                getData();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
                loading(false);
            }
        });
    }

    /**
     * 生成电子签章
     * @param wscode
     */
    private void GetElecSign(String wscode){
        HashMap<String,String> hashMap = new HashMap<>();
        // The contract code goes into the path rather than the parameters, so the map stays empty.
        OkgoUtils.get(HttpPath.EecSign + "/" + wscode, hashMap, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String data) {
                // The success body is parsed into ErrorBean only to show its msg.
                Gson gson = new GsonBuilder().serializeNulls().create();
                ErrorBean mErrorBean = gson.fromJson(data, ErrorBean.class);

                toast(mErrorBean.msg);
                loading(false);
                page=1;
                getData();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
                loading(false);
            }
        });
    }


    private void getData(){
        // Shows the loading indicator; each callback below hides it.
        loading(true);
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("pageNum",""+page);
        hashMap.put("pageSize",""+pagesize);
        // contractType is always "0" for requests from this screen.
        hashMap.put("contractType","0");
        // A blank search box leaves searchInfo out, so searching with empty text lists all
        // contracts again.
        if(!TextUtils.isEmpty(searchInfo)){
            hashMap.put("searchInfo", searchInfo);
        }
        OkgoUtils.get(HttpPath.OrderDetailContract, hashMap, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String data) {
                // Hidden before parsing, so a reply that throws below still leaves the indicator
                // off.
                loading(false);
                try{
                    // Page 1 replaces the list; any later page adds to what is already shown.
                    if (page == 1){
                        dataList.clear();
                    }
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                    List<InsurancePolicyBean> tempList = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(data);
                    // A reply without a data key adds nothing; on page 1 that leaves the list
                    // empty and shows the no-data panel.
                    if (jsonObject.has("data")){
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        JSONArray tipArray = jsonObject1.getJSONArray("records");
                        Gson gson = new Gson();
                        tempList = gson.fromJson(tipArray.toString(), new TypeToken<List<InsurancePolicyBean>>() {
                        }.getType());

                    }
                    // Appends only a non-null, non-empty parse result.
                    if (tempList != null && tempList.size() > 0) {
                        dataList.addAll(tempList);
                    }
                    // Visibility depends on the whole list, not this page, so an empty later page
                    // keeps existing rows visible.
                    if (dataList.size() > 0) {
                        layNoData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        layNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    contractListAdapter.notifyDataSetChanged();
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                // On an error, dataList is left as it was and only the server message is shown.
                toast(errorBean.msg);
            }
        });
    }

    @OnClick(R.id.image_search)
    public void onViewClicked() {
        // Takes the current search text and restarts paging so the results replace the old list.
        searchInfo = searchCount.getText().toString();
        page = 1;
        getData();
    }
}
