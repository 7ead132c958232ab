/*
 * String and file helpers for Base64 encoding and MD5 hex digests. The Base64 pair converts
 * through UTF-8 with single-line output. The string MD5 can be chained to hash its own output
 * repeatedly, and the file MD5 streams the content. Checked encoding or digest failures are
 * printed and turned into an empty or null result instead of being thrown.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Utils_head;

import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    /**
     * Base64编码
     */
    public static String getBase64(String appcode) {
        String base64Str = "";
        if (appcode != null) {
            try {
                // NO_WRAP omits line breaks, so the output is one unbroken line with no trailing
                // newline. A null input skips this and returns "".
                byte[] encoder = Base64.encode(appcode.getBytes("utf-8"), Base64.NO_WRAP);
                base64Str = new String(encoder, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return base64Str;
    }

    public static String getFromBase64(String appcode) {
        String base64Str = "";
        if (appcode != null) {
            try {
                // Malformed Base64 makes android.util.Base64.decode throw
                // IllegalArgumentException, which is not caught here and reaches the caller.
                byte[] encoder = Base64.decode(appcode, Base64.NO_WRAP);
                base64Str = new String(encoder, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return base64Str;
    }

    public static String md5(String plainText) {
        byte[] secretBytes = null;
        try {
            // plainText must not be null, since getBytes is called on it directly.
            secretBytes = MessageDigest.getInstance("MD5").digest(
                    plainText.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        StringBuilder md5code = new StringBuilder(2 * secretBytes.length);
        for (byte bit : secretBytes) {
            int odd = bit & 0xFF;
            // Pads bytes below 0x10 so each byte yields exactly two hex digits and the result is
            // 32 characters long: byte 0x0A becomes "0a", not "a".
            if (odd < 0x10) {
                md5code.append("0");
            }
            md5code.append(Integer.toHexString(odd));
        }
        return md5code.toString().toLowerCase();
    }


    public static String md5(String plainText, int num) {
        if (TextUtils.isEmpty(plainText)) {
            return "";
        }

        // Hashes max(num, 1) + 1 times in total. With num = 3 this line, two loop passes and the
        // return give four hashes; num 0 and num 1 both give two.
        plainText = md5(plainText);
        for (int i = 0; i < num - 1; i++) {
            plainText = md5(plainText);
        }
        return md5(plainText);
    }

    public static String md5(File file) {
        if (file == null || !file.isFile() || !file.exists()) {
            return "";
        }
        FileInputStream in = null;
        byte buffer[] = new byte[8192];
        int len;
        String result = "";
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Feeds the digest in 8192-byte chunks so the file is never held in memory whole. Any
            // exception leaves result as "", and the stream is still closed in finally.
            while ((len = in.read(buffer)) != -1) {
                digester.update(buffer, 0, len);
            }
            byte[] digest = digester.digest();
            for (byte b : digest) {
                String shaHex = Integer.toHexString(b & 0xFF);
                if (shaHex.length() == 1) {
                    shaHex = "0" + shaHex;
                }
                result += shaHex;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;

    }

}
