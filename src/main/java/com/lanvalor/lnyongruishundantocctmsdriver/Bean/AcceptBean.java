/*
 * Carries seven text values as one Serializable object, each read and written through its own
 * getter and setter with no checks or conversion between them. Every field is a String that starts
 * out null and stays null until its setter runs.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.io.Serializable;

/**
 * Serializable works here because every field is a String; adding a field of a type that is not
 * Serializable would make writing an instance fail at run time.
 */
public class AcceptBean implements Serializable{



    private String acceptCode;
    private String branchCode;
    private String code;
    private String collectionEndTime;
    private String collectionStartTime;
    private String driverCode;
    private String teamCode;

    public String getAcceptCode() {
        return acceptCode;
    }

    public void setAcceptCode(String acceptCode) {
        this.acceptCode = acceptCode;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCollectionEndTime() {
        return collectionEndTime;
    }

    public void setCollectionEndTime(String collectionEndTime) {
        this.collectionEndTime = collectionEndTime;
    }

    public String getCollectionStartTime() {
        return collectionStartTime;
    }

    public void setCollectionStartTime(String collectionStartTime) {
        this.collectionStartTime = collectionStartTime;
    }

    public String getDriverCode() {
        return driverCode;
    }

    public void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }

    public String getTeamCode() {
        return teamCode;
    }

    public void setTeamCode(String teamCode) {
        this.teamCode = teamCode;
    }
}
