/*
 * Receives JPush callbacks and turns each push into a PushMessageBean. Custom messages and
 * arriving notifications are put at the front of a history that is kept as JSON under the
 * preference key "pushbean" and capped at 100 entries. Custom messages also get a system
 * notification whose tap goes to ToMainActivityBroadcastReceiver. Opening a JPush notification
 * builds an EventBean flagged as a push, then either posts it on EventBus when MainActivity is
 * running or starts StartActivity with the raw extras and content.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.EventBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.PushDataBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.PushMessageBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.StartPage.StartActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class NtoccJPushMessageReceiver extends JPushMessageReceiver {

    /**
     * 创建通知
     */
    @Override
    public Notification getNotification(Context context, NotificationMessage notificationMessage) {
        // Returns whatever the JPush base class builds; nothing is customized here.
        return super.getNotification(context, notificationMessage);
    }


    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        PushMessageBean mPushMessageBean = new PushMessageBean();
        // The extra JSON, when present, seeds the bean; otherwise an empty bean is used. The
        // message text then replaces any content that came from the JSON.
        if (!TextUtils.isEmpty(customMessage.extra)) {
            mPushMessageBean = GsonUtil.gsonIntance().gsonToBean(customMessage.extra, PushMessageBean.class);
        }
        mPushMessageBean.setContent(customMessage.message);
        // A push time sent in the extras is kept; only a missing one is stamped with the local
        // receive time as year-month-day hour:minute:second.
        if (TextUtils.isEmpty(mPushMessageBean.getPushTime())) {
            Date date = new Date();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            mPushMessageBean.setPushTime(simpleDateFormat.format(date));
        }
        PushDataBean mPushDataBean;
        // The whole PushDataBean is stored as one preference string, read, changed and written
        // back; an empty string means nothing is stored yet, so a fresh empty list is used.
        String mPushdataString = MyPreferenceManager.getString("pushbean", "");
        if (!TextUtils.isEmpty(mPushdataString)) {
            mPushDataBean = GsonUtil.gsonIntance().gsonToBean(mPushdataString, PushDataBean.class);
        } else {
            mPushDataBean = new PushDataBean(new ArrayList<PushMessageBean>());
        }
        // Newest entries go first, so the oldest sits at the end; dropping it when 100 are stored
        // keeps the list at 100 after the add. For example, with 100 stored, index 99 is removed
        // and the new bean goes in at index 0.
        if (mPushDataBean.list.size() >= 100) {
            mPushDataBean.list.remove(mPushDataBean.list.size() - 1);
        }
        mPushDataBean.list.add(0, mPushMessageBean);
        MyPreferenceManager.commitString("pushbean", GsonUtil.gsonToString(mPushDataBean));

        /**
         * 添加系统通知，并在点击处理后，从通知管理器中移除该通知
         */
        int notifyID = (int) (System.currentTimeMillis() / 1000);
        // notifyID is the current time in seconds and serves as the notification id, the channel
        // id and the PendingIntent request code, so each push gets its own entry; two pushes in
        // the same second share one id, and the later notification takes the earlier one's place.
        Intent intent = new Intent(context, ToMainActivityBroadcastReceiver.class);
        //id作为请求码，用于更新，否则意图PendingIntent重复
        intent.putExtra("notificationId", notifyID);
        // The receiver gets the raw extras and message instead of the bean and rebuilds the bean
        // itself; notificationId lets it cancel this notification.
        intent.putExtra("pushextras", customMessage.extra);
        intent.putExtra("pushecontent", customMessage.message);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O on, a notification must belong to a channel; one channel per push is
        // created, named after the message text, and its id matches the id given to the builder
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(notifyID + "", customMessage.message, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableVibration(true);
            notificationChannel.setLockscreenVisibility(1);
            manager.createNotificationChannel(notificationChannel);
        }
        // FLAG_UPDATE_CURRENT replaces the extras if a PendingIntent with the same request code
        // already exists.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notifyID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, notifyID + "");
        builder.setContentTitle(customMessage.title)                                          //设置通知标题
                .setContentText(customMessage.message)                                              //设置通知内容
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))       //设置通知大图标
                .setSmallIcon(R.mipmap.ic_launcher_small)                                                 //设置通知小图标
                .setWhen(System.currentTimeMillis())                                                //通知产生的时间，会在通知信息里显示
                .setTicker("您有新的消息")                                                         //设置状态栏里面滚动显示的字符串
                .setDefaults(Notification.DEFAULT_ALL)                                              //通知模式：声音、震动、呼吸灯
                .setAutoCancel(true)                                                                //用户点击通知后自动消失
                .setContentIntent(pendingIntent);
        Notification notification = builder.build();
        manager.notify(notifyID, notification);
    }

    /**
     * Unlike the other handlers, this one neither stores the push nor fills in a missing push
     * time; it only routes the opened notification to the main screen.
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        PushMessageBean mPushMessageBean = new PushMessageBean();
        if (!TextUtils.isEmpty(message.notificationExtras)) {
            mPushMessageBean = GsonUtil.gsonIntance().gsonToBean(message.notificationExtras, PushMessageBean.class);
        }
        mPushMessageBean.setContent(message.notificationContent);
        EventBean mEventBean = new EventBean();
        mEventBean.setLogin(false);
        mEventBean.setOrder(false);
        mEventBean.setPush(true);
        mEventBean.setPushMessageBean(mPushMessageBean);
        // MainActivity is checked by class name. If it is running, subscribers get the event at
        // once; otherwise StartActivity is launched with the raw strings, and
        // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an Activity.
        boolean isRun = AppUtils.isAppRunning(context, "com.lanvalor.lnyongruishundantocctmsdriver.Main.MainActivity");
        if (isRun) {
            EventBus.getDefault().post(mEventBean);
        } else {   //否则启动页面再发
            Intent intent = new Intent(context, StartActivity.class);
            intent.putExtra("pushextras", message.notificationExtras);
            intent.putExtra("pushecontent", message.notificationContent);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        // Records the notifications JPush displays in the same 100-entry history as onMessage,
        // using notificationContent as the text; no extra notification is posted here.
        super.onNotifyMessageArrived(context, message);
        PushMessageBean mPushMessageBean = new PushMessageBean();
        if (!TextUtils.isEmpty(message.notificationExtras)) {
            mPushMessageBean = GsonUtil.gsonIntance().gsonToBean(message.notificationExtras, PushMessageBean.class);
        }
        mPushMessageBean.setContent(message.notificationContent);
        if (TextUtils.isEmpty(mPushMessageBean.getPushTime())) {
            Date date = new Date();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            mPushMessageBean.setPushTime(simpleDateFormat.format(date));
        }
        PushDataBean mPushDataBean;
        String mPushdataString = MyPreferenceManager.getString("pushbean", "");
        if (!TextUtils.isEmpty(mPushdataString)) {
            mPushDataBean = GsonUtil.gsonIntance().gsonToBean(mPushdataString, PushDataBean.class);
        } else {
            mPushDataBean = new PushDataBean(new ArrayList<PushMessageBean>());
        }
        if (mPushDataBean.list.size() >= 100) {
            mPushDataBean.list.remove(mPushDataBean.list.size() - 1);
        }
        mPushDataBean.list.add(0, mPushMessageBean);
        MyPreferenceManager.commitString("pushbean", GsonUtil.gsonToString(mPushDataBean));
    }
}
