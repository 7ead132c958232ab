package cn.jpush.android.m;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

public class g {

  private static ConcurrentHashMap<String, ThreadLocal<SimpleDateFormat>> b =
      new ConcurrentHashMap<>();
  private final static Object a = new Object();

  // 计算距离
  public static double a(
      double lon1, double lat1, double lon2, double lat2) {
    lat1 = lat1 * 0.008726646259971648;//Math.PI/360 = 0.008726646259971648
    lat2 = lat2 * 0.008726646259971648;
    double dis =
        1.2756274E07 * Math.asin(
            Math.sqrt(Math.pow(Math.sin(lat1 - lat2), 2)
                + Math.cos(lat1 * 2)
                * Math.cos(lat2 * 2)
                * Math.pow(Math.sin((lon1 - lon2) * 0.008726646259971648), 2)));
    dis = (double) Math.round(dis * 10000) / 10000;
    return dis;
  }

  // 用分隔符连接集合元素
  public static String a(Collection<String> s, String delimiter) {
    StringBuilder builder = new StringBuilder();
    for (String stringBuilder : s) {
      builder.append(stringBuilder).append(delimiter);
    }
    if (builder.length() > 0) {
      builder.deleteCharAt(builder.length() - 1);
    }
    return builder.toString();
  }

  public static SimpleDateFormat a(String pattern) {
    ThreadLocal<SimpleDateFormat> local = b.get(pattern);
    if (null == local) {
      synchronized (a) {
        local = b.get(pattern);
        if (null == local) {
          local = new a(pattern);
          b.put(pattern, local);
        }
      }
    }

    return local.get();
  }

  private static class a extends ThreadLocal<SimpleDateFormat> {
    private String a;

    a(String pattern) {
      this.a = pattern;
    }

    protected SimpleDateFormat a() {
      return new SimpleDateFormat(a, Locale.ENGLISH);
    }

    @Override
    protected SimpleDateFormat initialValue() {
      return a();
    }
  }

  public static ArrayList<String> a(JSONArray jsonArray) {
    ArrayList<String> list = new ArrayList<>();
    if (jsonArray != null) {
      if (jsonArray.length() == 0) {
        return list;
      }

      for (int i = 0; i < jsonArray.length(); i++) {
        String json = jsonArray.optString(i);
        if (!TextUtils.isEmpty(json)) {
          list.add(json);
        }
      }
    }

    return list;
  }

  public static void a(Closeable closeable) {
    if (null != closeable) {
      try {
        closeable.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public static byte[] a(InputStream is) throws IOException {
    if (null == is) {
      throw new IOException("InputStream is null");
    }

    byte[] bytes = new byte[is.available()];
    is.read(bytes);
    return bytes;
  }

  public static byte[] b(InputStream is) throws IOException {
    ByteArrayOutputStream baos = null;
    if (null == is) {
      throw new IOException("InputStream is null");
    }
    try {
      baos = new ByteArrayOutputStream();
      byte[] buffer = new byte[1024];
      int len;
      while ((len = is.read(buffer)) != -1) {
        baos.write(buffer, 0, len);
      }
      return baos.toByteArray();
    } finally {
      g.a(baos);
    }
  }

}
