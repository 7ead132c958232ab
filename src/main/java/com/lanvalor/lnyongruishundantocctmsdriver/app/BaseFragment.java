package com.lanvalor.lnyongruishundantocctmsdriver.app;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;

/**
 * 首页各标签页的基类: 提示、加载框、登录判断、分页参数
 */
public class BaseFragment extends Fragment {
    public int page = 1;
    public int pagesize = 10;

    public void toast(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void loading(boolean show) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).loading(show);
        }
    }

    /** 已登录时为 true, 未登录时提示先登录 */
    public boolean isLogin() {
        if (isLoginNotost()) {
            return true;
        }
        toast("请先登录");
        return false;
    }

    /** 已登录时为 true, 不提示 */
    public boolean isLoginNotost() {
        return !MyPreferenceManager.getString("token", "").isEmpty();
    }
}
