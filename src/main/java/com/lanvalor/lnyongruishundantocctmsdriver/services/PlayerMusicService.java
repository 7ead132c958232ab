/*
 * Keeps the app running in the foreground with an ongoing notification while it loops the raw
 * mute_voice sound. onCreate prepares the looping MediaPlayer and enters the foreground. Each
 * onStartCommand starts playback on a new thread. onDestroy releases the player and starts the
 * service again. The notification text asks the user not to close the app while an order is in
 * transport, since that affects the order's track.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseApp;

public class PlayerMusicService extends Service implements MediaPlayer.OnCompletionListener {
    private static String TAG = "PlayerMusicService";
    private MediaPlayer mMediaPlayer;
    private volatile boolean mDestroyed;
    /**
     * Used as the notification id, as the channel id in string form and for startForeground, so
     * the posted notification and the foreground one are the same entry.
     */
    public static final int NOTIFICATION_ID = 18;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mMediaPlayer = MediaPlayer.create(BaseApp.getContext(), R.raw.mute_voice);
        // With looping on, playback repeats without ending; onCompletion restarts playback if a
        // run does end.
        mMediaPlayer.setLooping(true);
        mMediaPlayer.setOnCompletionListener(this);
        //如果SDK版本<18,直接调用startForeground即可,不会有通知弹出
        if (Build.VERSION.SDK_INT < 18) {
            startForeground(NOTIFICATION_ID, new Notification());
        } else {
            /*
             * 知识点补充: NotificationManager是一个系统Service
             */
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // IMPORTANCE_LOW keeps this ongoing notification silent.
                NotificationChannel notificationChannel = new NotificationChannel("" + NOTIFICATION_ID, getString(R.string.app_name) + "运行中", NotificationManager.IMPORTANCE_LOW);
                notificationChannel.setLockscreenVisibility(1);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_ID + "");
            builder.setContentTitle(getString(R.string.app_name) + "持续服务中...")                           //设置通知标题
                    .setContentText("如果您有运输中订单不建议关闭应用，否则会影响您订单的运输轨迹")                                                                       //设置通知内容
                    .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher))       //设置通知大图标
                    .setSmallIcon(R.mipmap.ic_launcher_small)                                                 //设置通知小图标
                    .setWhen(System.currentTimeMillis())                                                //通知产生的时间，会在通知信息里显示
                    .setTicker("您有新的消息")                                                         //设置状态栏里面滚动显示的字符串
                    .setAutoCancel(true);                                                               //用户点击通知后自动消失
            Notification notification = builder.build();
            notificationManager.notify(NOTIFICATION_ID, notification);
            // The same id as the notify call above, so both show as one notification; the builder
            // is built a second time for this call.
            startForeground(NOTIFICATION_ID, builder.build());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Playback starts on a new thread each time the service is started; START_STICKY asks the
        // system to recreate the service if it is killed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                startPlaySong();
            }
        }).start();
        return START_STICKY;
    }

    /**
     * 开始播放
     */
    private synchronized void startPlaySong() {
        if (mDestroyed) {
            return;
        }
        // After stopPlaySong, a new player is created here without the looping and completion
        // listener that onCreate sets; otherwise the existing player resumes.
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer.create(BaseApp.getContext(), R.raw.mute_voice);
            mMediaPlayer.start();
            Log.d(TAG, "启动后台播放音乐");
        } else {
            mMediaPlayer.start();
            Log.d(TAG, "重启后台播放音乐");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (this) {
            mDestroyed = true;
            mMediaPlayer.pause();
        }
        stopPlaySong();
        stopForeground(true);
        // After tearing down, the service starts itself again; from API 26 it uses
        // startForegroundService, which requires the new instance to call startForeground, and
        // onCreate does that.
        if (Build.VERSION.SDK_INT >= 26) {
            Intent newTaskIntent = new Intent(getApplicationContext(), PlayerMusicService.class);
            startForegroundService(newTaskIntent);
        } else {
            Intent newTaskIntent = new Intent(getApplicationContext(), PlayerMusicService.class);
            startService(newTaskIntent);
        }
    }

    /**
     * 停止播放
     */
    private synchronized void stopPlaySong() {
        // The null check makes a repeated stop do nothing; clearing the field makes startPlaySong
        // build a new player.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * 播放结束
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Starts playback again whenever the current run ends.
        startPlaySong();
    }

}
