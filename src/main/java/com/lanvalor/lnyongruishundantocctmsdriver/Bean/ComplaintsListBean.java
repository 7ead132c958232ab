/*
 * Serializable holder for ten String values and one int, each behind a plain getter and setter
 * with no checks or links between fields.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.io.Serializable;

/**
 * Serialization succeeds because String and int are serializable; a new field of a
 * non-serializable type would break writing an instance.
 */
public class ComplaintsListBean implements Serializable{



    private String address;
    private String code;
    private String driverName;
    private String driverPhone;
    /**
     * An int, so it reads 0 when never set and accepts any integer; no code here gives 0 or 1 a
     * meaning.
     */
    private int isHandle;
    private String orderDetailCode;
    private String shipmentName;
    /**
     * A plain String with no date parsing, so its format is whatever the setter was given.
     */
    private String occurrenceTime;
    private String mainOrderNumber;
    private String orderCode;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getShipmentPhone() {
        return shipmentPhone;
    }

    public void setShipmentPhone(String shipmentPhone) {
        this.shipmentPhone = shipmentPhone;
    }

    /**
     * Declared after its accessors; Java resolves fields anywhere in the class body, so
     * getShipmentPhone and setShipmentPhone above compile against this field, and it too starts
     * null.
     */
    private String shipmentPhone;

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsHandle() {
        return isHandle;
    }

    public void setIsHandle(int isHandle) {
        this.isHandle = isHandle;
    }

    public String getOrderDetailCode() {
        return orderDetailCode;
    }

    public void setOrderDetailCode(String orderDetailCode) {
        this.orderDetailCode = orderDetailCode;
    }

    public String getShipmentName() {
        return shipmentName;
    }

    public void setShipmentName(String shipmentName) {
        this.shipmentName = shipmentName;
    }

    public String getOccurrenceTime() {
        return occurrenceTime;
    }

    public void setOccurrenceTime(String occurrenceTime) {
        this.occurrenceTime = occurrenceTime;
    }

    public String getMainOrderNumber() {
        return mainOrderNumber;
    }

    public void setMainOrderNumber(String mainOrderNumber) {
        this.mainOrderNumber = mainOrderNumber;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
