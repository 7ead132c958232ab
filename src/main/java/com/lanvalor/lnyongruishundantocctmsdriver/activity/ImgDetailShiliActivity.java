/*
 * Shows one drawable resource, taken from the "imageid" extra, and lets the user drag it with one
 * finger and pinch-zoom it with two. onTouch switches the view to matrix scaling on the first
 * touch and runs a small state machine of NONE, DRAG and ZOOM. Each gesture start copies the
 * current matrix into savedMatrix, and every move rebuilds matrix from that copy plus the total
 * offset or scale since the start, so changes do not add up from one event to the next.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;

public class ImgDetailShiliActivity extends BaseActivity implements View.OnTouchListener {
    private static final int NONE = 0;
    private static final int DRAG = 1;//拖动
    private static final int ZOOM = 2;//放大
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    private int mode = NONE;
    private PointF startPoint = new PointF();
    private PointF midPoint = new PointF();
    /**
     * Finger spacing when the pinch started; the zoom scale is the current spacing divided by
     * this.
     */
    private float oriDis = 1f;//初始两指距离
    private ImageView img_test;
    private int imageid;

    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.img_info_shili);
        context = this;
        setTitle("示例");
        imageid = getIntent().getIntExtra("imageid", 0);
        img_test = findViewById(R.id.main_imgZooming);
        img_test.setScaleType(ImageView.ScaleType.CENTER);
        img_test.setOnTouchListener(this);
        img_test.setImageResource(imageid);
    }

    /**
     * Straight-line distance between pointers 0 and 1, so the event must carry at least two
     * pointers.
     */
    private float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        float dis = Float.valueOf(String.valueOf(Math.sqrt(x * x + y * y)));
        return dis;
    }

    private PointF middle(MotionEvent event) {
        float midX = (event.getX(0) + event.getX(1)) / 2;
        float midY = (event.getY(0) + event.getY(1)) / 2;
        return new PointF(midX, midY);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Setting this on every touch lets CENTER place the image at first. The matrix is then
        // seeded from the image's current matrix on ACTION_DOWN, so the picture does not jump when
        // matrix mode takes over.
        img_test.setScaleType(ImageView.ScaleType.MATRIX);
        float scaleX, scaleY;
        ImageView image = (ImageView) view;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                matrix.set(image.getImageMatrix());
                savedMatrix.set(matrix);
                startPoint.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oriDis = distance(event);
                // A pinch starts only when the fingers are more than 10 px apart, which avoids
                // huge ratios from a tiny starting distance. Example: a start of 100 px and a
                // current spacing of 150 px give a scale of 1.5 around the midpoint.
                if (oriDis > 10f) {
                    savedMatrix.set(matrix);
                    midPoint = middle(event);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture. A finger left on the screen does not drag again
            // until a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:

                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                } else if (mode == ZOOM) {
                    float newDist = distance(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        scaleX = newDist / oriDis;
                        scaleY = newDist / oriDis;
                        matrix.postScale(scaleX, scaleY, midPoint.x, midPoint.y);
                    }
                }
                break;
        }
        // The matrix is applied after every event, including events that changed nothing.
        image.setImageMatrix(matrix);
        return true;
    }
}
