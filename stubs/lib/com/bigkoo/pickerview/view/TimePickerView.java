/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: a dialog with NumberPicker
 * wheels for the year (1900-2100), month, day, hour, minute and second that setType turns on. Fields without a
 * wheel keep the value of the date set by setDate (now by default). Confirm (returnData) hands the Date to the
 * OnTimeSelectListener together with the view given to show(View).
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
    private final OnTimeSelectListener listener;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(Context context, String title, int layoutRes, CustomListener customListener,
                          boolean[] type, OnTimeSelectListener listener) {
        super(context, title, layoutRes, customListener);
        this.listener = listener;
        Runnable dayRange = new Runnable() {
            @Override
            public void run() {
                updateDays();
            }
        };
        for (int i = 0; i < 6; i++) {
            if (type != null && i < type.length && type[i]) {
                pickers[i] = addWheel(i < 2 ? dayRange : null);
                pickers[i].setMinValue(RANGES[i][0]);
                pickers[i].setMaxValue(RANGES[i][1]);
            }
        }
        setDate(date);
    }

    public void setDate(Calendar calendar) {
        date.setTimeInMillis(calendar.getTimeInMillis());
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null) pickers[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
        updateDays();
        if (pickers[2] != null) pickers[2].setValue(date.get(Calendar.DAY_OF_MONTH));
    }

    private void updateDays() {
        if (pickers[2] != null) pickers[2].setMaxValue(selected().getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The date the wheels show; a day past the month's end is clamped to its last day. */
    private Calendar selected() {
        Calendar c = (Calendar) date.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (i != 2 && pickers[i] != null) c.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
        }
        int day = pickers[2] != null ? pickers[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    @Override
    public void returnData() {
        if (listener != null) listener.onTimeSelect(selected().getTime(), clickView);
    }
}
