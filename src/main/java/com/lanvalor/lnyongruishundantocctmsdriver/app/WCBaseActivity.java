package com.lanvalor.lnyongruishundantocctmsdriver.app;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 带日期格式化的页面基类
 */
public class WCBaseActivity extends BaseActivity {

    /** yyyy-MM-dd HH:mm:ss */
    public static String getTimeSecond(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    /** yyyy-MM-dd HH:mm */
    public static String getTimeMinute(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }
}
