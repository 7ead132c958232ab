/* Stand-in for Baidu's face-liveness SDK (com.baidu.idl.face.platform), a camera liveness check that
 * can't be had here: the check's screen. With no camera, it lists the actions FaceSDKManager's
 * FaceConfig asks for and offers a "开始检测" button; pressing it completes the check with
 * FaceStatusEnum.OK and a map holding one base64 JPEG (a small drawn picture) under "bestImage0". */
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    /** Set once the check has completed successfully. */
    protected boolean mIsCompletion;
    /** Holds result pictures. */
    protected LinearLayout mImageLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        StringBuilder actions = new StringBuilder("活体检测");
        for (LivenessTypeEnum type : FaceSDKManager.getInstance().getFaceConfig().getLivenessTypeList()) {
            actions.append('\n').append(type.getPrompt());
        }
        TextView prompt = new TextView(this);
        prompt.setText(actions);
        root.addView(prompt);
        Button start = new Button(this);
        start.setText("开始检测");
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> images = new HashMap<>();
                images.put("bestImage0", capture());
                onLivenessCompletion(FaceStatusEnum.OK, "活体检测成功", images);
            }
        });
        root.addView(start);
        mImageLayout = new LinearLayout(this);
        root.addView(mImageLayout);
        setContentView(root);
    }

    /** Called when the check ends; subclasses read the status and images. */
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        mIsCompletion = status == FaceStatusEnum.OK;
    }

    /** A small drawn face picture as base64 JPEG. */
    private static String capture() {
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.LTGRAY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(240, 200, 170));
        canvas.drawCircle(60, 70, 45, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        bitmap.recycle();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
