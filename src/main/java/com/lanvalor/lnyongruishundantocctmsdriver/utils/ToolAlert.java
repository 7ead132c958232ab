package com.lanvalor.lnyongruishundantocctmsdriver.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseApp;

/**
 * 全局的提示与加载框
 */
public class ToolAlert {
    private static Dialog loadingDialog;

    public static void loading(Context context) {
        closeLoading();
        loadingDialog = MyProgressDialog.createDialog(context);
        loadingDialog.show();
    }

    public static void closeLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    public static void toastShort(String msg) {
        Toast.makeText(BaseApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
