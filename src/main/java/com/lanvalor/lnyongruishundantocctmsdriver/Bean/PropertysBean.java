package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

/**
 * Input rules for utils.MySpecificationTextWatcher / MyTextWatcher: numberType ("int", "float" or ""),
 * whether the field is numeric, and the maximum length (0 or less: no limit). Not a JSON bean.
 */
public class PropertysBean {

    private String numberType;
    private boolean isNumber;
    /** Every caller passes ""; no watcher reads it. */
    private String value;
    private int textLength;

    public PropertysBean(String numberType, boolean isNumber, String value, int textLength) {
        this.numberType = numberType;
        this.isNumber = isNumber;
        this.value = value;
        this.textLength = textLength;
    }

    public String getNumberType() {
        return numberType;
    }

    public boolean isNumber() {
        return isNumber;
    }

    public int getTextLength() {
        return textLength;
    }
}
