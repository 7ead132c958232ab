package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

public class VehicleMaintenanceBean {

    private String code;
    private String details;
    private String images;
    private int isReportComplete;
    private String numberPlate;
    private int repairType;
    private String reportCompleteDetails;
    private String reportCompleteFee;
    private String reportCompleteImgs;
    private int status;
    private String title;

    public String getCode() {
        return code;
    }

    public String getDetails() {
        return details;
    }

    public String getImages() {
        return images;
    }

    public int getIsReportComplete() {
        return isReportComplete;
    }

    public String getNumberPlate() {
        return numberPlate;
    }

    public int getRepairType() {
        return repairType;
    }

    public String getReportCompleteDetails() {
        return reportCompleteDetails;
    }

    public String getReportCompleteFee() {
        return reportCompleteFee;
    }

    public String getReportCompleteImgs() {
        return reportCompleteImgs;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }
}
