/*
 * Static helper that stores and reads strings, longs and ints in one SharedPreferences file. init
 * must run before any other method, because the others call mSharedPreferences directly and throw
 * NullPointerException while it is null.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPreferenceManager {
    private static SharedPreferences mSharedPreferences = null;

    private static SharedPreferences.Editor mEditor = null;

    public static void init(Context context) {
        if (mSharedPreferences == null) {
            // Mode 0 is Context.MODE_PRIVATE, and later init calls keep the first instance.
            mSharedPreferences = context.getSharedPreferences("Project_ArPa", 0);
        }
    }

    public static void commitString(String key, String value) {
        mEditor = mSharedPreferences.edit();
        mEditor.putString(key, value);
        // commit writes synchronously on the calling thread, and its boolean result is dropped.
        mEditor.commit();
    }

    public static String getString(String key, String defaultValue) {

        return mSharedPreferences.getString(key, defaultValue);
    }


    public static void commitLong(String key, long value){
        mEditor = mSharedPreferences.edit();
        mEditor.putLong(key,value);
        mEditor.commit();
    }

    public static Long getLong(String key,long defaultValue){
        return mSharedPreferences.getLong(key,defaultValue);
    }

    public static void commitInt(String key, int value){
        mEditor = mSharedPreferences.edit();
        mEditor.putInt(key,value);
        mEditor.commit();
    }


    public static int getInt(String key,int defaultValue){
        return mSharedPreferences.getInt(key,defaultValue);
    }
}
