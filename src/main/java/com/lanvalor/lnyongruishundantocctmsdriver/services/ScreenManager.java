package com.lanvalor.lnyongruishundantocctmsdriver.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

/**
 * 灭屏时打开 1 像素的页面(SinglePixelActivity)让应用保持在前台, 亮屏时关掉它
 */
public class ScreenManager {
    private static ScreenManager mScreenManager;
    private Context mContext;
    private WeakReference<Activity> mActivityRef;

    private ScreenManager(Context context) {
        this.mContext = context.getApplicationContext();
    }

    public static ScreenManager getScreenManagerInstance(Context context) {
        if (mScreenManager == null) {
            mScreenManager = new ScreenManager(context);
        } else {
            mScreenManager.mContext = context.getApplicationContext();
        }
        return mScreenManager;
    }

    /** 由 SinglePixelActivity 打开时登记自己 */
    void setSingleActivity(Activity activity) {
        mActivityRef = new WeakReference<>(activity);
    }

    /** 打开 1 像素页面 */
    public void startActivity() {
        Intent intent = new Intent(mContext, SinglePixelActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /** 关掉 1 像素页面 */
    public void finishActivity() {
        if (mActivityRef != null) {
            Activity activity = mActivityRef.get();
            if (activity != null) {
                activity.finish();
            }
            mActivityRef = null;
        }
    }
}
