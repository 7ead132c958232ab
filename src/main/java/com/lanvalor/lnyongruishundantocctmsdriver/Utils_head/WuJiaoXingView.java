/*
 * Custom view that draws a red, anti-aliased outline of a five-pointed star by linking every
 * second corner of a pentagon and closing the path back to the top point.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Utils_head;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class WuJiaoXingView extends View
{
    public WuJiaoXingView(Context context) {
        super(context);
    }
    public WuJiaoXingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    public WuJiaoXingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(Color.RED);//设置画笔颜色
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);//去除图像锯齿
        Path path = new Path();
        // Coordinates are fixed pixels spanning x 10–390 and y 0–362, so the star does not scale
        // with the view's size or padding.
        path.moveTo(200, 0);//最上
        path.lineTo(318, 362);//最右下
        path.lineTo(10, 138);//最左
        path.lineTo(390, 138);//最右
        path.lineTo(82, 362);//最左下
        //我们可以用这个方法做一个封闭形。
        path.close();
        canvas.drawPath(path, paint);
    }
}
