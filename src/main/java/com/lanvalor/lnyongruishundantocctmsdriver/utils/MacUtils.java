package com.lanvalor.lnyongruishundantocctmsdriver.utils;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/**
 * 设备标识: 取系统的 ANDROID_ID, 取不到时生成一个并保存
 */
public class MacUtils {
    public static String getMacOnly(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.isEmpty()) {
            id = MyPreferenceManager.getString("deviceuuid", "");
            if (id.isEmpty()) {
                id = UUID.randomUUID().toString().replace("-", "");
                MyPreferenceManager.commitString("deviceuuid", id);
            }
        }
        return id;
    }
}
