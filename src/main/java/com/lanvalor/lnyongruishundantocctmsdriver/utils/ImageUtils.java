package com.lanvalor.lnyongruishundantocctmsdriver.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片处理: 压缩保存、加水印、Base64 转换
 */
public class ImageUtils {
    private static final int MAX_SIDE = 1280;

    /** 把 path 处的图片缩小到长边不超过 1280 并压缩成 JPEG, 返回新文件路径 */
    public static String saveBitmap(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap == null ? path : saveBitmapInPath(context, bitmap);
    }

    /** 把图片存为应用缓存目录下的 JPEG, 返回文件路径 */
    public static String saveBitmapInPath(Context context, Bitmap bitmap) {
        File file = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(),
                "img_" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return "";
        }
        return file.getAbsolutePath();
    }

    /** 在图片左下角写上时间、地址和经纬度三行水印后保存, 返回新文件路径 */
    public static String saveBitmapShuiYIN(Context context, String path, String time, String address, String lnglat) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return path;
        }
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(Math.max(12, bitmap.getWidth() / 30f));
        float y = bitmap.getHeight() - paint.getTextSize() * 3;
        for (String line : new String[]{time, address, lnglat}) {
            canvas.drawText(line == null ? "" : line, paint.getTextSize(), y, paint);
            y += paint.getTextSize() * 1.2f;
        }
        return saveBitmapInPath(context, bitmap);
    }

    public static Bitmap base64ToBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
