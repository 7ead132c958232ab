package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

public class OilLitJiluBean {

    private String banks;
    private String branchName;
    private double driverBalanceOil;
    private String driverHeadImg;
    private String driverName;
    private String driverPhone;
    private String gasCode;
    private String gasName;
    private String gmtCreated;
    private int isDeleted;
    private double payPoint;

    public String getBanks() {
        return banks;
    }

    public String getBranchName() {
        return branchName;
    }

    public double getDriverBalanceOil() {
        return driverBalanceOil;
    }

    public String getDriverHeadImg() {
        return driverHeadImg;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getGasCode() {
        return gasCode;
    }

    public String getGasName() {
        return gasName;
    }

    public String getGmtCreated() {
        return gmtCreated;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public double getPayPoint() {
        return payPoint;
    }
}
