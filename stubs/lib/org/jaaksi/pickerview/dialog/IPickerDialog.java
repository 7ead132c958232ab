/* Stand-in for the jaaksi pickerview library (org.jaaksi.pickerview), which no registry serves: the dialog that hosts a picker's view. */
package org.jaaksi.pickerview.dialog;

import org.jaaksi.pickerview.picker.BasePicker;

public interface IPickerDialog {
    /** Called once when the picker is created; picker.view() is the layout of wheels to host. */
    void onCreate(BasePicker picker);

    void showDialog();
}
