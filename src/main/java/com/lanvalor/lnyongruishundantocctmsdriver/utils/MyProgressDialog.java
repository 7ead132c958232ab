/*
 * Waiting dialog that shows the dialog_wait layout with a SpinKitView spinner. createDialog builds
 * the dialog and stores it and its context in static fields. Pressing Back cancels that stored
 * dialog and then finishes the hosting Activity. Only one dialog is tracked, and each createDialog
 * call replaces the last.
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
     * Last dialog built by createDialog; exit and setMessage act on it, not on the receiving
     * instance.
     */
    private static MyProgressDialog mMyProgressDialog = null;
    private static Context mContext = null;
    private SpinKitView avi;

    public MyProgressDialog(Context context) {
        super(context);
        mContext = context;
    }

    public MyProgressDialog(Context context, int themeId) {
        super(context, themeId);
        mContext = context;
    }

    public static MyProgressDialog createDialog(Context context) {
        mContext = context;
        mMyProgressDialog = new MyProgressDialog(context, R.style.MyProgressDialog);
        mMyProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return mMyProgressDialog;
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
     * Returns the dialog stored by createDialog so calls can chain; strMessage is not read.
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
     * mContext holds the context passed last to a constructor or createDialog, and it must be an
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
