/*
 * Extends the Baidu face-liveness screen so that every way out of the check reports back to the
 * caller with result code 6663 and an int "flag" extra. A successful, completed check returns flag
 * 1 together with the base64 "bestImage0" image from the completion map. A detection, liveness or
 * overall timeout, or a Back key press, returns flag 0 with no image. The other helpers draw
 * result images into the inherited image layout and show a dialog, built once, whose button closes
 * the screen.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanvalor.lnyongruishundantocctmsdriver.View.DefaultDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.ImageUtils;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class FaceLivenessExpActivity extends FaceLivenessActivity{
    private DefaultDialog mDefaultDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageMap) {
        // The superclass handles the completion first. mIsCompletion is inherited state, so an OK
        // status alone ends the screen only when that flag is also set. Any status other than OK
        // or the three timeouts leaves the activity open.
        super.onLivenessCompletion(status, message, base64ImageMap);
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            Intent intent = new Intent();
            // If the map has no "bestImage0" entry, the extra is stored as null and the caller
            // gets flag 1 with no image.
            intent.putExtra("bestImage0", base64ImageMap.get("bestImage0"));
            intent.putExtra("flag", 1);
            setResult(6663, intent);
            finish();
        } else if (status == FaceStatusEnum.Error_DetectTimeout ||
                status == FaceStatusEnum.Error_LivenessTimeout ||
                status == FaceStatusEnum.Error_Timeout) {
            Intent intent = new Intent();
            intent.putExtra("flag", 0);
            setResult(6663, intent);
            finish();
        }
    }
    /**
     * 展示检测结果截图
     */
    private void saveImage(HashMap<String, String> base64ImageMap) {
        // Each entry's base64 value becomes one 300x300 px ImageView, added in the map's iteration
        // order. The layout is cleared first, so a repeated call replaces the earlier images
        // instead of appending to them.
        Set<Map.Entry<String, String>> imagemap = base64ImageMap.entrySet();
        // 移除所有View
        mImageLayout.removeAllViews();
        for (Map.Entry<String, String> key : imagemap) {
            Bitmap bmImage = ImageUtils.base64ToBitmap(key.getValue());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(300,
                    300);
            ImageView view = new ImageView(this);
            view.setImageBitmap(bmImage);
            mImageLayout.addView(view, params);
        }
    }
    /**
     * 监听Back键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int action = event.getAction();
        // Only the ACTION_DOWN of Back is consumed; it reports flag 0 exactly as a timeout does.
        // Every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            intent.putExtra("flag", 0);
            setResult(6663, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    private void showMessageDialog(String title, String message) {
        // The dialog is built only on the first call. Later calls reuse it, so a different title
        // or message passed later is not shown.
        if (mDefaultDialog == null) {
            DefaultDialog.Builder builder = new DefaultDialog.Builder(
                    this);
            builder.setTitle(title).setMessage(message).setNegativeButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Confirm closes both the dialog and the activity. No setResult call is made
                    // here, so the caller receives whatever result was set before.
                    mDefaultDialog.dismiss();
                    finish();
                }
            });
            mDefaultDialog = builder.create();
            mDefaultDialog.setCancelable(true);
        }
        mDefaultDialog.dismiss();
        mDefaultDialog.show();
    }
    @Override
    public void finish() {
        super.finish();
    }
}
