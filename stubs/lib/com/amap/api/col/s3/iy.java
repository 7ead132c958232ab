/* Stand-in for an internal class of AMap's SDK (com.amap.api.col.s3), which no served AMap jar holds:
 * just what the app's copied ll.java needs — text to UTF-8 bytes. */
package com.amap.api.col.s3;

import java.nio.charset.Charset;

public class iy {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static byte[] a(String text) {
        return text == null ? new byte[0] : text.getBytes(UTF8);
    }
}
