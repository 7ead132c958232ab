/*
 * Converts between epoch milliseconds, formatted date strings and the current time, using
 * SimpleDateFormat patterns supplied by the caller. Each method builds a new formatter per call,
 * so no formatter state is shared.
 */
package com.xu.xbase.tools;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class XDateUtils {

    /**
     * Always formats in GMT, whatever the device zone: 0 with "yyyy-MM-dd HH:mm" gives "1970-01-01
     * 00:00". A null millisecondTime throws NullPointerException when unboxed.
     */
    public static String getDateTimeFromMillisecond(Long millisecondTime, String style) {
        SimpleDateFormat formatter = new SimpleDateFormat(style);
        TimeZone tz = TimeZone.getTimeZone("GMT");
        formatter.setTimeZone(tz);
        String dateTime = formatter.format(new Date(millisecondTime.longValue()));
        return dateTime;
    }

    /**
     * Formats in the device's default time zone, unlike the GMT conversion above.
     */
    public static String getUserDate(String style) {
        Date now=new Date();
        SimpleDateFormat dateFormat=new SimpleDateFormat(style);//can be in any style
        String date=dateFormat.format(now);
        return date;
    }
    // Falls back to the current time when the string cannot be parsed
    public static long getStringToDate(String dateString,String style) {
        // Parsing uses the default time zone, so the result can differ from what the GMT formatter
        // expects.
        SimpleDateFormat dateFormat = new SimpleDateFormat(style);
        Date date = new Date();
        try{
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    private String getDataTime(Date date,String style) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat dateFormat = new SimpleDateFormat(style);
        return dateFormat.format(date);
    }

}
