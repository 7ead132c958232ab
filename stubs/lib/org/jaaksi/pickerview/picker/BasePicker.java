/*
 * Stand-in for the jaaksi pickerview library (org.jaaksi.pickerview), which no registry serves: a picker is a
 * horizontal LinearLayout of PickerView wheels (view()) hosted by an IPickerDialog (dialog()). The dialog comes
 * from the static sDefaultDialogCreator, which the application installs once; without one a plain dialog with
 * "取消" and "确定" buttons is used. The dialog calls onConfirm() when the user confirms.
 */
package org.jaaksi.pickerview.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.widget.PickerView;

public abstract class BasePicker {
    /** Makes the dialog for every new picker. */
    public interface DialogCreator {
        IPickerDialog create(Context context);
    }

    /** Lets the caller adjust each wheel and its layout params before the wheel is added. */
    public interface Interceptor {
        void intercept(PickerView view, LinearLayout.LayoutParams params);
    }

    public static DialogCreator sDefaultDialogCreator;

    protected final Context context;
    private final LinearLayout pickerLayout;
    private final Interceptor interceptor;
    private IPickerDialog dialog;

    protected BasePicker(Context context, Interceptor interceptor) {
        this.context = context;
        this.interceptor = interceptor;
        pickerLayout = new LinearLayout(context);
        pickerLayout.setOrientation(LinearLayout.HORIZONTAL);
    }

    /** Adds a wheel whose tag is the given Integer. */
    protected PickerView addPicker(int tag) {
        PickerView view = new PickerView(context);
        view.setTag(tag);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        if (interceptor != null) interceptor.intercept(view, params);
        pickerLayout.addView(view, params);
        return view;
    }

    /** Called by subclasses once their wheels are in place. */
    protected void createDialog() {
        dialog = sDefaultDialogCreator != null ? sDefaultDialogCreator.create(context) : new DefaultDialog();
        dialog.onCreate(this);
    }

    public LinearLayout view() {
        return pickerLayout;
    }

    public IPickerDialog dialog() {
        return dialog;
    }

    public void show() {
        dialog.showDialog();
    }

    /** Whether the wheels are at rest so that a choice can be taken (NumberPicker wheels always are). */
    public boolean canSelected() {
        return true;
    }

    /** Reports the wheels' current choice to the picker's listener. */
    public abstract void onConfirm();

    private static class DefaultDialog implements IPickerDialog {
        private Dialog dialog;

        @Override
        public void onCreate(final BasePicker picker) {
            Context context = picker.view().getContext();
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            LinearLayout bar = new LinearLayout(context);
            Button cancel = new Button(context);
            cancel.setText("取消");
            Button confirm = new Button(context);
            confirm.setText("确定");
            bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            root.addView(bar);
            root.addView(picker.view());
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    picker.onConfirm();
                }
            });
        }

        @Override
        public void showDialog() {
            dialog.show();
        }
    }
}
