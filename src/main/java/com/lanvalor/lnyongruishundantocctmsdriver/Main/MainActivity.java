/*
 * Main screen of the driver app: it hosts three tab fragments under a bottom navigation bar and,
 * at startup, loads the branch code or phone, province data, launch-time push routing and runtime
 * permissions. Once permissions are settled, it runs the app update check and CheckstartTrack,
 * which starts or stops the AMap track service from the persisted service, terminal and track ids.
 * Push routing, order-tab switching and track checks also arrive later as EventBus events. The
 * track callbacks in onTrackListener own isServiceRunning and isGatherRunning, and most failure
 * codes post a delayed CheckstartTrack through trackRetryHandler. Because of this loop, every path
 * into tracking goes through CheckstartTrack.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Main;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.AboutBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.AppInfoBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.EventBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.PushMessageBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Fragment.HomeFragment;
import com.lanvalor.lnyongruishundantocctmsdriver.Fragment.HuoYuanFragment;
import com.lanvalor.lnyongruishundantocctmsdriver.Fragment.PersonalFragment;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.User.HuoYuanDetailActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.YunDanActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.View.MyDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.View.SimpleOnTrackLifecycleListener;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WaybillActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.NotificationMessageActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.services.PlayerMusicService;
import com.lanvalor.lnyongruishundantocctmsdriver.services.ScreenManager;
import com.lanvalor.lnyongruishundantocctmsdriver.services.ScreenReceiverUtil;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.Constant;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.pgyersdk.update.DownloadFileListener;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {
    /**
     * Index into list of the fragment now shown. onTabSelected hides list.get(tag) before showing
     * the new one, so it starts at 0 to match the home fragment that setDefaultFragment puts in
     * the frame.
     */
    int tag = 0;
    @BindView(R.id.mframe)
    FrameLayout frameLayout;
    HomeFragment homeFragment;
    HuoYuanFragment huoyuanFragment;
    PersonalFragment personalFragment;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;
    /**
     * Fragments in bottom-bar order. The index must equal the tab position, because onTabSelected
     * and onTabUnselected look fragments up by position.
     */
    private ArrayList<Fragment> list;
    private int postionsss;
    int id = 9999;

    private static final String TAG = "MainActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        /**
         * 高德鹰眼需要id和tid
         */
        serviceId = MyPreferenceManager.getLong("serviceId", 0L);
        terminalId = MyPreferenceManager.getLong("terminalId", 0L);
        trackId = MyPreferenceManager.getLong("trackId", 0L);
        aMapTrackClient = new AMapTrackClient(getApplicationContext());
        /**
         * 设置采集周期和上报周期
         */
        aMapTrackClient.setInterval(2, 20);
        /**
         * 设置定位模式
         */
        aMapTrackClient.setLocationMode(1);
        // This must run after aMapTrackClient exists. On pre-M devices, or when every permission
        // is already granted, it calls CheckstartTrack at once, and that may reach startTrack,
        // which uses the client.
        requestPermissionsIfAboveM();

        bottomNavigationBar
                .setActiveColor(R.color.white)
                .setInActiveColor(R.color.hometx_color)
                .setBarBackgroundColor(R.color.hometx_color_p);
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_RIPPLE);

        //true:自动隐藏bottom bar
        bottomNavigationBar.setAutoHideEnabled(true);

        // Tab positions are home 0, 货源 1, 我的 2. They must stay in the same order as getFragments,
        // and first-selected 0 matches the fragment setDefaultFragment shows.
        bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_home_pre, "首页")
                .setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.icon_home)))
                .addItem(new BottomNavigationItem(R.mipmap.icon_classify_pre, "货源")
                        .setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.icon_classify)))
                .addItem(new BottomNavigationItem(R.mipmap.icon_me_pre, "我的")
                        .setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.icon_me)))
                .setFirstSelectedPosition(0).initialise();

        // getFragments assigns homeFragment, which setDefaultFragment needs. The tab listener is
        // attached only after list exists.
        list = getFragments();
        setDefaultFragment();
        bottomNavigationBar.setTabSelectedListener(this);

        // Screen on and off events drive ScreenManager through mScreenListenerer: screen off
        // starts the one-pixel window and screen on finishes it.
        mScreenListener = new ScreenReceiverUtil(this);
        mScreenManager = ScreenManager.getScreenManagerInstance(this);
        mScreenListener.setScreenReceiverListener(mScreenListenerer);
        // gettelphone puts the stored branch code into its URL path, so it only runs when a code
        // exists. Otherwise GetBranchCode fetches the default branch, which also stores the phone.
        if (TextUtils.isEmpty(MyPreferenceManager.getString("branchCode", ""))) {
            GetBranchCode();
        }else {
            gettelphone();
        }
        getAddress();

        // Push data handed over in the launching intent. Nothing happens unless pushecontent is
        // non-empty. pushextras is optional JSON for type and params; without it, the bean carries
        // only the content.
        Intent intent = getIntent();
        String pushextras = intent.getStringExtra("pushextras");
        String pushecontent = intent.getStringExtra("pushecontent");
        if (!TextUtils.isEmpty(pushecontent)){
            PushMessageBean pushMessageBean = new PushMessageBean();
            if (!TextUtils.isEmpty(pushextras)){
                pushMessageBean = GsonUtil.gsonIntance().gsonToBean(pushextras,PushMessageBean.class);
            }
            pushMessageBean.setContent(pushecontent);
            if (isLogin()){
                // Type 114324 with params such as "code=AB12" splits to ["code","AB12"] and opens
                // the detail with code AB12. For "a=b=c", split[1] is "b". Params with no '=' give
                // length 1, and then nothing opens at all.
                if (!TextUtils.isEmpty(pushMessageBean.getType())&&"114324".equals(pushMessageBean.getType())&&!TextUtils.isEmpty(pushMessageBean.getParams())){
                    String[] split = pushMessageBean.getParams().split("=");
                    if (split.length>1){
                        Intent intent1 = new Intent(this, HuoYuanDetailActivity.class);//货源详情
                        intent1.putExtra("code", split[1]);
                        startActivity(intent1);
                    }
                }else if (!TextUtils.isEmpty(pushMessageBean.getType())&&"1007".equals(pushMessageBean.getType())){//运单编辑
                    Intent it = new Intent(MainActivity.this, WaybillActivity.class);
                    it.putExtra("flag", 6);
                    startActivity(it);
                } else if (!TextUtils.isEmpty(pushMessageBean.getType())&&"1008".equals(pushMessageBean.getType())){//待提货
                    Intent it = new Intent(MainActivity.this, WaybillActivity.class);
                    startActivity(it);
                }else if (!TextUtils.isEmpty(pushMessageBean.getType())&&"1006".equals(pushMessageBean.getType())&&!TextUtils.isEmpty(pushMessageBean.getParams())){
                    String[] split = pushMessageBean.getParams().split("=");
                    if (split.length>1){
                        Intent intent1 = new Intent(this, YunDanActivity.class);//运单详情
                        intent1.putExtra("code", split[1]);
                        startActivity(intent1);
                    }
                }else {
                    startActivity(new Intent(this, NotificationMessageActivity.class));
                }
            }else {
                // Logged-out users get only a toast. The push is not kept for after login.
                toast("您有新的消息，请登陆后查看");
            }
        }
    }

    /**
     * Fetches the about data for the stored branch code and saves its mobilePhone when data is
     * present. Building a JSONObject first sends malformed text to the catch before Gson runs. A
     * network error changes nothing, so the previously stored phone stays.
     */
    private void gettelphone() {
        HashMap<String, String> hashMap = new HashMap<>();
        OkgoUtils.get(HttpPath.mine_guanyu + "/" + MyPreferenceManager.getString("branchCode", ""), hashMap, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String t) {
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    AboutBean aboutBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), AboutBean.class);
                    if (aboutBean.getData() != null) {
                        MyPreferenceManager.commitString("mobilePhone", aboutBean.getData().getMobilePhone());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {

            }
        });
    }

    /**
     * Fetches the default branch through OkgoUtils.getID. It reads data.code and data.telephone,
     * then stores both plus Constant.BranchCode. A response without "code" stores nothing. A
     * missing telephone stores "", since optString returns that.
     */
    private void GetBranchCode() {
        HashMap<String, String> hashMap = new HashMap<>();
        OkgoUtils.getID(HttpPath.PartyGroupGetDefault, hashMap, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String t) {
                try {
                    // getJSONObject throws JSONException when "data" is absent or not an object,
                    // so such replies take the catch path.
                    JSONObject jsonObject = new JSONObject(t).getJSONObject("data");
                    if (jsonObject != null && jsonObject.has("code")) {
                        String branchCode = jsonObject.optString("code");
                        String mobilePhone = jsonObject.optString("telephone");
                        MyPreferenceManager.commitString("branchCode", branchCode);
                        MyPreferenceManager.commitString("mobilePhone", mobilePhone);
                        Constant.BranchCode = branchCode;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On parse or network failure, whatever Constant.BranchCode currently holds is
                    // written under "branchCode" as the fallback.
                    MyPreferenceManager.commitString("branchCode", Constant.BranchCode);
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                MyPreferenceManager.commitString("branchCode", Constant.BranchCode);
            }
        });
    }

    /**
     * Caches the raw province response under "AllAddressBean" for readers elsewhere.
     */
    private void getAddress() {
        HashMap<String, String> hashMap = new HashMap<>();
        OkgoUtils.get(HttpPath.AreaProvince, hashMap, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String t) {
                try {
                    // 只保存合法的JSON
                    new JSONObject(t);
                    MyPreferenceManager.commitString("AllAddressBean", t);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {

            }
        });
    }

    /**
     * Chooses the update channel from server app info. openUpdate 0 goes to updateForPGYer, any
     * other value to updateForYYB.
     */
    private void GetAppInfoNew() {
        HashMap<String, String> hashMap = new HashMap<>();
        OkgoUtils.getID(HttpPath.AppInfoNew, hashMap, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String t) {
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    AppInfoBean appInfoBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), AppInfoBean.class);
                    if (appInfoBean.getData() != null) {
                        if (appInfoBean.getData().getOpenUpdate() == 0) {
                            updateForPGYer(appInfoBean);
                        }else {
                            updateForYYB(appInfoBean);
                        }
                    } else {
                        // Missing data, a parse failure and a network error all build a bean with
                        // openUpdate 0 and forceUpdate 0. The Pgyer check still runs, and
                        // updateForPGYer's getData() calls never see null.
                        AppInfoBean appInfoBean1 = new AppInfoBean();
                        AppInfoBean.DataBean dataBean = new AppInfoBean.DataBean();
                        dataBean.setOpenUpdate(0);
                        dataBean.setForceUpdate(0);
                        appInfoBean1.setData(dataBean);
                        updateForPGYer(appInfoBean1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppInfoBean appInfoBean1 = new AppInfoBean();
                    AppInfoBean.DataBean dataBean = new AppInfoBean.DataBean();
                    dataBean.setOpenUpdate(0);
                    dataBean.setForceUpdate(0);
                    appInfoBean1.setData(dataBean);
                    updateForPGYer(appInfoBean1);
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                AppInfoBean appInfoBean1 = new AppInfoBean();
                AppInfoBean.DataBean dataBean = new AppInfoBean.DataBean();
                dataBean.setOpenUpdate(0);
                dataBean.setForceUpdate(0);
                appInfoBean1.setData(dataBean);
                updateForPGYer(appInfoBean1);
            }
        });
    }

    /**
     * Shared by both update paths and recreated on each call, so download callbacks update the
     * dialog built last.
     */
    ProgressDialog progressDialog;



    /**
     * Update from the server-provided link. A dialog appears only when
     * AppUtils.compareVersion(server version, installed version) returns 1; any other result shows
     * nothing. The dialog is not cancelable, so the user must pick a button.
     */
    private void updateForYYB(AppInfoBean appInfoBean) {
        progressDialog = new ProgressDialog(this); //正在下载的弹框
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载新版本");
        progressDialog.setCancelable(false);
        String versionName = AppUtils.getVersion(this);
        int i = AppUtils.compareVersion(appInfoBean.getData().getVersion(), versionName);
        if (i == 1) {
            mAlertDialog = new AlertDialog.Builder(this)
                    .setTitle("更新提示")
                    .setMessage(appInfoBean.getData().getContent())
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // With forceUpdate 1, declining closes this activity instead of just
                            // the dialog.
                            if (appInfoBean.getData().getForceUpdate() == 1) {
                                mAlertDialog.dismiss();
                                finish();
                            } else {
                                mAlertDialog.dismiss();
                            }
                        }
                    }).setPositiveButton("更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Downloads the APK with OkGo. The progress dialog is shown in
                            // onStart, and the download callbacks feed it.
                            OkGo.<File>get(appInfoBean.getData().getLink())
                                    .execute(new FileCallback() {
                                        @Override
                                        public void onStart(Request<File, ? extends Request> request) {
                                            super.onStart(request);
                                            progressDialog.show();
                                            progressDialog.setMax(100);
                                        }

                                        @Override
                                        public void onSuccess(Response<File> response) {
                                            toast("下载成功");
                                            progressDialog.dismiss();
                                            // Installation happens only when the downloaded file
                                            // carries this app's package name and signing set. A
                                            // mismatch shows a toast and installs nothing.
                                            if (isSameSignedPackage(response.body())) {
                                                PgyUpdateManager.installApk(response.body());
                                            } else {
                                                toast("安装包校验失败");
                                            }
                                            // A forced update finishes the activity after a
                                            // successful download, whether or not the install was
                                            // started.
                                            if (appInfoBean.getData().getForceUpdate() == 1) {
                                                finish();
                                            }
                                        }

                                        @Override
                                        public void onError(Response<File> response) {
                                            super.onError(response);
                                            progressDialog.dismiss();
                                        }

                                        @Override
                                        public void downloadProgress(Progress progress) {
                                            super.downloadProgress(progress);
                                            // Percent of bytes received, computed in float:
                                            // 2,500,000 of 10,000,000 bytes gives 25, which fits
                                            // the max of 100 set in onStart.
                                            progressDialog.setProgress((int) (progress.currentSize * 100.0F / progress.totalSize));
                                        }
                                    });
                        }
                    }).setCancelable(false)
                    .create();
            mAlertDialog.show();
        }
    }

    /**
     * Button listeners dismiss the dialog through this field. That works because each path assigns
     * it from create() before calling show().
     */
    AlertDialog mAlertDialog;

    /**
     * Pgyer SDK update check. The dialog text comes from the SDK's release note, but the force
     * flag comes from the server's appInfoBean. The no-update and check-failed callbacks do
     * nothing.
     */
    private void updateForPGYer(AppInfoBean appInfoBean) {
        progressDialog = new ProgressDialog(this); //正在下载的弹框
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载新版本");
        progressDialog.setCancelable(false);

        new PgyUpdateManager.Builder()
                .setUserCanRetry(true)
                .setDeleteHistroyApk(true)
                .setUpdateManagerListener(new UpdateManagerListener() {
                    @Override
                    public void onNoUpdateAvailable() {
                    }

                    @Override
                    public void onUpdateAvailable(final AppBean appBean) {

                        mAlertDialog = new AlertDialog.Builder(MainActivity.this)
                                .setTitle("更新提示")
                                .setMessage(appBean.getReleaseNote())
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (appInfoBean.getData().getForceUpdate() == 1) {
                                            mAlertDialog.dismiss();
                                            finish();
                                        } else {
                                            mAlertDialog.dismiss();
                                        }
                                    }
                                }).setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        progressDialog.setMax(100);
                                        progressDialog.show();
                                        // The download outcome arrives in the DownloadFileListener
                                        // registered below, not here.
                                        PgyUpdateManager.downLoadApk(appBean.getDownloadURL());
                                    }
                                }).setCancelable(false)
                                .create();
                        mAlertDialog.show();
                    }

                    @Override
                    public void checkUpdateFailed(Exception e) {
                    }
                })
                .setDownloadFileListener(new DownloadFileListener() {
                    @Override
                    public void downloadFailed() {
                        Log.e("pgyer", "download apk failed");
                        progressDialog.dismiss();
                    }

                    @Override
                    public void downloadSuccessful(File file) {
                        progressDialog.dismiss();
                        // Same signature gate and forced-finish rule as the link-download path.
                        if (isSameSignedPackage(file)) {
                            PgyUpdateManager.installApk(file);
                        } else {
                            toast("安装包校验失败");
                        }
                        if (appInfoBean.getData().getForceUpdate() == 1) {
                            finish();
                        }
                    }
                    @Override
                    public void onProgressUpdate(Integer... integers) {
                        // The SDK's first progress value is used directly as the percent against
                        // the max of 100.
                        progressDialog.setProgress(integers[0]);
                    }
                })
                .register();
    }

    /**
     * Returns true only when the file parses as an APK whose package name equals this app's and
     * whose signature set equals the installed app's. Sets ignore order and duplicates. A null
     * file, an unparsable archive, missing signatures or NameNotFoundException all give false.
     */
    private boolean isSameSignedPackage(File apk) {
        if (apk == null) {
            return false;
        }
        PackageManager pm = getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Each call creates fresh instances and reassigns the three fragment fields. The list order is
     * the tab order.
     */
    private ArrayList<Fragment> getFragments() {
        homeFragment = HomeFragment.newInstance();
        huoyuanFragment = HuoYuanFragment.newInstance();
        personalFragment = PersonalFragment.newInstance();
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(huoyuanFragment);
        fragments.add(personalFragment);
        return fragments;
    }

    /**
     * 设置默认显示的Fragment
     */
    private void setDefaultFragment() {
        // Only home goes into the frame here. Other tabs are added lazily on first selection.
        // commitAllowingStateLoss avoids the exception a commit after state saving would raise.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.mframe, homeFragment);
        transaction.commitAllowingStateLoss();
    }
    @Override
    public void onTabSelected(int position) {

        if (position != 0) {
            // Called with the two-argument base version; only the one-argument overload is emptied
            // below.
            StatusBarLightMode(this, false);
        }
        if (list != null && position < list.size()) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            fm.findFragmentById(R.id.mframe);
            Fragment fragment = list.get(position);
            Fragment fragment2 = list.get(tag);
            if (fragment.isAdded()) {
                transaction.hide(fragment2).show(fragment);
            } else {
                transaction.hide(fragment2).add(R.id.mframe, fragment);
            }
            transaction.commitAllowingStateLoss();
            tag = position;
        }

    }

    @Override
    public void onTabUnselected(int position) {
        if (list != null && position < list.size()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment fragment = list.get(position);
            ft.hide(fragment);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onTabReselected(int position) {

    }



    private long exitTime = 0L;

    /**
     * Double back to leave. Example: a press at t=10,000 ms shows the toast and records 10,000; a
     * press at 11,500 is within 2,000 ms and moves the task to the background. Since exitTime
     * starts at 0, the first press always toasts. Returning true consumes back, so the activity is
     * not finished by it and tracking keeps running.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT)
                        .show();
                exitTime = System.currentTimeMillis();
            } else {
                this.moveTaskToBack(true);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The empty body makes calls to this one-argument overload do nothing for this activity.
     */
    @Override
    public void StatusBarLightMode(Activity activity) {

    }

    /**
     * statusColor is not used. On API 21 and above, content lays out under a fully transparent
     * status bar. On 19–20 the bar is set translucent, and below 19 nothing changes.
     */
    @Override
    public void setStatusBarColor(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);//改为全透明
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4以上，5.0以下
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private ScreenReceiverUtil.SreenStateListener mScreenListenerer = new ScreenReceiverUtil.SreenStateListener() {
        @Override
        public void onSreenOn() {
            // 亮屏时,结束1像素窗口
            mScreenManager.finishActivity();
        }

        @Override
        public void onSreenOff() {
            // 灭屏时,启动1像素窗口
            mScreenManager.startActivity();
        }

        @Override
        public void onUserPresent() {

        }
    };
    /**
     * Created in onCreate; it reports screen state to mScreenListenerer.
     */
    private ScreenReceiverUtil mScreenListener;
    private ScreenManager mScreenManager;
    /**
     * EventBus delivers these on the main thread. order, login and push are mutually exclusive
     * through else-if. outapp and inapp are checked separately afterwards, so one event can both
     * route a push and trigger a track check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBean msg) {
        if (msg.isOrder()) {
            // Passing true fires the tab callbacks, so the 货源 fragment is actually swapped in, not
            // just highlighted.
            bottomNavigationBar.selectTab(1, true);
        } else if (msg.isLogin()) {
            // After login, the permission flow runs again. It ends in the update check and
            // CheckstartTrack once every permission is granted.
            requestPermissionsIfAboveM();
        } else if (msg.isPush()) {
            if (isLogin()) {
                // Same routing rules as the launch-intent branch in onCreate, plus a null check on
                // the bean; changes must be made in both places.
                if (msg.getPushMessageBean()!=null&&!TextUtils.isEmpty(msg.getPushMessageBean().getType())&&"114324".equals(msg.getPushMessageBean().getType())&&!TextUtils.isEmpty(msg.getPushMessageBean().getParams())){
                    String[] split = msg.getPushMessageBean().getParams().split("=");
                    if (split.length>1){
                        Intent intent = new Intent(this, HuoYuanDetailActivity.class);//货源详情
                        intent.putExtra("code", split[1]);
                        startActivity(intent);
                    }
                }else if (msg.getPushMessageBean()!=null&&!TextUtils.isEmpty(msg.getPushMessageBean().getType())&&"1007".equals(msg.getPushMessageBean().getType())){//运单编辑
                    Intent it = new Intent(this, WaybillActivity.class);
                    it.putExtra("flag", 6);
                    startActivity(it);
                } else if (msg.getPushMessageBean()!=null&&!TextUtils.isEmpty(msg.getPushMessageBean().getType())&&"1008".equals(msg.getPushMessageBean().getType())){//待提货
                    Intent it = new Intent(this, WaybillActivity.class);
                    startActivity(it);
                }else if (msg.getPushMessageBean()!=null&&!TextUtils.isEmpty(msg.getPushMessageBean().getType())&&"1006".equals(msg.getPushMessageBean().getType())&&!TextUtils.isEmpty(msg.getPushMessageBean().getParams())){
                    String[] split = msg.getPushMessageBean().getParams().split("=");
                    if (split.length>1){
                        Intent intent = new Intent(this, YunDanActivity.class);//运单详情
                        intent.putExtra("code", split[1]);
                        startActivity(intent);
                    }
                }else {
                    startActivity(new Intent(this, NotificationMessageActivity.class));
                }
            }else {
                toast("您有新的消息，请登陆后查看");
            }

        }
        if (msg.isOutapp()) {
            // Uses the class name as a string, so renaming PlayerMusicService would make this
            // check miss a running instance. API 26 and above requires startForegroundService to
            // start it in this situation.
            if (!AppUtils.isServiceRunning(this, "com.lanvalor.lnyongruishundantocctmsdriver.services.PlayerMusicService")) {
                if (Build.VERSION.SDK_INT >= 26) {
                    startForegroundService(new Intent(this, PlayerMusicService.class));
                }else {
                    startService(new Intent(this,PlayerMusicService.class));
                }
            }
            CheckstartTrack();
        }
        if (msg.isInapp()) {
            CheckstartTrack();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the activity becomes visible, and registering twice would throw
        // in EventBus. Unregistering happens only in onDestroy, so events keep arriving while the
        // activity is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    private MyDialog loginOutDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops tracking only if a start callback marked it running. Removing the pending retry
        // keeps trackRetry from calling CheckstartTrack after destruction.
        if (isServiceRunning) {
            aMapTrackClient.stopTrack(new TrackParam(serviceId, terminalId), new SimpleOnTrackLifecycleListener());
        }
        trackRetryHandler.removeCallbacks(trackRetry);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 以下为定位所需参数
     **/
    private static final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";
    /**
     * Set only from onTrackListener callbacks, never when startTrack is called, so it stays false
     * until the service reports a successful start.
     */
    private boolean isServiceRunning = false;
    private boolean isGatherRunning = false;
    private long serviceId = 0L;
    private long terminalId = 0L;
    private long trackId = 0L;
    private AMapTrackClient aMapTrackClient;
    private static final long TRACK_RETRY_DELAY = 5000;
    /**
     * Created without a looper argument, it binds to the thread that builds the activity, the main
     * thread, so trackRetry runs there.
     */
    private final Handler trackRetryHandler = new Handler();
    private final Runnable trackRetry = new Runnable() {
        @Override
        public void run() {
            CheckstartTrack();
        }
    };

    /**
     * 服务回调后稍后再检查一次，启动失败时不立即重试
     */
    private void retryTrackLater() {
        // Removing before posting keeps at most one retry pending. Several failing callbacks in
        // quick succession collapse into a single check 5,000 ms after the last one.
        trackRetryHandler.removeCallbacks(trackRetry);
        trackRetryHandler.postDelayed(trackRetry, TRACK_RETRY_DELAY);
    }

    /**
     * Runtime permissions start at API 23, so earlier devices go straight to the update check and
     * tracking. Otherwise, missing permissions are requested, and the work continues in
     * onRequestPermissionsResult unless nothing was missing.
     */
    private void requestPermissionsIfAboveM() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            GetAppInfoNew();
            /**
             * 添加服务
             */
            CheckstartTrack();
            return;
        }
        // Keys are permissions and values are labels for the denial message. Both location
        // permissions share a label, as do READ_PHONE_STATE and READ_EXTERNAL_STORAGE, so one
        // label can appear twice.
        Map<String, String> needReqPermissionMap = new HashMap<>();
        needReqPermissionMap.put(Manifest.permission.ACCESS_FINE_LOCATION, "定位");
        needReqPermissionMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储");
        needReqPermissionMap.put(Manifest.permission.READ_PHONE_STATE, "读取设备信息");
        needReqPermissionMap.put(Manifest.permission.READ_EXTERNAL_STORAGE, "读取设备信息");
        needReqPermissionMap.put(Manifest.permission.CALL_PHONE, "拨打电话");
        needReqPermissionMap.put(Manifest.permission.CAMERA, "拍照");
        needReqPermissionMap.put(Manifest.permission.ACCESS_COARSE_LOCATION, "定位");

        for (String permissionKey : needReqPermissionMap.keySet()) {
            //如果没有授予该权限，就去提示用户请求
            if (checkSelfPermission(permissionKey) != PackageManager.PERMISSION_GRANTED) {
                // permissionHintMap is a field and entries are never removed. A later call, such
                // as after the login event, requests every key ever found missing; those already
                // granted come back granted.
                permissionHintMap.put(permissionKey, needReqPermissionMap.get(permissionKey));
            }
        }

        if (!permissionHintMap.isEmpty()) {
            String[] missingPermissions = permissionHintMap.keySet().toArray(new String[0]);
            requestPermissions(missingPermissions, REQUEST_CODE_PERMISSION);
        } else {
            GetAppInfoNew();
            /**
             * 添加服务
             */
            CheckstartTrack();
        }
    }

    /**
     * onRequestPermissionsResult does not check this value.
     */
    private static final int REQUEST_CODE_PERMISSION = 1;
    private Map<String, String> permissionHintMap = new HashMap<>();

    /**
     * Collects denied permissions. When there are none (an empty result array, delivered when a
     * request is interrupted, counts the same way), it runs the update check and CheckstartTrack.
     * When some are denied, neither runs until a later path succeeds.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> missingPermissions = new LinkedList<>();
        for (int i = 0; i < grantResults.length; ++i) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permissions[i]);
            }
        }
        if (!missingPermissions.isEmpty()) {
            // Skips building a new dialog while the previous one is still showing, so repeated
            // results do not stack dialogs.
            if (loginOutDialog == null || !loginOutDialog.isShowing()) {
                StringBuilder sb = new StringBuilder();
                for (String missingPermission : missingPermissions) {
                    sb.append(permissionHintMap.get(missingPermission)).append("、");
                }
                // Removes the trailing "、". Denied CAMERA and CALL_PHONE give "拍照、拨打电话" (map order
                // decides the order).
                sb.deleteCharAt(sb.length() - 1);
                String message2 = "未授予必要权限: " + sb.toString() + "，请前往设置页面开启权限";
                loginOutDialog = new MyDialog(this, R.style.CustomDialog, "操作提醒", message2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loginOutDialog.dismiss();
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                });
                loginOutDialog.show();
            }
        } else {
            GetAppInfoNew();
            /**
             * 添加服务
             */
            CheckstartTrack();
        }
    }

    /**
     * Example: stored ids 5, 7 and 0 never start tracking, because all three must be non-zero and
     * not -1. While running and logged in, changed ids stop the old service before starting with
     * the new ones. Unchanged ids call startTrack again, which onStartTrackCallback handles
     * through 2007 by re-setting the trackId and gather. isServiceRunning is cleared only by the
     * stop callback, not here.
     */
    private void CheckstartTrack() {
        /**
         * 服务已开启时：未登录则停止服务，已登录则按最新参数重新启动；
         * 服务未开启且已登录时：读取参数启动服务
         */
        if (isServiceRunning) {
            if (!isLogin()) {
                aMapTrackClient.stopTrack(new TrackParam(serviceId, terminalId), new SimpleOnTrackLifecycleListener());
            } else {
                if (serviceId != MyPreferenceManager.getLong("serviceId", 0L) || terminalId != MyPreferenceManager.getLong("terminalId", 0L) || trackId != MyPreferenceManager.getLong("trackId", 0L)) {
                    aMapTrackClient.stopTrack(new TrackParam(serviceId, terminalId), new SimpleOnTrackLifecycleListener());
                    serviceId = MyPreferenceManager.getLong("serviceId", 0L);
                    terminalId = MyPreferenceManager.getLong("terminalId", 0L);
                    trackId = MyPreferenceManager.getLong("trackId", 0L);
                    if (!(serviceId == -1 || terminalId == -1 || trackId == -1)) {
                        if (serviceId != 0 && terminalId != 0 && trackId != 0) {
                            startTrack();
                        }
                    }
                } else {
                    if (!(serviceId == -1 || terminalId == -1 || trackId == -1)) {
                        if (serviceId != 0 && terminalId != 0 && trackId != 0) {
                            startTrack();
                        }
                    }
                }
            }

        } else if (isLogin()) {
            serviceId = MyPreferenceManager.getLong("serviceId", 0L);
            terminalId = MyPreferenceManager.getLong("terminalId", 0L);
            trackId = MyPreferenceManager.getLong("trackId", 0L);
            if (!(serviceId == -1 || terminalId == -1 || trackId == -1)) {
                if (serviceId != 0 && terminalId != 0 && trackId != 0) {
                    startTrack();
                }
            }
        }
    }

    /**
     * 启动服务，同时开始采集
     */
    private void startTrack() {
        /**
         * 注意，如果要采用startTrack(TrackParam trackParam, OnTrackListener onTrackListener)接口，并期望在锁屏后仍有较好的采集效果，
         * 那么最好使用前台service的方式
         */
        TrackParam trackParam = new TrackParam(serviceId, terminalId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only on API 26 and above is the notification attached, so the service runs in the
            // foreground there.
            trackParam.setNotification(createNotification());
        }
        trackParam.setTrackId(trackId);
        aMapTrackClient.startTrack(trackParam, onTrackListener);

    }

    /**
     * 创建一个前台服务所需的通知，启动前台服务用以避免锁屏后采集中断
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private Notification createNotification() {
        Notification.Builder builder;
        // 唯一的通知通道的id，建议设置成常量将来用于更新通知
        String notificationChannelId = null;
        // 兼容android 8.0
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 通知渠道的名称
            String channelName = "定位轨迹服务";
            // 通知的重要程度
            int importance = NotificationManager.IMPORTANCE_LOW;
            notificationChannelId = CHANNEL_ID_SERVICE_RUNNING;

            // 配置通知渠道的属性
            NotificationChannel channel =
                    new NotificationChannel(notificationChannelId, channelName, importance);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Called on every start. Android treats creating a channel with an existing id as an
            // update, not a duplicate.
            notificationManager.createNotificationChannel(channel);
            builder = new Notification.Builder(getApplicationContext(), notificationChannelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        Intent nfIntent = new Intent(this, MainActivity.class);
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, 0)) // 设置PendingIntent
                .setSmallIcon(R.mipmap.ic_launcher_small)  // 设置状态栏内的小图标
                .setContentTitle("定位中") // 设置标题
                .setContentText(getResources().getString(R.string.dingwei)); // 设置上下文内容
        return builder.build();
    }

    /**
     * 采集及上报状态回调
     */
    private OnTrackLifecycleListener onTrackListener = new SimpleOnTrackLifecycleListener() {
        /**
         * 绑定服务回调
         */
        @Override
        public void onBindServiceCallback(int errorCode, String s) {
            Log.w(getResources().getString(R.string.app_name), "onBindServiceCallback, status: " + errorCode + ", msg: " + s);
        }

        /**
         * 启动服务回调
         */
        @Override
        public void onStartTrackCallback(int errorCode, String s) {
            Log.w(getResources().getString(R.string.app_name), "onStartTrackCallback, status: " + errorCode + ", msg: " + s);
            // 2005 and 2006 take the success path with a toast. 2007 does the same without one.
            // Both set the trackId on the client and then start gathering into onTrackListener.
            if (errorCode == 2005 || errorCode == 2006) {//鹰眼服务启动成功
                Toast.makeText(MainActivity.this, "启动服务成功", Toast.LENGTH_SHORT).show();
                isServiceRunning = true;
                aMapTrackClient.setTrackId(trackId);
                aMapTrackClient.startGather(onTrackListener);
            } else if (errorCode == 2007) {//鹰眼服务已启动
                isServiceRunning = true;
                aMapTrackClient.setTrackId(trackId);
                aMapTrackClient.startGather(onTrackListener);
            } else {
                isServiceRunning = false;
                if (errorCode == 20050 || errorCode == 2017 || errorCode == 2018 || errorCode == 2019 ||
                        errorCode == 2020 || errorCode == 2021 || errorCode == 2031) {
                    // 服务出错，进行日志定位以便排查
                } else {
                    retryTrackLater();
                }
            }
        }

        //鹰眼服务停止
        @Override
        public void onStopTrackCallback(int errorCode, String s) {
            Log.w(getResources().getString(R.string.app_name), "调用了服务停止, status: " + errorCode + ", msg: " + s);
            // 2014 clears both running flags. 2014 is also outside the logged-only set, so a stop
            // schedules a retry. After logout, that retry finds the service not running and no
            // login, and does nothing.
            if (errorCode == 2014) {
                isServiceRunning = false;
                isGatherRunning = false;
            }
            if (errorCode == 20050 || errorCode == 2017 || errorCode == 2018 || errorCode == 2019 ||
                    errorCode == 2020 || errorCode == 2021 || errorCode == 2031) {
                // 服务出错，进行日志定位以便排查
            } else {
                retryTrackLater();
            }
        }

        /**
         * 开启定位采集的回调
         */
        @Override
        public void onStartGatherCallback(int errorCode, String s) {
            Log.w(getResources().getString(R.string.app_name), "定位采集开启, status: " + errorCode + ", msg: " + s);
            // 2010 is treated as a fresh start, with a toast, and 2009 as already running. Both
            // mark gathering as active.
            if (errorCode == 2010) {
                Toast.makeText(MainActivity.this, "定位采集开启成功", Toast.LENGTH_SHORT).show();
                isGatherRunning = true;
            } else if (errorCode == 2009) {//已经开启了
                isGatherRunning = true;
            } else {
                isGatherRunning = false;
                if (errorCode == 20050 || errorCode == 2017 || errorCode == 2018 || errorCode == 2019 ||
                        errorCode == 2020 || errorCode == 2021 || errorCode == 2031) {
                    // 服务出错，进行日志定位以便排查
                } else {
                    retryTrackLater();
                }
            }
        }

        /**
         * 停止定位采集的回调
         */
        @Override
        public void onStopGatherCallback(int errorCode, String s) {
            Log.w(getResources().getString(R.string.app_name), "定位采集停止, status: " + errorCode + ", msg: " + s);
            // 2013 clears the gather flag. Being outside the logged-only set, it also schedules a
            // retry check.
            if (errorCode == 2013) {
                isGatherRunning = false;
            }
            if (errorCode == 20050 || errorCode == 2017 || errorCode == 2018 || errorCode == 2019 ||
                    errorCode == 2020 || errorCode == 2021 || errorCode == 2031) {
                // 服务出错，进行日志定位以便排查
            } else {
                retryTrackLater();
            }
        }
    };

}
