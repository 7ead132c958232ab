package com.lanvalor.lnyongruishundantocctmsdriver.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 打开高德、百度、腾讯地图做驾车导航
 */
public class MapUtils {

    /** 是否安装了该包名的地图应用 */
    public static boolean checkMapAppsIsExist(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openGaoDe(Context context, String sname, double slat, double slon, String dname, double dlat, double dlon) {
        open(context, "amapuri://route/plan/?sourceApplication=driver&slat=" + slat + "&slon=" + slon + "&sname=" + Uri.encode(sname)
                + "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + Uri.encode(dname) + "&dev=0&t=0", "com.autonavi.minimap");
    }

    public static void openBaidu(Context context, String sname, double slat, double slon, String dname, double dlat, double dlon) {
        open(context, "baidumap://map/direction?origin=name:" + Uri.encode(sname) + "|latlng:" + slat + "," + slon
                + "&destination=name:" + Uri.encode(dname) + "|latlng:" + dlat + "," + dlon + "&mode=driving&coord_type=gcj02", "com.baidu.BaiduMap");
    }

    public static void openTT(Context context, String sname, double slat, double slon, String dname, double dlat, double dlon) {
        open(context, "qqmap://map/routeplan?type=drive&from=" + Uri.encode(sname) + "&fromcoord=" + slat + "," + slon
                + "&to=" + Uri.encode(dname) + "&tocoord=" + dlat + "," + dlon + "&referer=driver", "com.tencent.map");
    }

    private static void open(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
