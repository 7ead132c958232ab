/*
 * Shows three bottom-tab fragments in one frame and runs an AMap track client for location
 * tracking. onCreate loads serviceId, terminalId and trackId from preferences and builds the
 * client. Then requestPermissionsIfAboveM either asks for missing runtime permissions or makes the
 * tracking decision: start, stop or restart. onRequestPermissionsResult makes the same decision
 * once every permission is granted, and any Integer EventBus event runs the whole check again. The
 * track listener sets isServiceRunning and isGatherRunning from callback status codes, and those
 * flags pick the next start or stop. A tab switch hides the fragment at index tag and shows or
 * adds the chosen one.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Main;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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
import com.lanvalor.lnyongruishundantocctmsdriver.Fragment.HomeFragment;
import com.lanvalor.lnyongruishundantocctmsdriver.Fragment.HuoYuanFragment;
import com.lanvalor.lnyongruishundantocctmsdriver.Fragment.PersonalFragment;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.View.MyDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.View.SimpleOnTrackLifecycleListener;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivityTest extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {
    @BindView(R.id.mframe)
    FrameLayout frameLayout;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;
    /**
     * Index into list of the fragment now on screen. It starts at 1 to match huoyuanFragment,
     * which setDefaultFragment places, and the bar's first selected position, so the first switch
     * hides the right fragment.
     */
    int tag = 1;
    private ArrayList<Fragment> list;
    HomeFragment homeFragment;
    HuoYuanFragment huoyuanFragment;
    PersonalFragment personalFragment;
    private static final int REQUEST_CODE_PERMISSION = 1;
    private AMapTrackClient aMapTrackClient;
    private static final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";
    /**
     * Tracking ids cached from preferences. A value of 0 means unset, and tracking is only started
     * or stopped when all three are non-zero.
     */
    private long serviceId = 0;
    private long terminalId = 0;
    private long trackId = 0;
    /**
     * Set by onStartTrackCallback and cleared by onStopTrackCallback. It chooses between the start
     * branch and the stop/restart branch, and onDestroy reads it to decide whether to stop.
     */
    private boolean isServiceRunning;//鹰眼服务是否启动
    /**
     * Set by the gather start callbacks and cleared by the gather stop or track stop callbacks.
     */
    private boolean isGatherRunning;//是否启动采集

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Registered so onEventMainThread receives Integer events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // The ids and the client must be ready before requestPermissionsIfAboveM, because that
        // call may start tracking at once.
        serviceId = MyPreferenceManager.getLong("serviceId", 0L);
        terminalId = MyPreferenceManager.getLong("terminalId", 0L);
        trackId = MyPreferenceManager.getLong("trackId", 0L);
        aMapTrackClient = new AMapTrackClient(getApplicationContext());
        requestPermissionsIfAboveM();
        bottomNavigationBar.setActiveColor(R.color.white)
                .setInActiveColor(R.color.black)
                .setBarBackgroundColor(R.color.colorred);
        bottomNavigationBar.setMode(1);
        bottomNavigationBar.setBackgroundStyle(2);
        bottomNavigationBar.setAutoHideEnabled(true);
        // Tabs are added in the same order as getFragments, so a tab position indexes list
        // directly. Position 1 starts selected, which agrees with tag and the default fragment.
        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.mipmap.icon_home_pre, "首页").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.icon_home)))
                .addItem(new BottomNavigationItem(R.mipmap.icon_classify_pre, "货源").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.icon_classify)))
                .addItem(new BottomNavigationItem(R.mipmap.icon_me_pre, "我的").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.icon_me)))
                .setFirstSelectedPosition(1)
                .initialise();
        // The fragments must exist before setDefaultFragment, which uses huoyuanFragment.
        list = getFragments();
        setDefaultFragment();
        // The listener is attached after initialise, so the initial selection never reaches
        // onTabSelected.
        bottomNavigationBar.setTabSelectedListener(this);

        // The branch code is fetched only while none is stored, so a failed fetch is tried again
        // on the next onCreate.
        if (TextUtils.isEmpty(MyPreferenceManager.getString("branchCode", "")))
            GetBranchCode();
    }

    /**
     * Requests the default party group and stores data.code as branchCode. If data is absent,
     * getJSONObject throws a JSONException, which is only printed. Request errors are ignored and
     * leave branchCode empty.
     */
    private void GetBranchCode() {
        HashMap<String, String> map = new HashMap<>();
        OkgoUtils.getID(HttpPath.PartyGroupGetDefault, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                try {
                    JSONObject jSONObject = new JSONObject(response);
                    JSONObject data = jSONObject.getJSONObject("data");
                    if (data != null && data.has("code"))
                        MyPreferenceManager.commitString("branchCode", data.optString("code"));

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
     * Creates new instances and also keeps them in fields. The list order home, huoyuan, personal
     * is tab positions 0, 1 and 2.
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
     * replace leaves huoyuanFragment as the only fragment added at start; onTabSelected adds the
     * others the first time their tab is chosen.
     */
    private void setDefaultFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.mframe, huoyuanFragment);
        transaction.commit();
    }

    @Override
    public void onTabSelected(int position) {
        // Tab 0 is the only tab that skips this status bar text change.
        if (position != 0) {
            StatusBarLightMode(this, false);//字体白色
        }
        // Guards the index; the bar has three items, so position is normally 0 to 2.
        if (list != null && position < list.size()) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment from = fm.findFragmentById(R.id.mframe);
            Fragment to = list.get(position);
            // hide is the fragment shown before this switch, because tag changes only after
            // commit. Example: going from tab 1 to 0 hides huoyuanFragment; homeFragment is added
            // on the first visit and only shown on later visits.
            Fragment hide = list.get(tag);
            if (to.isAdded()) {
                ft.hide(hide).show(to);
            } else {
                ft.hide(hide).add(R.id.mframe, to); // 隐藏当前的Fragment，添加下一个到Activity中
            }
            // commitAllowingStateLoss lets the switch run even after the activity state is saved;
            // the change may then be lost on restore.
            ft.commitAllowingStateLoss();
            tag = position;
        }
    }

    /**
     * Hides the old tab's fragment in its own transaction. onTabSelected also hides list.get(tag),
     * and hiding a fragment that is already hidden changes nothing.
     */
    @Override
    public void onTabUnselected(int position) {
        if (null != list && position < list.size()) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment fragment = list.get(position);
            ft.hide(fragment);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Choosing the current tab again does nothing.
     */
    @Override
    public void onTabReselected(int position) {

    }

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            //判断2次点击事件时间
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Back is consumed in both branches, so the default back handling never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * showRationale is empty, so no explanation is shown and the executor is never resumed or
     * cancelled.
     */
    private Rationale mRationale = new Rationale() {
        @Override
        public void showRationale(Context context, Object data, RequestExecutor executor) {

        }
    };

    /**
     * Asks through AndPermission for camera, phone state and storage. Both result actions are
     * empty, so the outcome is not acted on here.
     */
    private void andPermissiom() {
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(mRationale)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {

                    }
                })
                .start();
    }

    /**
     * Starts the track service for the cached serviceId and terminalId. The result arrives in
     * onTrackListener.onStartTrackCallback, which then sets trackId and starts gathering.
     */
    private void startTrack() {
        TrackParam trackParam = new TrackParam(serviceId, terminalId);
        if (Build.VERSION.SDK_INT >= 26) {
            trackParam.setNotification(createNotification());
        }
        aMapTrackClient.startTrack(trackParam, onTrackListener);
    }

    /**
     * On API 26 and above it creates the low-importance channel before building with its id;
     * creating an existing channel id again does not duplicate it. Tapping the notification opens
     * MainActivity with CLEAR_TOP | SINGLE_TOP, which reuses an instance already on top instead of
     * stacking a new one.
     */
    @TargetApi(16)
    private Notification createNotification() {
        Notification.Builder builder = null;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID_SERVICE_RUNNING,
                    "app service",
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
            builder = new Notification.Builder(getApplicationContext(), CHANNEL_ID_SERVICE_RUNNING);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        Intent nfIntent = new Intent(this, MainActivity.class);

        nfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, 0))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("猎鹰sdk运行中")
                .setContentText("猎鹰sdk运行中");

        return builder.build();
    }

    /**
     * Missing permissions with their display labels. requestPermissionsIfAboveM fills it and
     * onRequestPermissionsResult reads it to name denied ones. Entries are only added, so a
     * permission once missing stays listed.
     */
    private Map<String, String> permissionHintMap = new HashMap<>();

    /**
     * On M and above it gathers the permissions not yet granted and requests them. Only when none
     * are missing does it make the tracking decision, and only when all ids are non-zero. If the
     * service is not running, it starts. If it is running and there is no token, it stops. If it
     * is running with a token but the ids differ from preferences, it stops the old ids, reloads
     * them and starts. A running service with unchanged ids is left alone.
     */
    private void requestPermissionsIfAboveM() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Map<String, String> hint = new HashMap<>();
            hint.put(Manifest.permission.ACCESS_FINE_LOCATION, "定位");
            hint.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储");
            hint.put(Manifest.permission.READ_PHONE_STATE, "读取设备信息");
            hint.put(Manifest.permission.READ_EXTERNAL_STORAGE, "读取设备信息");
            hint.put(Manifest.permission.CALL_PHONE, "拨打电话");
            hint.put(Manifest.permission.CAMERA, "拍照");
            hint.put(Manifest.permission.ACCESS_COARSE_LOCATION, "定位");
            for (String permission : hint.keySet()) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionHintMap.put(permission, hint.get(permission));
                }
            }

            if (!permissionHintMap.isEmpty()) {
                // The answer comes back in onRequestPermissionsResult, which makes the tracking
                // decision only if everything was granted.
                requestPermissions(permissionHintMap.keySet().toArray(new String[0]),
                        REQUEST_CODE_PERMISSION);
            } else {
                // A start here uses the ids cached at onCreate or at the last restart. Only the
                // restart branch below reloads them from preferences.
                if (!isServiceRunning && serviceId != 0 && terminalId != 0 && trackId != 0) {
                    startTrack();
                } else if (isServiceRunning && serviceId != 0 && terminalId != 0 && trackId != 0) {
                    // An empty stored token stops tracking for the current ids without reloading
                    // them.
                    if (TextUtils.isEmpty(MyPreferenceManager.getString("token", ""))) {
                        aMapTrackClient.stopTrack(new TrackParam(serviceId, terminalId), new SimpleOnTrackLifecycleListener());
                    } else if (serviceId != MyPreferenceManager.getLong("serviceId", 0L)
                            || terminalId != MyPreferenceManager.getLong("terminalId", 0L)
                            || trackId != MyPreferenceManager.getLong("trackId", 0L)) {
                        //新的serviceId 停止采集 然后启动采集服务 然后开始采集
                        aMapTrackClient.stopTrack(new TrackParam(serviceId, terminalId), new SimpleOnTrackLifecycleListener());
                        // The fields are reloaded only after the stop call above, which needs the
                        // old ids. startTrack then runs without waiting for onStopTrackCallback.
                        serviceId = MyPreferenceManager.getLong("serviceId", 0L);
                        terminalId = MyPreferenceManager.getLong("terminalId", 0L);
                        trackId = MyPreferenceManager.getLong("trackId", 0L);
                        startTrack();
                    }
                }
            }
        } else {
            // Below M, permissions are granted at install time, so it goes straight to the same
            // tracking decision.
            if (!isServiceRunning && serviceId != 0 && terminalId != 0 && trackId != 0) {
                startTrack();
            } else if (isServiceRunning && serviceId != 0 && terminalId != 0 && trackId != 0) {
                if (TextUtils.isEmpty(MyPreferenceManager.getString("token", ""))) {
                    aMapTrackClient.stopTrack(new TrackParam(serviceId, terminalId), new SimpleOnTrackLifecycleListener());
                } else if (serviceId != MyPreferenceManager.getLong("serviceId", 0L)
                        || terminalId != MyPreferenceManager.getLong("terminalId", 0L)
                        || trackId != MyPreferenceManager.getLong("trackId", 0L)) {
                    //新的serviceId 停止采集 然后启动采集服务 然后开始采集
                    aMapTrackClient.stopTrack(new TrackParam(serviceId, terminalId), new SimpleOnTrackLifecycleListener());
                    serviceId = MyPreferenceManager.getLong("serviceId", 0L);
                    terminalId = MyPreferenceManager.getLong("terminalId", 0L);
                    trackId = MyPreferenceManager.getLong("trackId", 0L);
                    startTrack();
                }
            }
        }
    }

    /**
     * Collects the denied permissions by matching index. If any are denied, it shows one dialog
     * naming them and linking to the app's settings. Otherwise it makes the tracking decision.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> permissionNames = new LinkedList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (PackageManager.PERMISSION_GRANTED != grantResults[i]) {
                permissionNames.add(permissions[i]);
            }
        }
        if (!permissionNames.isEmpty()) {
            // Not rebuilt while the previous dialog is still showing, so repeated results do not
            // stack dialogs.
            if (loginOutDialog == null || !loginOutDialog.isShowing()) {
                StringBuilder builder = new StringBuilder();
                for (String permission : permissionNames) {
                    // Example: with CAMERA and CALL_PHONE denied, the builder holds both labels,
                    // each followed by the separator. A permission with no entry in
                    // permissionHintMap appends the text null.
                    builder.append(permissionHintMap.get(permission));
                    builder.append("、");
                }
                // permissionNames is non-empty here, so there is always a trailing separator to
                // remove.
                builder.deleteCharAt(builder.length() - 1);
                String msg = "未授予必要权限: " + builder.toString() + "，请前往设置页面开启权限";
                loginOutDialog = new MyDialog(this, R.style.CustomDialog, "操作提醒", msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loginOutDialog.dismiss();
                        Intent intent = new Intent();
                        // Opens this app's system settings page, where the user can grant the
                        // permissions by hand.
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
                loginOutDialog.show();
            }
        } else {
            // An empty grantResults also reaches this branch, because nothing is collected as
            // denied.
            if (!isServiceRunning && serviceId != 0 && terminalId != 0 && trackId != 0) {
                startTrack();
            } else if (isServiceRunning && serviceId != 0 && terminalId != 0 && trackId != 0) {
                if (TextUtils.isEmpty(MyPreferenceManager.getString("token", ""))) {
                    aMapTrackClient.stopTrack(new TrackParam(serviceId, terminalId), new SimpleOnTrackLifecycleListener());
                } else if (serviceId != MyPreferenceManager.getLong("serviceId", 0L)
                        || terminalId != MyPreferenceManager.getLong("terminalId", 0L)
                        || trackId != MyPreferenceManager.getLong("trackId", 0L)) {
                    //新的serviceId 停止采集 然后启动采集服务 然后开始采集
                    aMapTrackClient.stopTrack(new TrackParam(serviceId, terminalId), new SimpleOnTrackLifecycleListener());
                    serviceId = MyPreferenceManager.getLong("serviceId", 0L);
                    terminalId = MyPreferenceManager.getLong("terminalId", 0L);
                    trackId = MyPreferenceManager.getLong("trackId", 0L);
                    startTrack();
                }
            }
        }
    }

    /**
     * Kept so that a later denied result can check whether the dialog is still on screen.
     */
    private MyDialog loginOutDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops only if a start callback marked the service as running.
        if (isServiceRunning) {
            aMapTrackClient.stopTrack(new TrackParam(serviceId, terminalId), new SimpleOnTrackLifecycleListener());
        }
    }

    /**
     * A single instance handles both track and gather callbacks, because startGather is given this
     * same listener.
     */
    private OnTrackLifecycleListener onTrackListener = new SimpleOnTrackLifecycleListener() {
        @Override
        public void onBindServiceCallback(int status, String msg) {
        }

        @Override
        public void onStartTrackCallback(int status, String msg) {
            // Status 2005 or 2006 sets trackId on the client before startGather, so gathering runs
            // under the stored track. Status 2007 marks the service running without starting
            // gathering.
            if (status == 2005 || status == 2006) {
                isServiceRunning = true;
                aMapTrackClient.setTrackId(trackId);
                aMapTrackClient.startGather(onTrackListener);//开始采集
            } else if (status == 2007) {
                isServiceRunning = true;
            }
        }

        @Override
        public void onStopTrackCallback(int status, String msg) {
            // Only status 2014 clears both flags; other stop results leave them unchanged.
            if (status == 2014) {
                isServiceRunning = false;
                isGatherRunning = false;
            }

        }

        @Override
        public void onStartGatherCallback(int status, String msg) {
            // Status 2010 and status 2009 both mark gathering as running.
            if (status == 2010) {
                isGatherRunning = true;
            } else if (status == 2009) {
                isGatherRunning = true;
            }
        }

        @Override
        public void onStopGatherCallback(int status, String msg) {
            // Only status 2013 clears the gather flag.
            if (status == 2013) {
                isGatherRunning = false;
            }
        }
    };

    /**
     * Any Integer posted on the EventBus, whatever its value, runs the permission and tracking
     * check again on the main thread. This is the only shown path where the restart branch can
     * pick up ids or a token changed in preferences.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Integer msg_what) {
        requestPermissionsIfAboveM();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Ignores statusColor. On 21 and above, content is laid out under a transparent status bar. On
     * 19 and 20, the status bar is made translucent.
     */
    @Override
    public void setStatusBarColor(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| //布局延伸到整个屏幕，处于状态栏的区域
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE;//这个功能要配合上面的一起使用，作用是View不会因为状态栏的隐藏和显示而重新layout
            window.getDecorView().setSystemUiVisibility(option);// 将状态栏透明盖在上面

            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            Window window = activity.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Overridden with an empty body, so this one-argument form does nothing here; onTabSelected
     * calls the two-argument form.
     */
    @Override
    public void StatusBarLightMode(Activity activity) {

    }
}
