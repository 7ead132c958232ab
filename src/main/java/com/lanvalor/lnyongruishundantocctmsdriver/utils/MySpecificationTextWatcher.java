/*
 * Checks an EditText as the user types against the rules in a PropertysBean. For numeric fields it
 * limits the allowed characters, the count of dots and the number of decimals. For any field with
 * a positive text length it caps the length, and for numbers it counts only the integer part. Any
 * failure shows no change in the field: the saved prior text is put back with the cursor at the
 * end, and an over-length edit also shows a toast.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.PropertysBean;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseApp;

public class MySpecificationTextWatcher implements TextWatcher {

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
     * Running total for hasNum's recursion; it must be set to 0 before each top-level hasNum call.
     */
    private int cnt = 0;

    public MySpecificationTextWatcher(Context context, PropertysBean proBean, EditText valueEdit) {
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
                // Any other numberType leaves regStr at its previous value, which starts as digits
                // only.
                regStr = numberStr;
            } else if ("float".equals(proBean.getNumberType())) {
                regStr = numberDecimalStr;
            }

            int length = s.toString().length();//文本长度
            if (!TextUtils.isEmpty(s.toString()) && length > 0 && valueEdit.getSelectionStart() > 0) {
                // The character before the cursor and the characters inserted by this edit are
                // checked against regStr, not the whole text.
                char c = s.toString().charAt(valueEdit.getSelectionStart() - 1);
                String chatAt = "" + c;
                if (proBean.isNumber()) {//数字类型，个位数及后两位处理
//                判断是否第一个字符为.，或者光标前字符不在允许的字符内，或者包含两个以上的点，或者小数超过两位
                    cnt = 0;
                    // Example: "3.145" splits into "3" and "145", and three decimals exceed two,
                    // so the edit is rejected. A trailing dot, as in "12.", splits into one part
                    // and passes.
                    if (s.toString().startsWith(".") || !regStr.contains("" + chatAt) || !isAllowed(s.toString().substring(start, start + count)) || hasNum(s.toString(), ".") > 1 ||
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
            // Example with textLength 5: "123456.1" has integer part "123456" of length 6 and is
            // rejected, while "12345.6" passes this check.
            if ((proBean.isNumber() && (s.toString().length() > proBean.getTextLength() && !s.toString().contains(".") ||
                    (s.toString().contains(".") && s.toString().split("\\.").length > 0 && s.toString().split("\\.")[0].length() > proBean.getTextLength()))) ||
                    (!proBean.isNumber() && s.toString().length() > proBean.getTextLength())) {
                Toast.makeText(BaseApp.gainContext(), "最多" + proBean.getTextLength() + "位", Toast.LENGTH_SHORT).show();
                isOver = true;
            }
        }
        if (isOver) {
            // setText runs this watcher again, and beforeTextChanged then saves the rejected text
            // as oldStr.
            valueEdit.setText(oldStr);
            Editable etable = valueEdit.getText();
            Selection.setSelection(etable, etable.length());
        }

    }

    /**
     * Counts inputkey by adding one to cnt per match and recursing on the text after it, so the
     * total lives in cnt. Example: "1.2.3" raises cnt to 1, then to 2 on "2.3", and the call on
     * "3" returns 0, so 2 is returned.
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

    private boolean isAllowed(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (regStr.indexOf(text.charAt(i)) < 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
