/*
 * Custom bottom-sheet container for a jaaksi pickerview picker. The library calls onCreate with
 * the picker; onCreate wraps the picker's own layout inside an inflated layout holding title,
 * confirm and cancel views, then builds a full-width dialog anchored to the bottom. onCreate must
 * run before showDialog, onCancel or any click, because it creates the dialog and the buttons
 * those methods use. Confirm first asks the optional listener, which can veto closing; cancel
 * dismisses and then notifies the listener.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Utils_head;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.R;

import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.dialog.OnPickerChooseListener;
import org.jaaksi.pickerview.picker.BasePicker;

public class PickerDialog implements IPickerDialog, View.OnClickListener {
    /**
     * Read in each onCreate, so changing it affects only dialogs created afterwards.
     */
    public static boolean sDefaultCanceledOnTouchOutside =true;
    private Dialog dialog;
    private TextView mTvTitle;
    private TextView mBtnConfirm;
    private TextView mBtnCancel;
    private BasePicker picker;

    public void setOnPickerChooseListener(OnPickerChooseListener listener) {
        mOnPickerChooseListener = listener;
    }
    public Dialog getDialog() {
        return dialog;
    }
    @Override
    public void onCreate(BasePicker picker) {
        this.picker = picker;
        LinearLayout pickerLayout = picker.view();
        Context context = pickerLayout.getContext();

        LinearLayout rootLayout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.dialog_pickerview_custom,null);

        mBtnCancel = rootLayout.findViewById(R.id.btn_cancel);
        mBtnConfirm = rootLayout.findViewById(R.id.btn_confirm);
        mTvTitle = rootLayout.findViewById(R.id.tv_title);

        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);

        // Inserts the picker as the third child of the root; the inflated layout must already hold
        // at least two children, or addView throws.
        rootLayout.addView(pickerLayout,2);

        dialog = new Dialog(context, R.style.dialog_pickerview) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Uses the outer dialog field, which is already assigned by the time the platform
                // calls this onCreate on first show.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(R.style.picker_dialog_anim);
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.BOTTOM);
                }
            }
        };
        dialog.setCanceledOnTouchOutside(sDefaultCanceledOnTouchOutside);
        dialog.setContentView(rootLayout);
    }
    @Override
    public void showDialog() {
        dialog.show();
    }

    protected OnPickerChooseListener mOnPickerChooseListener;
    @Override
    @CallSuper
    public void onClick(View v) {
        // While the picker reports it cannot be selected, taps on both buttons are ignored and the
        // dialog stays open.
        if (!picker.canSelected()) return;
        if(v == getBtnConfirm()){
            // A listener returning false from onConfirm keeps the dialog open and skips
            // picker.onConfirm.
            if(mOnPickerChooseListener != null && !mOnPickerChooseListener.onConfirm()){
                return ;
            }
            dialog.dismiss();
            picker.onConfirm();
        } else if(v == getBtnCancel()){
            onCancel();
            if(mOnPickerChooseListener != null){
                mOnPickerChooseListener.onCancel();
            }
        }
    }

    public View getBtnCancel() {
        return mBtnCancel;
    }
    public View getBtnConfirm() {
        return mBtnConfirm;
    }
    public TextView getTitleView() {
        return mTvTitle;
    }
    public void onCancel() {
        dialog.dismiss();
    }
}
