package com.lanvalor.lnyongruishundantocctmsdriver.LeftSwipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 左滑菜单列表: 行向左滑动露出右侧的操作按钮(行的第二个子控件), 松手时过半则展开, 否则收回
 */
public class LeftSwipeMenuRecyclerView extends RecyclerView {
    private OnItemActionListener mListener;
    private final int mTouchSlop;
    private View mTouchRow;//当前手指下的行
    private View mOpenRow;//已展开菜单的行
    private float mDownX, mDownY, mLastX;
    private boolean mSwiping;

    public LeftSwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public LeftSwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.mListener = listener;
    }

    public OnItemActionListener getOnItemActionListener() {
        return mListener;
    }

    /** 收起已展开的菜单; 有菜单被收起时返回 true */
    public boolean closeMenu() {
        if (mOpenRow != null && mOpenRow.getScrollX() != 0) {
            mOpenRow.scrollTo(0, 0);
            mOpenRow = null;
            return true;
        }
        mOpenRow = null;
        return false;
    }

    private static int menuWidth(View row) {
        if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1) {
            return ((ViewGroup) row).getChildAt(1).getWidth();
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = e.getX();
                mDownY = e.getY();
                mSwiping = false;
                mTouchRow = findChildViewUnder(e.getX(), e.getY());
                if (mOpenRow != null && mOpenRow != mTouchRow) {
                    closeMenu();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - mDownX;
                float dy = e.getY() - mDownY;
                if (mTouchRow != null && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mSwiping = true;
                    mLastX = e.getX();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mSwiping || mTouchRow == null) {
            return super.onTouchEvent(e);
        }
        int max = menuWidth(mTouchRow);
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int x = mTouchRow.getScrollX() + (int) (mLastX - e.getX());
                mTouchRow.scrollTo(Math.max(0, Math.min(max, x)), 0);
                mLastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (max > 0 && mTouchRow.getScrollX() > max / 2) {
                    mTouchRow.scrollTo(max, 0);
                    mOpenRow = mTouchRow;
                } else {
                    mTouchRow.scrollTo(0, 0);
                    if (mOpenRow == mTouchRow) {
                        mOpenRow = null;
                    }
                }
                mSwiping = false;
                break;
        }
        return true;
    }
}
