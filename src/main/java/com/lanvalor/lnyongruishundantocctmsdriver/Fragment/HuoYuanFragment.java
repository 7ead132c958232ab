package com.lanvalor.lnyongruishundantocctmsdriver.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanvalor.lnyongruishundantocctmsdriver.HuoYuanFragment.OftenFragment;
import com.lanvalor.lnyongruishundantocctmsdriver.HuoYuanFragment.SupplyFragment;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseFragment;

/**
 * 货源标签页: 货源大厅 / 常跑路线 两个子页
 */
public class HuoYuanFragment extends BaseFragment {
    private final String[] mTitles = {"货源大厅", "常跑路线"};

    public static HuoYuanFragment newInstance() {
        return new HuoYuanFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_huoyuan, container, false);
        ViewPager vp = (ViewPager) view.findViewById(R.id.vp_huoyuan);
        final Fragment[] fragments = {new SupplyFragment(), new OftenFragment()};
        vp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        ((SlidingTabLayout) view.findViewById(R.id.tl_huoyuan)).setViewPager(vp);
        return view;
    }
}
