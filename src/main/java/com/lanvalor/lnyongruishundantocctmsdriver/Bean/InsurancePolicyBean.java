package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

public class InsurancePolicyBean {

    private String amount;
    private String code;
    private String contractNo;
    private String contractPath;
    private String driverName;
    private String driverPhone;
    private String gmtCreated;
    private String mainOrderNumber;
    private String openInsurePDF;
    private String orderCode;
    private String orderCreatedByName;
    private String orderDetailNumber;
    private String policyNo;
    private String productName;
    private String shipperName;
    private String vehicleLicense;

    public String getAmount() {
        return amount;
    }

    public String getCode() {
        return code;
    }

    public String getContractNo() {
        return contractNo;
    }

    public String getContractPath() {
        return contractPath;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getGmtCreated() {
        return gmtCreated;
    }

    public String getMainOrderNumber() {
        return mainOrderNumber;
    }

    public String getOpenInsurePDF() {
        return openInsurePDF;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderCreatedByName() {
        return orderCreatedByName;
    }

    public String getOrderDetailNumber() {
        return orderDetailNumber;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public String getProductName() {
        return productName;
    }

    public String getShipperName() {
        return shipperName;
    }

    public String getVehicleLicense() {
        return vehicleLicense;
    }
}
