/*
 * Keeps an EditText to a money amount as the user types. beforeTextChanged saves the prior text.
 * onTextChanged then cuts extra decimals, turns a lone dot into "0.", reduces a leading zero
 * followed by a digit to "0", and restores the prior text once the integer part passes 16
 * characters. Each correction calls setText, which runs this watcher again on the corrected text.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入文本监听
 */

public class MoneyTextWatcher implements TextWatcher {
    private EditText editText;
    // 输入框保留几位小数，默认3位
    private int digits = 3;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public MoneyTextWatcher setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    /**
     * Text before the current edit, saved by beforeTextChanged so the length check can restore it.
     */
    String oldStr = "";

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        oldStr = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 通过.的位置，去判断保留小数位数
        if (s.toString().contains(".")) {
            // Example with digits 3: "12.34567" has 5 characters after the dot at index 2, so it
            // is cut at index 6 to "12.345".
            if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        if (".".equals(s.toString().trim().substring(0))) {// 如果第一个输入的为.
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }
        // 如果第一个输入的是0,再输入其他的数字,清除为0
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !".".equals(s.toString().substring(1, 2))) {
            editText.setText(s.subSequence(0, 1));
            editText.setSelection(1);
            return;
        }
        if ((s.toString().length() > 16 && !s.toString().contains("."))
                || (s.toString().contains(".") && s.toString().split("\\.").length > 0 && s.toString().split("\\.")[0].length() > 16)) {
            s = oldStr;
            editText.setText(s);
            editText.setSelection(s.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
