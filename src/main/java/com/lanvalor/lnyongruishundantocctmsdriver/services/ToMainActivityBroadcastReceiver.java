/*
 * Handles taps on the notifications posted by NtoccJPushMessageReceiver.onMessage. It cancels the
 * tapped notification, rebuilds a PushMessageBean from the intent's extras, and hands it to the
 * main screen either through EventBus or by starting StartActivity.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.services;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.EventBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.PushMessageBean;
import com.lanvalor.lnyongruishundantocctmsdriver.StartPage.StartActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ToMainActivityBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels by the id that onMessage put in the intent, which is also the id it passed to
        // notify; -1 is the fallback when the extra is missing.
        manager.cancel(intent.getIntExtra("notificationId", -1));

        String mExtras = intent.getStringExtra("pushextras");
        String mContent = intent.getStringExtra("pushecontent");
        PushMessageBean mPushMessageBean = new PushMessageBean();
        if (!TextUtils.isEmpty(mExtras)) {
            mPushMessageBean = GsonUtil.gsonIntance().gsonToBean(mExtras, PushMessageBean.class);
        }
        mPushMessageBean.setContent(mContent);
        // A push without a pushTime is stamped here with the tap time, not the time it was
        // received.
        if (TextUtils.isEmpty(mPushMessageBean.getPushTime())) {
            Date date = new Date();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            mPushMessageBean.setPushTime(simpleDateFormat.format(date));
        }
        EventBean mEventBean = new EventBean();
        mEventBean.setLogin(false);
        mEventBean.setOrder(false);
        mEventBean.setPush(true);
        mEventBean.setPushMessageBean(mPushMessageBean);
        // When MainActivity is running, the event goes straight to its subscribers; otherwise
        // StartActivity gets the raw strings, so the bean built here is used only in the first
        // branch.
        boolean isRun = AppUtils.isAppRunning(context, "com.lanvalor.lnyongruishundantocctmsdriver.Main.MainActivity");
        if (isRun) {
            EventBus.getDefault().post(mEventBean);
        } else {   //否则启动页面再发
            Intent bintent = new Intent(context, StartActivity.class);
            bintent.putExtra("pushextras", mExtras);
            bintent.putExtra("pushecontent", mContent);
            bintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(bintent);
        }
    }
}
