package com.lanvalor.lnyongruishundantocctmsdriver.utils;

import com.google.gson.Gson;

/**
 * Gson 的单例封装
 */
public class GsonUtil {
    private static GsonUtil instance;
    private static final Gson GSON = new Gson();

    public static GsonUtil gsonIntance() {
        if (instance == null) {
            instance = new GsonUtil();
        }
        return instance;
    }

    public <T> T gsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static String gsonToString(Object object) {
        return GSON.toJson(object);
    }
}
