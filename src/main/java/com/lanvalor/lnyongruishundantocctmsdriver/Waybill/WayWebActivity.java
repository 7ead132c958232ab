/*
 * Shows a web page in a WebView for several waybill screens, with the mode chosen by the integer
 * "flag" extra: agreement view, fuel page, plain page, page with a close/confirm bar, or page with
 * a navigation menu. onCreate reads the extras, sets the title and button bar, and starts an AMap
 * location client. In mode 2 nothing loads until the first good fix calls intdataUrl, which
 * fetches the page address, appends the coordinates and calls intdataWebview. The confirm button
 * sends the acceptance for acceptCode and closes the screen on success.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Waybill;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.UploadsImage.SelectDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WayWebActivity extends BaseActivity {
    /**
     * Display mode from the "flag" extra, defaulting to 0, which falls to the last branch in
     * onCreate; the location listener also reads it to decide whether to fetch the fuel page.
     */
    int flag = 0;
    @BindView(R.id.ok_tv2)
    TextView okTv2;
    @BindView(R.id.ok_tv3)
    TextView okTv3;
    @BindView(R.id.lay_true1)
    LinearLayout layTrue1;
    @BindView(R.id.activity_txt)
    WebView webView;
    /**
     * Page to load; set from the "tupian" extra, or rebuilt by intdataUrl in mode 2.
     */
    String webUrl;
    String title;
    String acceptCode;
    /**
     * Start and destination coordinates from the extras, defaulting to 0; navigation refuses to
     * open a map while any of the four is 0.
     */
    double slat;
    double slon;
    double dlat;
    double dlon;
    String sname;
    String dname;

    /**
     * Package identifiers checked with MapUtils before a map scheme link from the page is handed
     * to that app.
     */
    public static String BAIDU_MAP = "com.baidu.BaiduMap";
    public static String GAODE_MAP = "com.autonavi.minimap";
    public static String TENXUN_MAP = "com.tencent.map";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        flag = getIntent().getIntExtra("flag", 0);
        webUrl = getIntent().getStringExtra("tupian");
        title = getIntent().getStringExtra("title");
        acceptCode = getIntent().getStringExtra("acceptCode");
        slat = getIntent().getDoubleExtra("slat", 0);
        slon = getIntent().getDoubleExtra("slon", 0);
        dlat = getIntent().getDoubleExtra("dlat", 0);
        dlon = getIntent().getDoubleExtra("dlon", 0);
        sname = getIntent().getStringExtra("sname");
        dname = getIntent().getStringExtra("dname");
        if (flag == 1) {
            setTitle("协议详情");
            layTrue1.setVisibility(View.GONE);
            intdataWebview();
        } else if (flag == 2) {//在线油气
            setTitle("在线油气");
            // No page is loaded here; the location listener loads it once a fix is available.
            layTrue1.setVisibility(View.GONE);
        } else if (flag == 3) {
            setTitle(title);
            intdataWebview();
        } else if (flag == 4) {//有按钮的
            setTitle(title);
            // Only mode 4 makes the close/confirm bar visible; modes 3 and 5 leave it as the
            // layout sets it.
            layTrue1.setVisibility(View.VISIBLE);
            intdataWebview();
        } else if (flag == 5) {//导航
            setTitleWithRightText(title, "导航", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A zero in any coordinate counts as missing, e.g. dlat 0 with the other three
                    // set shows the error toast instead of the map chooser.
                    if (slat != 0 && slon != 0 && dlat != 0 && dlon != 0) {
                        Dialog();
                    } else {
                        toast("地址信息经纬度不正确");
                    }

                }
            });
            intdataWebview();
        } else {
            setTitle("网站地址");
            layTrue1.setVisibility(View.GONE);
            intdataWebview();
        }
        //声明AMapLocationClient类对象
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);//设置是否返回地址信息
        mLocationOption.setMockEnable(true);
        mLocationOption.setLocationCacheEnable(false);//设置是否开启缓存
        //给定位客户端对象设置定位参数
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(mLocationOption);
            //停止定位
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }

    /**
     * Last good fix; stays 0.0 until the listener gets a result with error code 0, and intdataUrl
     * appends these values to the page address.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Results with a nonzero error code are ignored, so the stored coordinates keep their
            // previous values.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {//可在其中解析amapLocation获取相应内容。
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                    // The dingwei flag makes only the first good fix in mode 2 fetch the page;
                    // later fixes just update the coordinates.
                    if (flag == 2 && !dingwei) {
                        dingwei = true;
                        intdataUrl();
                    }
                }
            }
        }
    };

    /**
     * Fetches the fuel page address from HttpPath.ZhaoYouH5 and loads it. The address is read from
     * data.res.reqestH5Address; if any level is missing nothing loads and no message is shown, and
     * a parse failure is only printed. Coordinates are appended with '&', e.g. ADDR with longitude
     * 121.5 and latitude 31.2 becomes ADDR&lng=121.5&lat=31.2.
     */
    private void intdataUrl() {
        loading(true);
        HashMap<String, String> maps = new HashMap<>();
        OkgoUtils.get(HttpPath.ZhaoYouH5, maps, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String json) {
                loading(false);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.has("data")) {
                        jsonObject = jsonObject.getJSONObject("data");
                        if (jsonObject.has("res")) {
                            jsonObject = jsonObject.getJSONObject("res");
                            if (jsonObject.has("reqestH5Address")) {
                                String string = jsonObject.getString("reqestH5Address");
                                webUrl = string + "&lng=" + longitude + "&lat=" + latitude;
                                // The reply can arrive after the user has left, so the WebView is
                                // set up only while the activity is not finishing.
                                if (!isFinishing()) {
                                    intdataWebview();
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
                loading(false);
                toast(error.msg);
            }

        });
    }

    /**
     * Created in onCreate and released in onDestroy.
     */
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;

    /**
     * The close button just finishes; confirm disables itself until the request returns, so
     * repeated taps don't send the acceptance twice.
     */
    @OnClick({R.id.ok_tv2, R.id.ok_tv3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ok_tv2:
                finish();
                break;
            case R.id.ok_tv3:
                okTv3.setClickable(false);
                intdataAcceptVehicleAccept();
                break;
        }
    }

    /**
     * Sends a GET to AcceptVehicleAccept with acceptCode as the last path segment, e.g. code A1
     * gives AcceptVehicleAccept/A1, with an empty query map. Success closes the screen; failure
     * shows the server message and re-enables the button.
     */
    private void intdataAcceptVehicleAccept() {
        loading(true);
        HashMap<String, String> maps = new HashMap<>();
        OkgoUtils.get(HttpPath.AcceptVehicleAccept + "/" + acceptCode, maps, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String json) {
                okTv3.setClickable(true);
                loading(false);
                toast("添加协议成功");
                finish();
            }

            @Override
            public void onTransformError(ErrorBean error) {
                loading(false);
                toast(error.msg);
                okTv3.setClickable(true);
            }

        });
    }

    /**
     * Set by the first intercepted link or the first page start; onPageStarted reads it to decide
     * whether to issue its own load.
     */
    boolean isLoadUrl = false;//定义标志位，防止url重复加载

    /**
     * Applies WebView settings and listeners, then loads webUrl; called from onCreate in every
     * mode except 2, and from intdataUrl in mode 2.
     */
    private void intdataWebview() {
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口，如window.open()，默认为false
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//两列自己调节
        settings.setAppCacheEnabled(true);//是否使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存模式，不使用缓存
        settings.setDomStorageEnabled(true);//开启DOM storage API功能
        settings.setBuiltInZoomControls(true);//设置是否支持变焦
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setAllowFileAccess(false);
        settings.setDisplayZoomControls(false); //隐藏webview缩放按钮
        //监听用于监听WebView中的 下载链接
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            /**
             * 当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载，如果应用程序接管，则返回true,不接管则返回false
             * /返回false，大部分情况下加载的都是http的url
             * /返回true ，都是自定义的url schema
             * /我们需要区别对待
             */
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any link passing through here sets the flag, so later page starts skip the extra
                // load in onPageStarted.
                isLoadUrl = true;
                // Every non-web scheme is consumed here by returning true, so the WebView never
                // tries to load it; tel, the payment app and the three map schemes are matched in
                // that order, and anything else goes to the generic handler.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    if (url.startsWith("tel:")) {
                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if (url.contains("alipays://platformapi/startapp")) {//打开支付宝
                        // A missing app gets a toast instead of an intent.
                        if (AppUtils.isAliPayInstalled(WayWebActivity.this)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        } else {
                            toast("您没有安装支付宝，请先安装！");
                        }
                    } else if (url.contains("amapuri://")) {//高德地图
                        if (MapUtils.checkMapAppsIsExist(WayWebActivity.this, GAODE_MAP)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            WayWebActivity.this.startActivity(intent);
                        } else {
                            toast("您没有安装高德地图，请先安装！");
                        }
                    } else if (url.contains("baidumap://")) {//百度地图
                        if (MapUtils.checkMapAppsIsExist(WayWebActivity.this, BAIDU_MAP)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            WayWebActivity.this.startActivity(intent);
                        } else {
                            toast("您没有安装百度地图，请先安装！");
                        }
                    } else if (url.contains("aqqmap://")) {//腾讯地图
                        if (MapUtils.checkMapAppsIsExist(WayWebActivity.this, TENXUN_MAP)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            WayWebActivity.this.startActivity(intent);
                        } else {
                            toast("您没有安装腾讯地图，请先安装！");
                        }
                    } else {
                        // Component and selector are cleared so the intent resolves only by its
                        // data and category; when no app matches, the exception is caught and only
                        // printed.
                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                } else {
                    // Web links are loaded in this same view.
                    view.loadUrl(url);//在当前WebView中加载页面
                    return false;
                }
            }

            // Shows the loading indicator on each page start, and onPageFinished hides it. On the
            // first start, before any link has been intercepted, the url is loaded once more and
            // the flag is set so this happens only once.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loading(true);
                if (!isLoadUrl) {
                    isLoadUrl = true;
                    //如果isLoadUrl为false，则加载页面
                    view.loadUrl(url);
                }
                super.onPageStarted(view, url, favicon);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loading(false);
            }

            // Cancelling the handler stops a page with a certificate error instead of proceeding.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书无效时不继续加载
                handler.cancel();
            }
        });
        webView.loadUrl(webUrl);
    }

    /**
     * Shows a chooser of three map apps; the clicked position picks the MapUtils call, 0 for the
     * first entry, 1 for the second, 2 for the third, each given both names and both coordinate
     * pairs.
     */
    public void Dialog() {
        List<String> list = new ArrayList<>();
        list.add("高德地图");
        list.add("百度地图");
        list.add("腾讯地图");
        showphoroDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        MapUtils.openGaoDe(WayWebActivity.this, sname, slat, slon, dname, dlat, dlon);
                        break;
                    case 1:
                        MapUtils.openBaidu(WayWebActivity.this, sname, slat, slon, dname, dlat, dlon);
                        break;
                    case 2:
                        MapUtils.openTT(WayWebActivity.this, sname, slat, slon, dname, dlat, dlon);
                        break;
                }
            }
        }, list);
    }

    /**
     * The dialog is returned even when it is not shown because the activity is finishing.
     */
    private SelectDialog showphoroDialog(SelectDialog.SelectDialogListener listener,
                                         List<String> names) {
        SelectDialog dialog = new SelectDialog(WayWebActivity.this, R.style.transparentFrameWindowStyle, listener, names);
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Stopping and destroying the client releases it, since its listener holds this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * Set by the first good fix in mode 2 so intdataUrl runs once.
     */
    boolean dingwei = false;
}
