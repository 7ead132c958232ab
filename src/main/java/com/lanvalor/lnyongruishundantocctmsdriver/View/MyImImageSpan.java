/*
 * Places an image span in a text line so that the line is sized around the drawable and the
 * drawable is drawn vertically centred in that line, not sitting on the baseline.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class MyImImageSpan extends ImageSpan {

    public MyImImageSpan(Context context,int resourceId){
        super(context,resourceId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // Example: a 40px drawable with a 20px font gives top 15 and bottom 25. The reported
            // ascent is then -25 and the descent 15, so the line is as tall as the drawable and
            // its centre sits a quarter of the font height above the baseline.
            int top = drHeight / 2 - fontHeight/4;
            int bottom = drHeight / 2 + fontHeight/4;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // 图片在行内垂直居中
        int transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
