package com.lanvalor.lnyongruishundantocctmsdriver.app;

import android.content.Context;

/**
 * 第二个列表适配器基类, 与 BaseAdapter 相同
 */
public abstract class BaseAdapter2<T> extends BaseAdapter<T> {
    public BaseAdapter2(Context context) {
        super(context);
    }
}
