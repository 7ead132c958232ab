/*
 * Silently rejects edits to an EditText that break the rules of a PropertysBean. Numeric fields
 * allow only digits, or digits and one dot when numberType is "float". They may not start with a
 * dot and may have at most two decimals. A positive text length caps the integer part of numbers
 * or the whole text otherwise. beforeTextChanged keeps the prior text, and onTextChanged restores
 * it with the cursor at the end whenever a check fails.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.PropertysBean;

public class MyTextWatcher implements TextWatcher {

        Context context;

        PropertysBean proBean;

        EditText valueEdit;

        //纯整数
        private String numberStr = "0123456789";
        //小数
        private String numberDecimalStr = "0123456789.";
        //允许输入的字符
        private String regStr = numberStr;
        //记录修改前
        String oldStr = "";
        /**
         * Shared counter that hasNum adds to during recursion; onTextChanged sets it to 0 before
         * each use.
         */
        private int cnt = 0;

        public MyTextWatcher(Context context, PropertysBean proBean, EditText valueEdit) {
            this.context = context;
            this.proBean = proBean;
            this.valueEdit = valueEdit;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            oldStr = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean isOver = false;
            //限制特殊字符
            if (proBean.isNumber()) {
                if ("int".equals(proBean.getNumberType())) {
                    // If numberType is neither "int" nor "float", regStr keeps whatever it held
                    // from the previous call.
                    regStr = numberStr;
                } else if ("float".equals(proBean.getNumberType())) {
                    regStr = numberDecimalStr;
                }

                int length = s.toString().length();//文本长度
                if (!TextUtils.isEmpty(s.toString()) && length > 0 && valueEdit.getSelectionStart() > 0) {
                    // Looks at the character just before the cursor and at every character
                    // inserted by this edit.
                    char c = s.toString().charAt(valueEdit.getSelectionStart() - 1);
                    String chatAt = "" + c;
                    if (proBean.isNumber()) {//数字类型，个位数及后两位处理
//                判断是否第一个字符为.，或者光标前字符不在允许的字符内，或者包含两个以上的点，或者小数超过两位
                        cnt = 0;
                        // Example: "7.25" passes with two decimals, "7.256" fails on three, and
                        // "1.2.3" fails because hasNum counts two dots.
                        if (s.toString().startsWith(".") || !regStr.contains("" + chatAt) || !allAllowed(s.subSequence(start, start + count)) || hasNum(s.toString(), ".") > 1 ||
                                (s.toString().contains(".") && s.toString().split("\\.").length > 1 && s.toString().split("\\.")[1].length() > 2)) {
                            cnt = 0;
                            if (hasNum(s.toString(), ".") <= 1 && (!s.toString().contains(".") ||
                                    (s.toString().split("\\.").length <= 1 || s.toString().split("\\.")[1].length() <= 2))) {
                                s.toString().startsWith(".");
                            }
                            isOver = true;
                        }
                    }
                }
            }

            //xxx特殊处理--只限制整数位数
            if (proBean.getTextLength() > 0) {
                // For numbers only the part before the first dot counts. With textLength 3, "1234"
                // fails, while "123.45" passes since "123" has length 3.
                if ((proBean.isNumber() && (s.toString().length() > proBean.getTextLength() && !s.toString().contains(".") ||
                        (s.toString().contains(".") && s.toString().split("\\.").length > 0 && s.toString().split("\\.")[0].length() > proBean.getTextLength()))) ||
                        (!proBean.isNumber() && s.toString().length() > proBean.getTextLength())) {
                    isOver = true;
                }
            }
            if (isOver) {
                // Restoring through setText runs this watcher once more with the old text as
                // input.
                valueEdit.setText(oldStr);
                Editable etable = valueEdit.getText();
                Selection.setSelection(etable, etable.length());
            }

        }

        /**
         * Returns how many times inputkey occurs in str. After each match it cuts past the key and
         * recurses, adding one to cnt. The inner call's return value is ignored, and the outer
         * call returns cnt. A string with no key returns 0 at once without changing cnt.
         */
        public int hasNum(String str, String inputkey) {
            int n = 0;
            if (str.indexOf(inputkey) == -1) {
                return 0;
            }
            if (str.indexOf(inputkey) != -1) {  //判断该字符串汇总是否含有一个或者多个输入的元素
                cnt++;
                str = str.substring(str.indexOf(inputkey) + inputkey.length(), str.length());   //截取的时候必须加上前面字符和后面字符的长度,不然会死循环
                hasNum(str, inputkey);
                return cnt;
            } else {
                return n;
            }

        }

        private boolean allAllowed(CharSequence part) {
            for (int i = 0; i < part.length(); i++) {
                if (regStr.indexOf(part.charAt(i)) < 0) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
}
