/*
 * Drives the driver app's home screen: a banner carousel, a flipping marquee of freight prices, a
 * list of order-hall records from the server, and a row of shortcut tiles. onCreateView binds the
 * views and calls SearchBanner, then initData when a login is present. A successful initData
 * chains into Sratch, so the marquee refresh always follows the list load. Pull-to-refresh, a
 * matching activity result and a login EventBean rerun the same sequence. isfrist,
 * onHiddenChanged, onStart and onStop together decide when the marquee flips; beanList backs the
 * adapter, oldlist backs the marquee, and images1 lines up with mListImage for banner clicks.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.BannerBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.EventBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.OrderBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.OrderFreightIndexListBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Main.MainActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.User.FreightActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.HuoYuanDetailActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.PriceActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.UserInfoActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.View.ComplexViewMF;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WayWebActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WaybillActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.NotificationMessageActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.OnlineOilAasActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.adapter.HomeAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseFragment;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.Constant;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gongwen.marqueen.MarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.icon02)
    LinearLayout icon02;
    @BindView(R.id.icon05)
    LinearLayout icon05;
    /**
     * Shared by every navigation branch; each click overwrites it with a new Intent before
     * startActivity.
     */
    Intent intent;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rvOffice)
    RecyclerView rvOffice;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    private HomeAdapter mAdapter;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    /**
     * Only onHiddenChanged changes it: 1 after the fragment is hidden, 0 after it is shown again,
     * and 0 by default. onStart restarts the marquee only when it is 0, so a hidden fragment that
     * is restarted stays still.
     */
    private int isfrist;
    ComplexViewMF marqueeFactory;
    @BindView(R.id.txt_kefu)
    TextView txtKefu;
    @BindView(R.id.rb_top_view)
    RelativeLayout rbTopView;
    @BindView(R.id.gdlist_linenodata)
    LinearLayout gdlistLinenodata;
    @BindView(R.id.lay_yunjia)
    LinearLayout layYunjia;
    Unbinder unbinder;
    /**
     * Captured once in onCreateView from the display metrics and used only to size the banner in
     * SearchBanner.
     */
    private int screenWidth;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs every time the fragment becomes started, and registering the same
        // subscriber twice makes EventBus throw, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (isfrist == 0) {
            marqueeView.startFlipping();
        }
    }

    /**
     * Delivered on the main thread so it can touch views. Only events whose login flag is set
     * trigger a reload; if isLoginNotost returns false, the no-data layout replaces the list
     * instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBean event) {
        if (event.isLogin()) {
            if (isLoginNotost()) {
                initData();
            } else {
                gdlistLinenodata.setVisibility(View.VISIBLE);
                rvOffice.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, null, false);
        unbinder = ButterKnife.bind(this, view);
        // The width in pixels is read here, once per view creation, before SearchBanner needs it.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // An empty factory is created here; Sratch replaces it with a filled one and only updates
        // the marquee while this field is non-null.
        marqueeFactory = new ComplexViewMF(this.getContext());

        // Every marquee item opens the same PriceActivity whatever its position, and only when
        // isLogin passes.
        marqueeView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, Object o, int position) {
                if (isLogin()) {
                    intent = new Intent(getActivity(), PriceActivity.class);
                    startActivity(intent);
                }
            }
        });

        swipeRefresh.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light,
                android.R.color.holo_blue_bright);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloading waits 1000 ms, then the spinner is turned off as soon as the requests
                // are issued, not when their asynchronous callbacks arrive.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SearchBanner();
                        if (isLoginNotost()) {
                            initData();
                        } else {
                            gdlistLinenodata.setVisibility(View.VISIBLE);
                            rvOffice.setVisibility(View.GONE);
                        }
                        swipeRefresh.setRefreshing(false);
                    }
                }, 1000);
            }
        });

        // Initial load, the same banner-then-list sequence used by refresh, activity result and
        // login events.
        SearchBanner();
        if (isLoginNotost()) {
            initData();
        } else {
            gdlistLinenodata.setVisibility(View.VISIBLE);
            rvOffice.setVisibility(View.GONE);
        }
        // The value from StatusBarLightMode picks the header: 0 gives a white bar, 1 a red bar, 2
        // hides it, and any other value leaves rbTopView as inflated. onHiddenChanged repeats this
        // block when the fragment is shown again.
        int m = MainActivity.StatusBarLightMode(getActivity(), true, false);
        if (m == 0) {
            rbTopView.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
            rbTopView.setVisibility(View.VISIBLE);
        } else if (m == 1) {
            rbTopView.setBackgroundColor(getActivity().getResources().getColor(R.color.colorred));
            rbTopView.setVisibility(View.VISIBLE);
        } else if (m == 2) {
            rbTopView.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Called from initData after beanList is refilled. It builds a new adapter over the same
     * beanList object each time, so click positions index directly into beanList. A one-column
     * GridLayoutManager lays the items out as a plain vertical list.
     */
    private void setAdapter() {

        mAdapter = new HomeAdapter(getActivity(), beanList);
        GridLayoutManager mLayoutManager =
                new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        rvOffice.setLayoutManager(mLayoutManager);
        rvOffice.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new HomeAdapter.OnHuoYuanItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                if (isLogin()) {
                    // The position from the adapter indexes beanList directly, which works only
                    // because the adapter was built over this same list.
                    String code = beanList.get(postion).getCode();
                    intent = new Intent(getActivity(), HuoYuanDetailActivity.class);
                    intent.putExtra("code", code);
                    startActivity(intent);
                } else {
                    toast("请先登录");
                }
            }

            @Override
            public void onItemPhoneClick(View view, int postion) {
                if (isLogin()) {
                    String phone = beanList.get(postion).getShipperPhone();
                    requestCallPermission(phone);
                } else {
                    toast("请先登录");
                }
            }
        });

        //根据是否有数据切换无数据布局
        if (beanList.size() == 0) {
            gdlistLinenodata.setVisibility(View.VISIBLE);
            rvOffice.setVisibility(View.GONE);
        } else {
            gdlistLinenodata.setVisibility(View.GONE);
            rvOffice.setVisibility(View.VISIBLE);
        }
    }

    // 界面对应传入的数组
    private List<OrderBean.DataBean.RecordsBean> beanList = new ArrayList<>();

    /**
     * Holds the number while the permission dialog is open, so onRequestPermissionsResult can dial
     * it after a grant.
     */
    private String pendingPhone;

    /**
     * Dials at once when CALL_PHONE is already granted; otherwise it stores the number and asks
     * for the permission, and the call happens in onRequestPermissionsResult.
     */
    private void requestCallPermission(String phone) {
        if (!(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED)) {
            //进行权限请求
            pendingPhone = phone;
            // The fragment's own requestPermissions is used so the result comes back to this
            // fragment; request code 1 is the value checked there.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            //权限已经被授予，在这里直接写要执行的相应方法即可
            AppUtils.call(getActivity(),phone);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted, so its length is checked
        // before index 0 is read.
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && pendingPhone != null) {
            AppUtils.call(getActivity(), pendingPhone);
        }
        // Cleared after every result, granted or not, so a later grant never dials an old number.
        pendingPhone = null;
    }

    /**
     * Stops with a toast when the HTTPURL preference is empty. The loading overlay appears only
     * when the list is still empty, so a refresh over existing rows shows none. The request asks
     * for the page and pagesize values sorted by gmt_created, newest first.
     */
    private void initData() {
        if ("".equals(MyPreferenceManager.getString("HTTPURL", ""))) {
            toast("请输入正确的服务器地址");
            return;
        }
        if (beanList.size() <= 0) {
            loading(true);
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", "" + page);
        map.put("pageSize", "" + pagesize);
        map.put("sortField", "gmt_created");
        map.put("isFromOrderHall", "1");
        map.put("sortType", "desc");
        OkgoUtils.get(HttpPath.order, map, new MyStringCallback() {


            @Override
            public void onTransformSuccess(String result) {
                try {
                    // Cleared before parsing so each response replaces the rows instead of
                    // appending to them.
                    beanList.clear();
                    JSONObject jsonObject = new JSONObject(result);
                    OrderBean bean =
                            GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), OrderBean.class);
                    // After onDestroyView, ButterKnife's unbind sets the bound views to null, so a
                    // late callback skips all UI work here, including the marquee refresh.
                    if (rvOffice != null) {
                        if (bean != null) {
                            beanList.addAll(bean.getData().getRecords());
                            setAdapter();
                            mAdapter.notifyDataSetChanged();
                        }

                        loading(false);
                        // Sratch runs only from here, after a successful list response while the
                        // view is alive.
                        Sratch();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTransformError(ErrorBean error) {
                if (rvOffice != null) {
                    loading(false);
                    toast(error.msg);
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact request/result code pair triggers the banner and list reload; other
        // results are ignored.
        if (requestCode == 8899 && resultCode == 9988) {
            SearchBanner();
            if (isLoginNotost()) {
                initData();
            } else {
                gdlistLinenodata.setVisibility(View.VISIBLE);
                rvOffice.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches the freight index list for the marquee. The local beanList hides the field of the
     * same name, and it stays empty when the response has no "data" key. In that case, as with an
     * empty records array, the current marquee is left untouched.
     */
    private void Sratch() {

        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", "" + page);
        map.put("pageSize", "" + pagesize);
        map.put("sortField", "gmt_created");
        map.put("sortType", "desc");
        OkgoUtils.get(HttpPath.OrderFreightIndexList, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String result) {
                try {
                    List<OrderFreightIndexListBean.DataBean.RecordsBean> beanList = new ArrayList<>();
                    JSONObject json = new JSONObject(result);
                    if (json.has("data")) {
                        JSONObject jsonData = json.getJSONObject("data");

                        JSONArray dd = jsonData.getJSONArray("records");
                        // The TypeToken keeps the generic element type, so Gson builds RecordsBean
                        // objects rather than plain maps.
                        beanList = new Gson().fromJson(dd.toString(), (new TypeToken<List<OrderFreightIndexListBean.DataBean.RecordsBean>>() {
                        }).getType());
                    }

                    // The marquee is rebuilt only when the data changed. Example: oldlist prices
                    // [5,6] and new prices [5,7] have the same size, index 1 differs, isSame
                    // becomes false, and the marquee is rebuilt. New prices [5,6] leave it
                    // flipping as it is. New data with three items against two skips the
                    // comparison and rebuilds at once.
                    if (marqueeFactory != null) {
                        if (beanList != null && beanList.size() > 0) {
                            //判断当前集合与  以前的集合大小是否相等
                            //若相等
                            if (oldlist.size() == beanList.size()) {
                                //按顺序逐项比较两个集合的价格是否相同
                                boolean isSame = true;
                                for (int i = 0; i < beanList.size(); i++) {
                                    if (oldlist.get(i).getPrice() != beanList.get(i).getPrice()) {
                                        isSame = false;
                                    }
                                }
                                if (!isSame) {
                                    oldlist = beanList;
                                    if (getActivity() != null) {
                                        // A fresh factory is created on every change. The
                                        // getActivity check skips the update when the fragment is
                                        // detached by the time the response arrives, and oldlist
                                        // is still replaced in that case.
                                        marqueeFactory = new ComplexViewMF(getActivity());
                                        marqueeFactory.setData(oldlist);
                                        marqueeView.setMarqueeFactory(marqueeFactory);
                                        marqueeView.startFlipping();
                                    }
                                }

                            } else {
                                //若不相等  以当前的集合为显示集合更新界面
                                oldlist = beanList;
                                if (getActivity() != null) {
                                    marqueeFactory = new ComplexViewMF(getActivity());
                                    marqueeFactory.setData(oldlist);
                                    marqueeView.setMarqueeFactory(marqueeFactory);
                                    marqueeView.startFlipping();
                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean error) {
                toast(error.msg);
            }
        });
    }

    /**
     * The list the marquee currently shows. It starts empty, so the first non-empty response
     * always takes the size-differs branch and fills the marquee.
     */
    List<OrderFreightIndexListBean.DataBean.RecordsBean> oldlist = new ArrayList<>();

    /**
     * Called when the host shows or hides this fragment. Hiding stops the marquee and marks
     * isfrist so onStart will not restart it. Showing reapplies the status-bar header and resumes
     * flipping.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            isfrist = 1;
            marqueeView.stopFlipping();
        } else {
            int m = MainActivity.StatusBarLightMode(getActivity(), true, false);
            if (m == 0) {
                rbTopView.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                rbTopView.setVisibility(View.VISIBLE);
            } else if (m == 1) {
                rbTopView.setBackgroundColor(getActivity().getResources().getColor(R.color.colorred));
                rbTopView.setVisibility(View.VISIBLE);
            } else if (m == 2) {
                rbTopView.setVisibility(View.GONE);
            }
            isfrist = 0;
            marqueeView.startFlipping();
        }
    }

    /**
     * Flipping pauses while the fragment is stopped; onStart resumes it only if the fragment was
     * not hidden.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (marqueeView.isFlipping()) {
            marqueeView.stopFlipping();
        }

    }

    /**
     * images1 and mListImage are kept parallel: mListImage[i] is images1[i].getImg(). This lets a
     * banner click position look up the URL and title in images1.
     */
    private ArrayList<BannerBean.DataBean.RecordsBean> images1 = new ArrayList<>();
    ArrayList<String> mListImage = new ArrayList<>();

    /**
     * Requests driver banners for the branchCode stored in preferences, falling back to
     * Constant.BranchCode when that value is empty. The banner is reconfigured and restarted on
     * each success, and errors are ignored silently.
     */
    private void SearchBanner() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "driver");
        if (!TextUtils.isEmpty(MyPreferenceManager.getString("branchCode",""))){
            map.put("branchCode", MyPreferenceManager.getString("branchCode",""));
        }else{
            map.put("branchCode", Constant.BranchCode);
        }

        OkgoUtils.getID(HttpPath.search_banner, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    BannerBean bean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), BannerBean.class);
                    if (bean.getData() != null) {
                        images1.clear();
                        mListImage.clear();
                        images1.addAll(bean.getData().getRecords());


                        for (int i = 0; i < images1.size(); i++) {
                            mListImage.add(images1.get(i).getImg());
                        }

                        // 设置轮播图大小
                        if (banner != null) {

                            // The width is the screen width minus 30dp, and the height keeps a
                            // 345:135 ratio with integer division. Example: 1080 px wide with 30dp
                            // = 90 px gives width 990 and height 990*135/345 = 387.
                            banner.setLayoutParams(new LinearLayout.LayoutParams((screenWidth - AppUtils.dip2px(30)), (screenWidth - AppUtils.dip2px(30)) * 135 / 345));
                            //加载器。
                            banner.setImageLoader(new GlideImageLaoder());
                            //放入数据
                            banner.setImages(mListImage);
                            //轮播时间
                            banner.setDelayTime(3000);
                            //指示器位置
                            banner.setIndicatorGravity(0);

                            // A banner opens WayWebActivity with flag 3 only when its record has a
                            // non-empty url; banners without one do nothing on click.
                            banner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    if (!TextUtils.isEmpty(images1.get(position).getUrl())) {
                                        Intent intent = new Intent(getActivity(), WayWebActivity.class);
                                        intent.putExtra("tupian", images1.get(position).getUrl());
                                        intent.putExtra("flag", 3);
                                        intent.putExtra("title", images1.get(position).getTitle());
                                        startActivity(intent);
                                    }
                                }
                            });
                            // start() applies the loader, images, delay and indicator settings set
                            // above, so it must come after them.
                            banner.start();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean error) {
            }
        });
    }

    /**
     * The image loader Banner uses for each slide; Glide shows the banner mipmap both while
     * loading and when loading fails.
     */
    public class GlideImageLaoder extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).apply(new RequestOptions().placeholder(R.mipmap.banner).error(R.mipmap.banner)).into(imageView);
        }


        @Override
        public ImageView createImageView(Context context) {
            ImageView imageView = new ImageView(context);
            return imageView;
        }
    }

    /**
     * Unbinding sets the bound views to null, which is why the network callbacks check rvOffice
     * and banner before using them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * A single handler for all tiles, keyed by view id. Most entries need isLogin to pass. more04
     * posts an EventBean with only the order flag set; this fragment's own subscriber ignores it
     * because the login flag is false. txt_kefu dials the stored mobilePhone number without a
     * login check.
     */
    @OnClick({R.id.more04, R.id.icon02, R.id.txt_kefu, R.id.icon01, R.id.icon03, R.id.icon04, R.id.icon05, R.id.lay_yunjia})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more04:
                EventBean bean = new EventBean();
                bean.setLogin(false);
                bean.setOrder(true);
                bean.setPush(false);
                EventBus.getDefault().post(bean);
                break;
            case R.id.icon02:
                if (isLogin()) {
                    intent = new Intent(getActivity(), UserInfoActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.txt_kefu:
                requestCallPermission(MyPreferenceManager.getString("mobilePhone", ""));
                break;
            case R.id.icon01:
                if (isLogin()) {
                    intent = new Intent(getActivity(), WaybillActivity.class);
                    startActivity(intent);

                }

                break;
            case R.id.icon03:
                if (isLogin()) {
                    intent = new Intent(getActivity(), FreightActivity.class);
                    startActivity(intent);

                }

                break;
            case R.id.icon04:
                if (isLogin()) {
                    intent = new Intent(getActivity(), NotificationMessageActivity.class);
                    startActivity(intent);

                }

                break;
            case R.id.icon05:
                if (isLogin()) {
                    // When AppUtils.isFastClick() reports true, the click is dropped and nothing
                    // opens.
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    // An oiltype preference equal to "1" opens WayWebActivity with flag 2; any
                    // other value, including empty, opens OnlineOilAasActivity.
                    if (!TextUtils.isEmpty(MyPreferenceManager.getString("oiltype", "")) && "1".equals(MyPreferenceManager.getString("oiltype", ""))) {
                        intent = new Intent(getActivity(), WayWebActivity.class);
                        intent.putExtra("flag", 2);
                        startActivity(intent);
                    } else {
                        intent = new Intent(getActivity(), OnlineOilAasActivity.class);
                        startActivity(intent);
                    }
                }

                break;
            case R.id.lay_yunjia:
                if (isLogin()) {
                    intent = new Intent(getActivity(), PriceActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
