/* Stand-in for the jaaksi pickerview library (org.jaaksi.pickerview), which no registry serves: told when a picker dialog is confirmed (return false to keep it open) or cancelled. */
package org.jaaksi.pickerview.dialog;

public interface OnPickerChooseListener {
    boolean onConfirm();

    void onCancel();
}
