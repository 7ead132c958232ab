/*
 * Shows a paged, newest-first list of orders from HttpPath.order, always sent with
 * isFromOrderHall=1, and lets the user narrow it by a shipper region and a consignee region picked
 * from three-level province/city/district pickers. Refresh, load-more, visibility changes, resume
 * and the return from the detail screen all choose the request the same way: both region codes
 * empty goes to initDate, anything else goes to getItemsss. Both requests share page and dataList
 * and handle results the same way. The region tree is built on a worker thread by
 * initProvinceDatas from a JSON string cached in preferences, which is fetched from
 * HttpPath.AreaProvince when absent. The pickers open only after the handler has set addressok.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.HuoYuanFragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.AllAddressBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.CityModel;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.DistrictModel;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.OrderBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.ProvinceModel;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.User.HuoYuanDetailActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.adapter.HomeSupplyAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseFragment;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses page, pagesize, loading, toast, isLogin and isLoginNotost from BaseFragment; page is the
 * shared cursor that every request sends as pageNum.
 */
public class SupplyFragment  extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Released in onDestroyView; the async callbacks check recyclerView for null so they skip view
     * work once the bindings are cleared.
     */
    Unbinder unbinder;
    @BindView(R.id.startime)
    TextView startime;
    @BindView(R.id.entime)
    TextView entime;
    @BindView(R.id.lay_no_data)
    LinearLayout layNoData;
    /**
     * Holds the last value given to setUserVisibleHint; onResume loads only while it is true.
     */
    private boolean isVisibleToUser;
    private HomeSupplyAdapter mAdapter;
    /**
     * Passed to mAdapter at construction and then changed in place: cleared when a page-1 response
     * arrives, appended to for later pages, and followed by notifyDataSetChanged.
     */
    private List<OrderBean.DataBean.RecordsBean> dataList = new ArrayList<>();

    /**
     * options1Items, options2Items and options3Items are parallel label lists built from lisdata.
     * options1Items[i] is province i, options2Items[i] holds its city names, and
     * options3Items[i][c] holds the district names of city c, so picker indexes map straight back
     * into lisdata.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private String shipperRegionName;
    /**
     * Label shown on entime after a consignee pick; it is replaced by the province or city name
     * when a "全部" entry is chosen.
     */
    private String consigneeRegionName=null;
    Intent intent;
    int index = 0;
    /**
     * An empty value means no consignee filter; every load path compares against "" to choose
     * between initDate and getItemsss.
     */
    String consigneeCode = "";
    /**
     * An empty value means no shipper filter; it is set only by showPickerView and read by every
     * load path.
     */
    String shipperCode = "";

    /**
     * A parse thread is started only while this is null, so repeated MSG_LOAD_DATA messages don't
     * start a second one. getAddress resets it to null when the region fetch fails so that a later
     * message can retry.
     */
    private Thread mThread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Set to true only by MSG_LOAD_SUCCESS, after initProvinceDatas has filled the option lists;
     * onClick won't open a picker before that.
     */
    boolean addressok = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_huoyuan, null);
        unbinder = ButterKnife.bind(this, view);
        // Must run after ButterKnife.bind, because it configures the bound recyclerView and
        // refreshLayout.
        setAdapter();
        // Starts region parsing as soon as the view exists, so the pickers are usually ready by
        // the time the user taps them.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // When isLoginNotost() is true, the first unfiltered page loads right away; otherwise only
        // the empty placeholder shows.
        if (isLoginNotost()) {
            initDate();
        } else {
            layNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        return view;
    }
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * messages sent from the parse thread are handled there rather than on the worker.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Guards against starting a second parse while one is already running or has
                    // already run.
                    if (mThread == null) {
                        //子线程中解析省市区数据
                        mThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initProvinceDatas();
                            }
                        });
                        mThread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                addressok=true;
                    break;

                case MSG_LOAD_FAILED:

                    break;
            }
        }
    };



    public  void setAdapter(){
        mAdapter = new HomeSupplyAdapter(getActivity(),dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        // Opens the detail screen with the tapped record's code under request code 8899;
        // onActivityResult reloads page 1 when that screen returns 9988.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
              if(isLogin()){
                  String code = dataList.get(position).getCode();
                  intent=new Intent(getActivity(), HuoYuanDetailActivity.class);
                  intent.putExtra("code",code);
                 startActivityForResult(intent,8899);
              }else{
                  toast("请先登录");
              }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                if (isLogin()) {
                    // A refresh always restarts at page 1, so the success callback clears dataList
                    // before adding the new records.
                    page = 1;
                    // The first three branches all pass the codes through unchanged, since
                    // getItemsss drops empty ones; only the case where both are empty differs, by
                    // calling initDate.
                    if (!"".equals(shipperCode) && !"".equals(consigneeCode)) {
                        getItemsss(shipperCode, consigneeCode);
                    } else if (!"".equals(shipperCode) && "".equals(consigneeCode)) {
                        getItemsss(shipperCode, "");
                    } else if ("".equals(shipperCode) && !"".equals(consigneeCode)) {
                        getItemsss("", consigneeCode);
                    } else {
                        initDate();
                    }
                } else {
                    // Stops the pull-to-refresh spinner even though no request is made, then shows
                    // the placeholder.
                    refreshLayout.finishRefresh(true);
                    layNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                if (isLogin()) {
                    // The page number advances before the request. The error callbacks step it
                    // back, so if loading page 3 fails, page returns to 2 and the next load-more
                    // asks for 3 again.
                    page++;
                    if (!"".equals(shipperCode) && !"".equals(consigneeCode)) {
                        getItemsss(shipperCode, consigneeCode);
                    } else if (!"".equals(shipperCode) && "".equals(consigneeCode)) {
                        getItemsss(shipperCode, "");
                    } else if ("".equals(shipperCode) && !"".equals(consigneeCode)) {
                        getItemsss("", consigneeCode);
                    } else {
                        initDate();
                    }

                } else {
                    // Ends the load-more animation without requesting, because no request will
                    // finish it.
                    refreshLayout.finishLoadMore(true);
                    layNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // isVisible() is false until the view is attached and shown, so a hint that arrives before
        // onCreateView never touches unbound views.
        if (isVisibleToUser && isVisible()) {
            if (isLoginNotost()) {
                // Loads only when nothing is listed yet, so switching back to a filled tab keeps
                // its rows and its current page.
                if (dataList == null || dataList.size() == 0) {
                    page = 1;
                    if (!"".equals(shipperCode) && !"".equals(consigneeCode)) {
                        getItemsss(shipperCode, consigneeCode);
                    } else if (!"".equals(shipperCode) && "".equals(consigneeCode)) {
                        getItemsss(shipperCode, "");
                    } else if ("".equals(shipperCode) && !"".equals(consigneeCode)) {
                        getItemsss("", consigneeCode);
                    } else {
                        initDate();
                    }

                }
            } else {
                // When isLoginNotost() is false, the list and page are reset, so the next
                // successful check triggers a fresh first-page load.
                dataList.clear();
                page = 1;
                layNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 懒加载处理
     */
    @Override
    public void onResume() {
        super.onResume();
        // Uses the same rules as setUserVisibleHint, covering a return to this screen while the
        // tab is already selected.
        if (isVisibleToUser) {
            if (isLoginNotost()) {
                if (dataList == null || dataList.size() == 0) {
                    page = 1;
                    if (!"".equals(shipperCode) && !"".equals(consigneeCode)) {
                        getItemsss(shipperCode, consigneeCode);
                    } else if (!"".equals(shipperCode) && "".equals(consigneeCode)) {
                        getItemsss(shipperCode, "");
                    } else if ("".equals(shipperCode) && !"".equals(consigneeCode)) {
                        getItemsss("", consigneeCode);
                    } else {
                        initDate();
                    }
                }
            } else {
                dataList.clear();
                page = 1;
                layNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both numbers must match startActivityForResult in setAdapter and the detail screen's
        // result; any other outcome, such as backing out, leaves the list untouched.
        if (8899 == requestCode&& 9988 == resultCode){
            page = 1;
            if (!"".equals(shipperCode) && !"".equals(consigneeCode)) {
                getItemsss(shipperCode, consigneeCode);
            } else if (!"".equals(shipperCode) && "".equals(consigneeCode)) {
                getItemsss(shipperCode, "");
            } else if ("".equals(shipperCode) && !"".equals(consigneeCode)) {
                getItemsss("", consigneeCode);
            } else {
                initDate();
            }
        }
    }

    /**
     * Requests one page with no region filter and shows the loading indicator; both callbacks hide
     * it again.
     */
    private void initDate() {
        loading(true);
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", page + "");
        params.put("pageSize", pagesize + "");
        params.put("sortField", "gmt_created");
        params.put("sortType", "desc");
        params.put("isFromOrderHall", "1");
        OkgoUtils.get(HttpPath.order, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                // After onDestroyView the bound views are null, so a late response skips all list
                // and view updates.
                if (recyclerView != null) {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                    loading(false);

                    try {
                        // Clearing only on page 1 lets load-more pages append to the rows already
                        // shown.
                        if (page == 1)
                            dataList.clear();
                        // A response that isn't a JSON object throws JSONException here, which is
                        // only printed.
                        JSONObject object = new JSONObject(response);
                        OrderBean orderBean = GsonUtil.gsonIntance().gsonToBean(object.toString(), OrderBean.class);
                        if (orderBean != null) {
                            if (orderBean.getData().getRecords() != null) {
                                if (orderBean.getData().getRecords().size() > 0) {
                                    dataList.addAll(orderBean.getData().getRecords());
                                }
                            }
                            // Visibility depends on the whole list, not just this page, so an
                            // empty later page keeps the existing rows on screen.
                            if (dataList.size() > 0) {
                                layNoData.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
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
                if (recyclerView != null) {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                    toast(errorBean.msg);
                    loading(false);
                }
                // This runs outside the view guard, so the page is rolled back even when the view
                // is gone; page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
            }
        });

    }

    /**
     * Both buttons need addressok. Otherwise MSG_LOAD_DATA is sent again, and it starts a parse
     * only if mThread is null, for example after a failed region fetch.
     */
    @OnClick({R.id.startime, R.id.entime})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.entime://选择收货地
                if (addressok){
                    showPicker();
                }else{
                    toast("地址解析中请稍后重试");
                    mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                }
                break;
            case R.id.startime://选择发货地
                if (addressok){
                    showPickerView();
                }else{
                    toast("地址解析中请稍后重试");
                    mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                }
                break;
        }
    }


    //收货地
    private void showPicker() {
        // Consignee picker; the three indexes address options1Items, options2Items and
        // options3Items and the same positions in lisdata.
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Starts from the district label and its zipcode; the branches below replace both
                // for the synthetic "全国" and "全部" entries.
                consigneeRegionName=options3Items.get(options1).get(options2).get(options3);
                consigneeCode = lisdata.get(options1).getCityList().get(options2).getDistrictList().get(options3).getZipcode();
                page = 1;
                // With "全国" picked and no shipper filter, the list reloads unfiltered through
                // initDate instead of getItemsss.
                if ("全国".equals(consigneeRegionName) && "".equals(shipperCode)) {
                    consigneeCode = "";
                    initDate();
                } else {
                    if ("全国".equals(consigneeRegionName)) {
                        consigneeCode = "";
                    } else if ("全部".equals(consigneeRegionName)) {
                       // A "全部" district under the synthetic "全部" city (code "99999") filters by
                       // the whole province, while a "全部" district under a real city filters by
                       // that city. For example, province P › "全部" › "全部" gives P's name and code,
                       // and P › city C › "全部" gives C's name and code.
                       if("99999".equals(lisdata.get(options1).getCityList().get(options2).getCode())){
                           consigneeRegionName=lisdata.get(options1).getName();
                           consigneeCode = lisdata.get(options1).getCode();


                       }else{
                           consigneeRegionName=lisdata.get(options1).getCityList().get(options2).getName();
                           consigneeCode =  lisdata.get(options1).getCityList().get(options2).getCode();
                       }
      
                    }
                    // Combines the new consignee code with the current shipperCode, so the two
                    // filters stack.
                    getItemsss(shipperCode, consigneeCode);
                }
                // Shows the final name, which is the province or city name after a "全部"
                // substitution.
                entime.setText(consigneeRegionName);

            }
        }).setTitleText("选择地区").setContentTextSize(20)
                .build();

        // The linked lists make the second and third columns follow the selection in the first.
        optionsPickerView.setPicker(options1Items, options2Items, options3Items);
        optionsPickerView.show();
    }
    //发货地
    private void showPickerView() {// 弹出选择器
        // Shipper picker, the mirror of showPicker: it writes shipperCode and shipperRegionName,
        // and labels startime.
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                shipperRegionName=options3Items.get(options1).get(options2).get(options3);
                shipperCode = lisdata.get(options1).getCityList().get(options2).getDistrictList().get(options3).getZipcode();
                page = 1;
                // With "全国" picked and no consignee filter, the list reloads unfiltered.
                if ("全国".equals(shipperRegionName) && "".equals(consigneeCode)) {
                    shipperCode = "";
                    initDate();
                } else {
                    if ("全国".equals(shipperRegionName)) {
                        shipperCode = "";
                    } else if ("全部".equals(shipperRegionName)) {
                        // Same province-or-city substitution as the consignee picker when a "全部"
                        // district is chosen.
                        if("99999".equals(lisdata.get(options1).getCityList().get(options2).getCode())){
                            shipperRegionName=lisdata.get(options1).getName();
                            shipperCode = lisdata.get(options1).getCode();


                        }else{
                            shipperRegionName=lisdata.get(options1).getCityList().get(options2).getName();
                            shipperCode =  lisdata.get(options1).getCityList().get(options2).getCode();
                        }

                    }
                    // Sends the new shipper code together with the existing consigneeCode.
                    getItemsss(shipperCode, consigneeCode);
                }
                startime.setText(shipperRegionName);
            }
        }).setTitleText("选择地区").setContentTextSize(20)
                .build();

        optionsPickerView.setPicker(options1Items, options2Items, options3Items);
        optionsPickerView.show();
    }

    /**
     * Leaves an empty code out of the parameters, so passing "" for one side requests no filter on
     * that side.
     */
    private void getItemsss(String shipperSubdivision, String consigneeSubdivision) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(shipperSubdivision)) {
            params.put("shipperSubdivisionCode", shipperSubdivision);
        }
        if (!TextUtils.isEmpty(consigneeSubdivision)) {
            params.put("consigneeSubdivisionCode", consigneeSubdivision);
        }
        params.put("pageNum", page + "");
        params.put("pageSize", pagesize + "");
        params.put("sortField", "gmt_created");
        params.put("sortType", "desc");
        params.put("isFromOrderHall", "1");
        OkgoUtils.get(HttpPath.order, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                // Success and error handling are the same as in initDate: page 1 clears the list,
                // visibility follows the total size, and a failure rolls page back.
                if (recyclerView != null) {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                    loading(false);

                    try {
                        if (page == 1)
                            dataList.clear();
                        JSONObject object = new JSONObject(response);
                        OrderBean orderBean = GsonUtil.gsonIntance().gsonToBean(object.toString(), OrderBean.class);
                        if (orderBean != null) {
                            if (orderBean.getData().getRecords() != null) {
                                if (orderBean.getData().getRecords().size() > 0) {
                                    dataList.addAll(orderBean.getData().getRecords());
                                }
                            }
                            if (dataList.size() > 0) {
                                layNoData.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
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
                if (recyclerView != null) {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                    toast(errorBean.msg);
                    loading(false);
                }
                if (page > 1) {
                    page--;
                }
            }
        });

    }

    /**
     * The region tree after the synthetic entries are added. Index 0 is the "全国" province, each
     * real province has a "全部" city at index 0, and each city has a "全部" district at index 0.
     */
    private List<ProvinceModel> lisdata = new ArrayList<>();
 /**
  * Caches the raw response under "AllAddressBean" and then calls initProvinceDatas again, which
  * now finds the cache and builds the lists. A failure resets mThread so that a later
  * MSG_LOAD_DATA can start over.
  */
 private void getAddress() {
         
         Map<String, String> params = new HashMap<>();
         OkgoUtils.get(HttpPath.AreaProvince, params, new MyStringCallback() {
                 @Override
                 public void onTransformSuccess(String response) {
                         MyPreferenceManager.commitString("AllAddressBean",response);
                       initProvinceDatas();
                 }
                 
                 @Override
                 public void onTransformError(ErrorBean errorBean) {
                         mThread = null;
                 }
         });
 }
    /**
     * Builds lisdata and the three picker label lists from the cached region JSON, then reports
     * success to the handler.
     */
    private void initProvinceDatas() {
        try {
            // With nothing cached it only starts the fetch and returns; the option lists stay
            // empty and addressok stays false until getAddress succeeds.
            if (TextUtils.isEmpty(MyPreferenceManager.getString("AllAddressBean",""))) {
                getAddress();
                return;
            }
            // lisdata is rebuilt from scratch each time this runs.
            lisdata.clear();
            String JsonData = MyPreferenceManager.getString("AllAddressBean","");
            AllAddressBean allAddressBean=  GsonUtil.gsonIntance().gsonToBean(JsonData,AllAddressBean.class);
            for(int x=0;x<allAddressBean.getData().getRecords().size();x++){
                ProvinceModel provinceModel=allAddressBean.getData().getRecords().get(x);
                if(provinceModel.getCityList()!=null){
                        // Prepends a "全部" district to every real city, or gives a city without
                        // districts a list holding only that entry.
                        for(int i=0;i<provinceModel.getCityList().size();i++){
                            DistrictModel districtModel=new DistrictModel();
                                  districtModel.setName("全部");
                                  districtModel.setZipcode("99999");
                                  if(provinceModel.getCityList().get(i).getDistrictList()!=null){
                                          
                                          provinceModel.getCityList().get(i).getDistrictList().add(0,districtModel);

                                  }else{
                                          List<DistrictModel> districtModelList=new ArrayList<>();
                                          districtModelList.add(districtModel);
                                          provinceModel.getCityList().get(i).setDistrictList(districtModelList);

                                  }
                        }

                }

                // The synthetic "全部" city is added after the city loop. That order gives it
                // exactly one "全部" district; adding it first would make the loop prepend a second
                // one.
                List<DistrictModel> districtModelList=new ArrayList<>();
                DistrictModel districtModel=new DistrictModel();
                districtModel.setName("全部");
                districtModel.setZipcode("99999");
                districtModelList.add(districtModel);
                CityModel cityModelA=new CityModel();
                cityModelA.setName("全部");
                cityModelA.setCode("99999");
                cityModelA.setDistrictList(districtModelList);
                if(provinceModel.getCityList()!=null){
                        provinceModel.getCityList().add(0,cityModelA);

                }else{
                        List<CityModel> cityModelList=new ArrayList<>();
                        cityModelList.add(cityModelA);
                        provinceModel.setCityList(cityModelList);
                }
                lisdata.add(provinceModel);
            }
            

                  // Builds the "全国" province with a single "全国" city and district at index 0 of
                  // lisdata; whatever the user picks under it, the district label is "全国", which
                  // both pickers treat as no filter.
                  List<DistrictModel> districtModelList=new ArrayList<>();
                  DistrictModel districtModel=new DistrictModel();
                  districtModel.setName("全国");
                  districtModel.setZipcode("99999");
                  districtModelList.add(districtModel);
                List<CityModel> cityModelList=new ArrayList<>();
                CityModel cityModelA=new CityModel();
                cityModelA.setName("全国");
                cityModelA.setCode("99999");
                cityModelA.setDistrictList(districtModelList);
                cityModelList.add(cityModelA);
                ProvinceModel provinceModel=new ProvinceModel();
                provinceModel.setName("全国");
                provinceModel.setCode("99999");
                provinceModel.setCityList(cityModelList);
                lisdata.add(0,provinceModel);
            // Flattens lisdata into the three parallel label lists, keeping one inner list per
            // province and per city so the indexes line up.
            for (int i = 0; i < lisdata.size(); i++) {
                //遍历省份
                options1Items.add(lisdata.get(i).getName());

                ArrayList<String> city = new ArrayList<>();
                ArrayList<ArrayList<String>> districts = new ArrayList<>();
                for (int c = 0; c < lisdata.get(i).getCityList().size(); c++) {
                    //遍历城市
                    city.add(lisdata.get(i).getCityList().get(c).getName());

                    //分区ArrayList
                    ArrayList<String> district = new ArrayList<>();
                    // A city with no districts still gets one blank label, so options3Items keeps
                    // an entry for every city.
                    if(lisdata.get(i).getCityList().get(c).getDistrictList()==null || lisdata.get(i).getCityList().get(c).getDistrictList().size()==0){
                        district.add("");
                    }else {
                        for (int d = 0; d < lisdata.get(i).getCityList().get(c).getDistrictList().size(); d++) {
                            //遍历分区
                            district.add(lisdata.get(i).getCityList().get(c).getDistrictList().get(d).getName());

                        }
                    }
                    districts.add(district);
                }
                options2Items.add(city);
                options3Items.add(districts);

            }

            // Lets the handler set addressok on its own thread once the lists are complete.
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

        } catch (RuntimeException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads an asset file line by line and joins the lines with no separators. If reading fails,
     * it returns whatever was read up to that point, which can be "".
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Parses a JSON array of provinces with Gson and prepends the same single-entry "全国" province
     * used in initProvinceDatas.
     */
    public ArrayList<ProvinceModel> parseData(String result) {
        //Gson 解析
        ArrayList<ProvinceModel> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceModel entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceModel.class);
                detail.add(entity);
            }

            List<DistrictModel> districtModelList=new ArrayList<>();
            DistrictModel districtModel=new DistrictModel();
            districtModel.setName("全国");
            districtModel.setZipcode("99999");
            districtModelList.add(districtModel);
            List<CityModel> cityModelList=new ArrayList<>();
            CityModel cityModelA=new CityModel();
            cityModelA.setName("全国");
            cityModelA.setCode("99999");
            cityModelA.setDistrictList(districtModelList);
            cityModelList.add(cityModelA);
            ProvinceModel provinceModel=new ProvinceModel();
            provinceModel.setName("全国");
            provinceModel.setCode("99999");
            provinceModel.setCityList(cityModelList);
            detail.add(0,provinceModel);


        } catch (Exception e) {
                      // On failure it sends MSG_LOAD_FAILED and returns the provinces parsed so
                      // far; the "全国" entry is missing in that case, because prepending it comes
                      // after the loop.
                      e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife sets the bound view fields to null here, which is why the network callbacks
        // check recyclerView before touching views.
        unbinder.unbind();
    }




}
