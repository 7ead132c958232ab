package com.lanvalor.lnyongruishundantocctmsdriver.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.hdgq.locationlib.LocationOpenApi;
import com.lzy.okgo.OkGo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.EventBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.PickerDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.Constant;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.picker.BasePicker;

/**
 * 应用入口: 初始化配置与各个库, 记录打开着的页面, 应用切到前台/后台时发出 EventBean(inapp/outapp)
 */
public class BaseApp extends Application {
    private static BaseApp instance;
    private static final List<Activity> activities = new ArrayList<>();
    private static int startedCount;

    /** 活体检测的动作 */
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>(Arrays.asList(LivenessTypeEnum.Eye, LivenessTypeEnum.Mouth));
    /** 活体检测动作是否随机顺序 */
    public static boolean isLivenessRandom = true;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        activities.clear();
        startedCount = 0;
        MyPreferenceManager.init(this);
        // HttpPath 在首次加载时读取服务器地址, 所以必须在任何接口调用之前写入默认值
        if (MyPreferenceManager.getString("HTTPURL", "").isEmpty()) {
            MyPreferenceManager.commitString("HTTPURL", getString(R.string.default_server_url));
        }
        Constant.BranchCode = MyPreferenceManager.getString("branchCode", "");
        OkGo.getInstance().init(this);
        // 时间选择器默认使用底部弹出的 PickerDialog
        BasePicker.sDefaultDialogCreator = new BasePicker.DialogCreator() {
            @Override
            public IPickerDialog create(Context context) {
                return new PickerDialog();
            }
        };
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        LocationOpenApi.init(this, new OnResultListener() {
            @Override
            public void onSuccess() {
                Constant.isLocrionsdk = true;
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                Constant.isLocrionsdk = false;
            }
        });
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (startedCount++ == 0) {
                    postAppState(true);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // 最上层的页面排在最后
                activities.remove(activity);
                activities.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--startedCount == 0) {
                    postAppState(false);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    private static void postAppState(boolean inApp) {
        EventBean bean = new EventBean();
        bean.setInapp(inApp);
        bean.setOutapp(!inApp);
        EventBus.getDefault().post(bean);
    }

    public static Context getContext() {
        return instance;
    }

    public static Context gainContext() {
        return instance;
    }

    /** 打开着的页面, 最上层的在最后 */
    public static List<Activity> openActivities() {
        return activities;
    }
}
