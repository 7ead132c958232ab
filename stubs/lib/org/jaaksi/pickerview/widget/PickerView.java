/*
 * Stand-in for the jaaksi pickerview library (org.jaaksi.pickerview), which no registry serves: one wheel of a
 * picker, here a plain NumberPicker. Its value change listener also fires when setValue changes the value,
 * so linked wheels follow a value set in code. The visible item count is cosmetic and ignored.
 */
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.widget.NumberPicker;

public class PickerView extends NumberPicker {
    private OnValueChangeListener listener;

    public PickerView(Context context) {
        super(context);
        setWrapSelectorWheel(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setVisibleItemCount(int count) {
        // NumberPicker always shows three rows.
    }

    @Override
    public void setOnValueChangedListener(OnValueChangeListener l) {
        listener = l;
        super.setOnValueChangedListener(l);
    }

    @Override
    public void setValue(int value) {
        int old = getValue();
        super.setValue(value);
        if (listener != null && old != getValue()) listener.onValueChange(this, old, getValue());
    }
}
