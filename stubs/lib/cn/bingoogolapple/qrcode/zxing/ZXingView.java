/*
 * Stand-in for BGAQRCode (cn.bingoogolapple.qrcode), which no registry serves: the scanner view that decodes
 * with the served ZXing core (com.google.zxing): the bitmap's pixels go through RGBLuminanceSource,
 * HybridBinarizer and MultiFormatReader (trying harder). Under Robolectric's legacy graphics a bitmap scaled
 * with a Matrix keeps no pixels; then the pixels of the bitmap it was made from are used (looked up through
 * Robolectric's shadow by reflection, so nothing here depends on Robolectric).
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {
    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String processBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        try {
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        } catch (RuntimeException e) {
            Bitmap source = createdFrom(bitmap);
            if (source == null || source == bitmap) return null;
            return processBitmap(source);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    private static Bitmap createdFrom(Bitmap bitmap) {
        try {
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow")
                    .getMethod("extract", Object.class).invoke(null, bitmap);
            return (Bitmap) shadow.getClass().getMethod("getCreatedFromBitmap").invoke(shadow);
        } catch (Exception e) {
            return null;
        }
    }
}
