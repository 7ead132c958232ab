/*
 * Serializable holder of five string fields describing one paid item: creation time, item name,
 * fee type, paid amount and account amount, all returned exactly as set, with no parsing or
 * validation.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.io.Serializable;

public class UserTeansactionRecordsBean implements Serializable {
    private String gmtCreated;
    private String paidItemName;
    private String paidFeeType;
    /**
     * Amounts are strings, so any arithmetic needs parsing first, for example new
     * BigDecimal("12.50"); an unset amount is null, not zero.
     */
    private String paidAmount;
    private String accountAmount;


    public String getGmtCreated() {
        return gmtCreated;
    }

    public void setGmtCreated(String gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public String getPaidItemName() {
        return paidItemName;
    }

    public void setPaidItemName(String paidItemName) {
        this.paidItemName = paidItemName;
    }

    public String getPaidFeeType() {
        return paidFeeType;
    }

    public void setPaidFeeType(String paidFeeType) {
        this.paidFeeType = paidFeeType;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }
}
