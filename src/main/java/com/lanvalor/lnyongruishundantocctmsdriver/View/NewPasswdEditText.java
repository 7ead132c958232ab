/*
 * Provides a password field whose right compound drawable is an eye icon, and tapping the icon
 * switches between showing and hiding the text. The isOpen field holds the current state. On each
 * tap, onTouchEvent flips it and then uses it to pick both the icon and the input type, so the two
 * always change together.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.View;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lanvalor.lnyongruishundantocctmsdriver.R;

public class NewPasswdEditText extends AppCompatEditText {
    private Drawable mDrawableRight;
    private boolean isOpen = false;

    public NewPasswdEditText(Context context) {
        this(context, null);
    }

    public NewPasswdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public NewPasswdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A right drawable already set in XML is kept at construction, and the eye icon is
        // installed only when there is none. Either way, the first tap on that area replaces it
        // with an eye icon.
        mDrawableRight = getCompoundDrawables()[2];
        if (mDrawableRight == null) {
            setmDrawableRight(isOpen);
        }
    }

    /**
     * 设置眼睛的开关图标
     *
     * @param isOpen
     */
    public void setmDrawableRight(boolean isOpen) {
        int  mipmapId ;
        if(!isOpen){
            mipmapId = R.mipmap.icon_close_eye;
        }else{
            mipmapId = R.mipmap.icon_open_eye;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mDrawableRight = getResources().getDrawable(mipmapId, (Resources.Theme) null);
        }else{
            mDrawableRight = getResources().getDrawable(mipmapId);

        }
        // setCompoundDrawables does not size the drawable, so its bounds are set to its intrinsic
        // size here. Without them the bounds stay empty and nothing is drawn. The other three
        // drawables are passed through unchanged.
        mDrawableRight.setBounds(0, 0, mDrawableRight.getIntrinsicWidth(),
                mDrawableRight.getIntrinsicHeight());
        setCompoundDrawables(getCompoundDrawables()[0]
                , getCompoundDrawables()[1]
                , mDrawableRight
                , getCompoundDrawables()[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable drawable = getCompoundDrawables()[2];
            // A tap counts only if its x lies between width minus the total right padding, which
            // includes the icon, and width minus the plain right padding. That range is the column
            // the icon occupies.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                    && (event.getX() < ((getWidth() - getPaddingRight())));
            if (drawable != null && touchable) {
                isOpen = !isOpen;
                setmDrawableRight(isOpen);
                //打开时显示密码，关闭时隐藏密码
                if (isOpen) {
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                //光标移到末尾
                setSelection(getText().length());
            }
        }
        // The event still goes through the normal EditText handling, so focus and cursor behaviour
        // continue as usual after a toggle.
        return super.onTouchEvent(event);
    }
}
