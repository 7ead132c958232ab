package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DricerOilBean implements MultiItemEntity {

    private String branchCode;
    private String branchName;
    private String oilCard;
    private String driverOliQrCode;
    /** Row layout in DricerOliAdapter: 0 plain card, 1 selected card with its QR code. */
    private int fieldType;

    public String getBranchCode() {
        return branchCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getOilCard() {
        return oilCard;
    }

    public String getDriverOliQrCode() {
        return driverOliQrCode;
    }

    public void setDriverOliQrCode(String driverOliQrCode) {
        this.driverOliQrCode = driverOliQrCode;
    }

    public void setFieldType(int fieldType) {
        this.fieldType = fieldType;
    }

    @Override
    public int getItemType() {
        return fieldType;
    }
}
