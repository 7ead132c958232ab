/*
 * Stand-in for the jaaksi pickerview library (org.jaaksi.pickerview), which no registry serves: a date/time
 * picker. The type is a sum of TYPE_YEAR(1), TYPE_MONTH(2), TYPE_DAY(4), TYPE_HOUR(8) and TYPE_MINUTE(16), one
 * PickerView wheel (tagged with its type) for each. Years span the range set by setRangDate, minutes step by
 * the minute offset, the Formatter gives each row's text. On confirm the chosen time, kept inside the range,
 * goes to the OnTimeSelectListener.
 */
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.widget.NumberPicker;

import org.jaaksi.pickerview.widget.PickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePicker extends BasePicker {
    public static final int TYPE_YEAR = 1, TYPE_MONTH = 2, TYPE_DAY = 4, TYPE_HOUR = 8, TYPE_MINUTE = 16;
    private static final int[] TYPES = {TYPE_YEAR, TYPE_MONTH, TYPE_DAY, TYPE_HOUR, TYPE_MINUTE};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    public interface Formatter {
        CharSequence format(TimePicker picker, int type, int index, long value);
    }

    public static class DefaultFormatter implements Formatter {
        private static final String[] UNITS = {"年", "月", "日", "时", "分"};

        @Override
        public CharSequence format(TimePicker picker, int type, int index, long value) {
            return value + UNITS[Integer.numberOfTrailingZeros(type)];
        }
    }

    private final OnTimeSelectListener listener;
    private final Formatter formatter;
    private final long start, end;
    private final Calendar date = Calendar.getInstance();
    private final PickerView[] wheels = new PickerView[5];
    private final long[][] values = new long[5][];

    private TimePicker(Builder b) {
        super(b.context, b.interceptor);
        listener = b.listener;
        formatter = b.formatter != null ? b.formatter : new DefaultFormatter();
        start = b.start;
        end = b.end;
        if (start > 0) date.setTimeInMillis(start);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        Calendar last = Calendar.getInstance();
        if (end > 0) last.setTimeInMillis(end);
        int firstYear = date.get(Calendar.YEAR), lastYear = Math.max(firstYear, end > 0 ? last.get(Calendar.YEAR) : firstYear + 10);
        values[0] = steps(firstYear, lastYear, 1);
        values[1] = steps(1, 12, 1);
        values[3] = steps(0, 23, 1);
        values[4] = steps(0, 59, Math.max(1, b.minuteStep));
        NumberPicker.OnValueChangeListener days = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        for (int i = 0; i < 5; i++) {
            if ((b.type & TYPES[i]) == 0) continue;
            wheels[i] = addPicker(TYPES[i]);
            if (i < 2) wheels[i].setOnValueChangedListener(days);
            if (i != 2) show(i);
        }
        updateDays();
        for (int i = 0; i < 5; i++) {
            if (wheels[i] == null) continue;
            long want = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            int index = 0;
            while (index + 1 < values[i].length && values[i][index + 1] <= want) index++;
            wheels[i].setValue(index);
        }
        createDialog();
    }

    private static long[] steps(int from, int to, int step) {
        long[] v = new long[(to - from) / step + 1];
        for (int i = 0; i < v.length; i++) v[i] = from + (long) i * step;
        return v;
    }

    /** Puts the values of wheel i on it as texts made by the formatter. */
    private void show(int i) {
        String[] texts = new String[values[i].length];
        for (int k = 0; k < texts.length; k++) {
            texts[k] = String.valueOf(formatter.format(this, TYPES[i], k, values[i][k]));
        }
        wheels[i].setDisplayedValues(null);
        wheels[i].setMinValue(0);
        wheels[i].setMaxValue(texts.length - 1);
        wheels[i].setDisplayedValues(texts);
    }

    private void updateDays() {
        values[2] = steps(1, selected(false).getActualMaximum(Calendar.DAY_OF_MONTH), 1);
        if (wheels[2] != null) show(2);
    }

    private long value(int i) {
        return values[i][Math.min(wheels[i].getValue(), values[i].length - 1)];
    }

    /** The time the wheels show (fields without a wheel keep the start time's value). */
    private Calendar selected(boolean withDay) {
        Calendar c = (Calendar) date.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 5; i++) {
            if (i != 2 && wheels[i] != null) c.set(FIELDS[i], (int) value(i) - (i == 1 ? 1 : 0));
        }
        if (withDay) {
            int day = wheels[2] != null ? (int) value(2) : date.get(Calendar.DAY_OF_MONTH);
            c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return c;
    }

    @Override
    public void onConfirm() {
        long time = selected(true).getTimeInMillis();
        if (start > 0) time = Math.max(time, start);
        if (end > 0) time = Math.min(time, end);
        if (listener != null) listener.onTimeSelect(this, new Date(time));
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private final OnTimeSelectListener listener;
        private long start, end;
        private int minuteStep = 1;
        private Interceptor interceptor;
        private Formatter formatter;

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
        }

        public Builder setRangDate(long startMillis, long endMillis) {
            start = startMillis;
            end = endMillis;
            return this;
        }

        /** Minutes are offered in steps of this many. */
        public Builder setTimeMinuteOffset(int offset) {
            minuteStep = offset;
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public Builder setFormatter(Formatter formatter) {
            this.formatter = formatter;
            return this;
        }

        public TimePicker create() {
            return new TimePicker(this);
        }
    }
}
