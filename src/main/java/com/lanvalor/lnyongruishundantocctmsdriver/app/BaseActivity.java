package com.lanvalor.lnyongruishundantocctmsdriver.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有页面的基类: 提示、加载框、登录判断、标题栏与右侧按钮、状态栏、分页参数
 */
public class BaseActivity extends AppCompatActivity {
    public int page = 1;
    public int pagesize = 10;
    public int pages = 1;
    public int pagesizes = 10;

    private MyProgressDialog progressDialog;
    private final List<CharSequence> rightTexts = new ArrayList<>();
    private final List<Integer> rightIcons = new ArrayList<>();
    private final List<View.OnClickListener> rightListeners = new ArrayList<>();

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void loading(boolean show) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = MyProgressDialog.createDialog(this);
            }
            if (!isFinishing() && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** 已登录(保存了 token)时为 true */
    public boolean isLogin() {
        return !MyPreferenceManager.getString("token", "").isEmpty();
    }

    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** 打开另一个页面, 当前页面保留在下面 */
    public void overlay(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    public void finishMe() {
        finish();
    }

    public void setTitle(String title) {
        super.setTitle(title);
    }

    public void setTitleWithRightText(String title, String rightText, View.OnClickListener listener) {
        setTitle(title);
        addRightAction(rightText, 0, listener);
    }

    /** 标题栏右侧两个按钮; 图片为 0 时显示文字"搜索"与"重置" */
    public void setTitleWithRightImg2(String title, int img1, int img2, View.OnClickListener listener1, View.OnClickListener listener2) {
        setTitle(title);
        addRightAction("搜索", img1, listener1);
        addRightAction("重置", img2, listener2);
    }

    private void addRightAction(CharSequence text, int icon, View.OnClickListener listener) {
        rightTexts.add(text);
        rightIcons.add(icon);
        rightListeners.add(listener);
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < rightTexts.size(); i++) {
            MenuItem item = menu.add(Menu.NONE, i + 1, i, rightTexts.get(i));
            if (rightIcons.get(i) != 0) {
                item.setIcon(rightIcons.get(i));
            }
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int index = item.getItemId() - 1;
        if (index >= 0 && index < rightListeners.size()) {
            rightListeners.get(index).onClick(getWindow().getDecorView());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** 状态栏文字改为深色 */
    public void StatusBarLightMode(Activity activity) {
        StatusBarLightMode(activity, true);
    }

    public void StatusBarLightMode(Activity activity, boolean dark) {
        StatusBarLightMode(activity, dark, false);
    }

    /**
     * 设置状态栏文字深色(dark)或浅色; 返回 0 表示系统不支持, 1 表示已设置, 2 表示已设置且全屏显示
     */
    public static int StatusBarLightMode(Activity activity, boolean dark, boolean fullScreen) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return 0;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        decorView.setSystemUiVisibility(flags);
        return fullScreen ? 2 : 1;
    }

    public void setStatusBarColor(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusColor == 0 ? Color.TRANSPARENT : statusColor);
        }
    }

    @Override
    protected void onDestroy() {
        loading(false);
        super.onDestroy();
    }
}
