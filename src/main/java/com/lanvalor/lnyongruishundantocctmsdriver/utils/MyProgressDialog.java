/*
 * Waiting dialog that shows the dialog_wait layout with a SpinKitView spinner. createDialog builds
 * the dialog, and each dialog keeps its own context. Pressing Back cancels this dialog and then
 * finishes the hosting Activity.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;

import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * 提示窗
 */
public class MyProgressDialog extends AlertDialog {
    /**
     * This dialog; exit and setMessage act on it.
     */
    private MyProgressDialog mMyProgressDialog = null;
    private Context mContext = null;
    private SpinKitView avi;

    public MyProgressDialog(Context context) {
        super(context);
        mContext = context;
        mMyProgressDialog = this;
    }

    public MyProgressDialog(Context context, int themeId) {
        super(context, themeId);
        mContext = context;
        mMyProgressDialog = this;
    }

    public static MyProgressDialog createDialog(Context context) {
        MyProgressDialog dialog = new MyProgressDialog(context, R.style.MyProgressDialog);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (mMyProgressDialog == null) {
            return;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wait);
        avi= findViewById(R.id.spin_kit);


    }

    /**
     * Returns this dialog so calls can chain; strMessage is not read.
     */
    public MyProgressDialog setMessage(String strMessage) {
        return mMyProgressDialog;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * mContext holds the context passed to this dialog's constructor, and it must be an
     * Activity or the cast throws ClassCastException.
     */
    private void exit() {
        if (mMyProgressDialog != null) {
            if (mMyProgressDialog.isShowing()) {
                mMyProgressDialog.cancel();
            }
        }
        ((Activity) mContext).finish();
    }


}
