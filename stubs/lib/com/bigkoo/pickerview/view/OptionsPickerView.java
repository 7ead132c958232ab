/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: a dialog with one, two or
 * three linked NumberPicker wheels (the second and third list depend on the rows chosen to their left). Confirm
 * hands the chosen indexes to the OnOptionsSelectListener; an index past a shorter list is clamped into it.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> items1;
    private List<? extends List<T>> items2;
    private List<? extends List<? extends List<T>>> items3;
    private NumberPicker wheel1, wheel2, wheel3;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        super(context, title, 0, null);
        this.listener = listener;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<? extends List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<? extends List<T>> options2,
                          List<? extends List<? extends List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        wheels.removeAllViews();
        wheel1 = wheel2 = wheel3 = null;
        wheel1 = addWheel(new Runnable() {
            @Override
            public void run() {
                refresh2();
            }
        });
        if (options2 != null) {
            wheel2 = addWheel(new Runnable() {
                @Override
                public void run() {
                    refresh3();
                }
            });
        }
        if (options3 != null) wheel3 = addWheel(null);
        setItems(wheel1, items1);
        refresh2();
    }

    private void refresh2() {
        if (wheel2 == null) return;
        setItems(wheel2, at(items2, index1()));
        refresh3();
    }

    private void refresh3() {
        if (wheel3 == null) return;
        List<? extends List<T>> cities = at(items3, index1());
        setItems(wheel3, at(cities, index2()));
    }

    private int index1() {
        return clamp(wheel1.getValue(), items1);
    }

    private int index2() {
        return wheel2 == null ? 0 : clamp(wheel2.getValue(), at(items2, index1()));
    }

    private int index3() {
        return wheel3 == null ? 0 : clamp(wheel3.getValue(), at(at(items3, index1()), index2()));
    }

    private static <E> E at(List<? extends E> list, int i) {
        return list != null && i < list.size() ? list.get(i) : null;
    }

    private static int clamp(int i, List<?> list) {
        return list == null || list.isEmpty() ? 0 : Math.min(i, list.size() - 1);
    }

    @Override
    public void returnData() {
        if (listener != null && wheel1 != null) listener.onOptionsSelect(index1(), index2(), index3(), clickView);
    }
}
