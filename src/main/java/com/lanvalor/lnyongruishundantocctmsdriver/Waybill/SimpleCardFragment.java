package com.lanvalor.lnyongruishundantocctmsdriver.Waybill;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 标签页(SlidingTabLayout + ViewPager)的一页, 只显示标题; 列表内容由所在页面按选中的标签加载
 */
public class SimpleCardFragment extends Fragment {
    private String mTitle;

    public static SimpleCardFragment getInstance(String title) {
        SimpleCardFragment sf = new SimpleCardFragment();
        sf.mTitle = title;
        return sf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView card_title_tv = new TextView(getActivity());
        card_title_tv.setGravity(Gravity.CENTER);
        card_title_tv.setText(mTitle);
        return card_title_tv;
    }
}
