package com.lanvalor.lnyongruishundantocctmsdriver.Waybill;

import android.view.View;

/**
 * 在一个View(如 decorView)下按id查找子View, 省去强转
 */
public class ViewFindUtils {

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
