/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry serves: a scrollable row of TextView
 * tabs, one per page of the ViewPager given to setViewPager, titled by the adapter's getPageTitle. Clicking a
 * tab shows its page and calls onTabSelect, or onTabReselect when it is already current. The current tab is
 * drawn bold and follows the pager; setCurrentTab only moves the pager. showMsg puts a count badge beside a
 * tab's title (hideMsg hides it, setMsgMargin places it, in dp).
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabs;
    private final List<TextView> titles = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();
    private ViewPager pager;
    private OnTabSelectListener listener;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateTabs(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp) {
        pager = vp;
        vp.removeOnPageChangeListener(pageListener);
        vp.addOnPageChangeListener(pageListener);
        tabs.removeAllViews();
        titles.clear();
        badges.clear();
        PagerAdapter adapter = vp.getAdapter();
        int count = adapter != null ? adapter.getCount() : 0;
        for (int i = 0; i < count; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setGravity(Gravity.CENTER);
            int pad = dp(10);
            tab.setPadding(pad, 0, pad, 0);
            TextView titleView = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            titleView.setText(title != null ? title : "");
            tab.addView(titleView);
            TextView badge = new TextView(getContext());
            badge.setTextColor(Color.WHITE);
            badge.setBackgroundColor(Color.RED);
            badge.setTextSize(10);
            badge.setVisibility(GONE);
            tab.addView(badge);
            titles.add(titleView);
            badges.add(badge);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pager.getCurrentItem() != position) {
                        pager.setCurrentItem(position);
                        if (listener != null) listener.onTabSelect(position);
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        updateTabs(vp.getCurrentItem());
    }

    public void setOnTabSelectListener(OnTabSelectListener l) {
        listener = l;
    }

    public void setCurrentTab(int position) {
        if (pager != null) pager.setCurrentItem(position);
        updateTabs(position);
    }

    public void showMsg(int position, int num) {
        if (position >= badges.size()) return;
        badges.get(position).setText(String.valueOf(num));
        badges.get(position).setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        if (position < badges.size()) badges.get(position).setVisibility(GONE);
    }

    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        if (position >= badges.size()) return;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) badges.get(position).getLayoutParams();
        params.setMargins(dp(leftPadding), 0, 0, dp(bottomPadding));
        badges.get(position).setLayoutParams(params);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private void updateTabs(int current) {
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = titles.get(i);
            tab.setTypeface(null, i == current ? Typeface.BOLD : Typeface.NORMAL);
            tab.setTextColor(i == current ? Color.BLACK : Color.GRAY);
        }
    }
}
