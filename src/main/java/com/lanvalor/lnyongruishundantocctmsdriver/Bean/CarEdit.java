/*
 * Holds a message, an int status and one nested DataBean record, and DataBean in turn holds a long
 * flat set of vehicle and trailer values with one getter and setter apiece. Reading goes through
 * CarEdit.getData() and then a DataBean getter, and nothing is computed, validated or
 * cross-checked on the way. Most DataBean values are Strings, including sizes, weights and dates,
 * while flags, statuses and remaining capacities are ints, so a caller must parse text before
 * doing arithmetic with it.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.util.List;

/**
 * The implicit no-argument constructor is the only constructor, so a new instance has msg and data
 * null and status 0 until the setters run.
 */
public class CarEdit {


    /**
     * Free text stored beside status; the class keeps the two independent, so a message may be
     * present whatever number status holds.
     */
    private String msg;
    /**
     * Stays null until setData runs, so a chained read such as getData().getCode() throws
     * NullPointerException on an instance that never received a DataBean.
     */
    private DataBean data;
    /**
     * Primitive int, so it cannot be null and reads 0 when never set; no code here attaches a
     * meaning to any particular value.
     */
    private int status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the same DataBean object that was stored, so changes made through it show up on
     * later getData calls.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested class, so it can be created without a CarEdit instance and holds no reference
     * to one; it also has only the implicit no-argument constructor, leaving every String and the
     * list null and every int 0 at first.
     */
    public static class DataBean {


        private String brand;
        /**
         * Fields ending in Img hold their values as plain Strings; the class neither loads nor
         * checks them, and an unset one is null.
         */
        private String trailerVehicleLicenseDeputyPageImg;
        /**
         * Trailer weights are Strings while remainingLoadWeight further down is an int, so mixing
         * them needs a parse first, for example turning the text "30" into the number 30 before
         * any sum.
         */
        private String trailerTotalWeight;
        private String trailerLoadWeight;
        private String roadPermitNumberImg;
        private String roadPermitNumber;
        /**
         * A List of Strings rather than one value, so several entries can be held at once; it is
         * null until setOverDueType runs, not an empty list, so a caller must test for null before
         * iterating.
         */
        private List<String> overDueType;
        private String depenDealImg;
        private String trailerRoadTransport;
        private String vehicleLicense;
        /**
         * Each ...Name field sits beside a raw field of similar name (lengthName and length,
         * heightName and height, widthName and width); the two are stored separately and nothing
         * here keeps them in step, so updating one leaves the other as it was.
         */
        private String lengthName;
        private String trailerRoadTransportCertificateImg;
        private String heightName;
        private String widthName;
        private String vehicleLicenseColorName;
        private String vehicleEnergyTypeName;
        private String classificationCodeName;
        /**
         * isFreeze, authStatus, isHasTrailer and loadStatus are ints, not booleans, so any integer
         * is accepted; unset ones read 0, which this class cannot tell apart from an explicit 0.
         */
        private int isFreeze;
        private int authStatus;
        private int isHasTrailer;
        private int loadStatus;
        private String loadWeightName;
        /**
         * Remaining capacity is an int, so fractional values cannot be held; a value such as 12.5
         * must be cast or rounded to an int before setRemainingLoadWeight accepts it.
         */
        private int remainingLoadWeight;
        private String selfRespect;
        private String selfRespectName;
        /**
         * Same int rules as remainingLoadWeight: default 0, no fraction, no range check, so
         * negative numbers are stored as given.
         */
        private int remainingLoadVolume;
        private String trailerVehicleLicenseImg;
        /**
         * Another int status with default 0; the class keeps no rule tying it to authStatus or the
         * other status fields.
         */
        private int netStatus;
        private String vehicleLicenseDeputyPageImg;
        /**
         * Total weight is text, while totalWeightName is a second String kept beside it; neither
         * is parsed, so a value like "49" stays the characters 4 and 9 until a caller converts it.
         */
        private String totalWeight;
        private String totalWeightName;
        private String trailerVehicleImg;
        private String trailerNum;
        private String vehicleLicenseImg;
        /**
         * This date, like issueDate, registerDate and roadTransportCertificateDate, is a plain
         * String with no format enforced, so comparing two of them as text orders them correctly
         * only if both share one zero-padded, year-first layout.
         */
        private String vehicleLicenseDueDate;
        private String roadTransportCertificateNumber;
        private String roadTransportCertificateImg;
        private String terminalNumber;
        /**
         * Int with default 0, stored without any check on which numbers are allowed.
         */
        private int locationSource;
        private String roadTransportCertificateDate;
        private String vehicleImg;
        /**
         * code and branchCode are plain Strings with no format check and stay null until set, so a
         * lookup keyed on them must handle null.
         */
        private String code;
        private String branchCode;
        /**
         * vehicleEnergyType pairs with vehicleEnergyTypeName above, as vehicleLicenseColor and
         * classificationCode pair with their Name fields; each pair is filled through two separate
         * setters.
         */
        private String vehicleEnergyType;
        private String issueDate;
        private String issuingOrganizations;
        /**
         * Width, height and length are Strings, so "2.5" and "2.50" are different values to equals
         * even though they parse to the same number.
         */
        private String width;
        private String vehicleLicenseColor;
        private String classificationCode;
        private String registerDate;
        private String owner;
        private String licenseNumber;
        private String height;
        private String useCharacter;
        /**
         * Held as a String with no length or character check, so any text is accepted.
         */
        private String vin;
        private String length;
        /**
         * Last of the weight fields; like totalWeight it is text, and loadWeightName beside it
         * changes only through its own setter.
         */
        private String loadWeight;

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getVehicleLicenseDeputyPageImg() {
            return vehicleLicenseDeputyPageImg;
        }

        public void setVehicleLicenseDeputyPageImg(String vehicleLicenseDeputyPageImg) {
            this.vehicleLicenseDeputyPageImg = vehicleLicenseDeputyPageImg;
        }

        public String getTrailerTotalWeight() {
            return trailerTotalWeight;
        }

        public void setTrailerTotalWeight(String trailerTotalWeight) {
            this.trailerTotalWeight = trailerTotalWeight;
        }

        public String getTrailerLoadWeight() {
            return trailerLoadWeight;
        }

        public void setTrailerLoadWeight(String trailerLoadWeight) {
            this.trailerLoadWeight = trailerLoadWeight;
        }

        public String getTrailerVehicleLicenseDeputyPageImg() {
            return trailerVehicleLicenseDeputyPageImg;
        }

        public void setTrailerVehicleLicenseDeputyPageImg(String trailerVehicleLicenseDeputyPageImg) {
            this.trailerVehicleLicenseDeputyPageImg = trailerVehicleLicenseDeputyPageImg;
        }

        public String getRoadPermitNumberImg() {
            return roadPermitNumberImg;
        }

        public void setRoadPermitNumberImg(String roadPermitNumberImg) {
            this.roadPermitNumberImg = roadPermitNumberImg;
        }

        public String getRoadPermitNumber() {
            return roadPermitNumber;
        }

        public void setRoadPermitNumber(String roadPermitNumber) {
            this.roadPermitNumber = roadPermitNumber;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this DataBean's contents.
         */
        public List<String> getOverDueType() {
            return overDueType;
        }

        /**
         * Keeps the caller's list reference as is; later changes the caller makes to that list are
         * visible through getOverDueType, and passing null clears the field.
         */
        public void setOverDueType(List<String> overDueType) {
            this.overDueType = overDueType;
        }

        public String getDepenDealImg() {
            return depenDealImg;
        }

        public void setDepenDealImg(String depenDealImg) {
            this.depenDealImg = depenDealImg;
        }

        public String getTrailerRoadTransport() {
            return trailerRoadTransport;
        }

        public void setTrailerRoadTransport(String trailerRoadTransport) {
            this.trailerRoadTransport = trailerRoadTransport;
        }

        public String getVehicleLicense() {
            return vehicleLicense;
        }

        public void setVehicleLicense(String vehicleLicense) {
            this.vehicleLicense = vehicleLicense;
        }

        public String getLengthName() {
            return lengthName;
        }

        public void setLengthName(String lengthName) {
            this.lengthName = lengthName;
        }

        public String getTrailerRoadTransportCertificateImg() {
            return trailerRoadTransportCertificateImg;
        }

        public void setTrailerRoadTransportCertificateImg(String trailerRoadTransportCertificateImg) {
            this.trailerRoadTransportCertificateImg = trailerRoadTransportCertificateImg;
        }

        public String getHeightName() {
            return heightName;
        }

        public void setHeightName(String heightName) {
            this.heightName = heightName;
        }

        public String getWidthName() {
            return widthName;
        }

        public void setWidthName(String widthName) {
            this.widthName = widthName;
        }

        public String getVehicleLicenseColorName() {
            return vehicleLicenseColorName;
        }

        public void setVehicleLicenseColorName(String vehicleLicenseColorName) {
            this.vehicleLicenseColorName = vehicleLicenseColorName;
        }

        public String getVehicleEnergyTypeName() {
            return vehicleEnergyTypeName;
        }

        public void setVehicleEnergyTypeName(String vehicleEnergyTypeName) {
            this.vehicleEnergyTypeName = vehicleEnergyTypeName;
        }

        public String getClassificationCodeName() {
            return classificationCodeName;
        }

        public void setClassificationCodeName(String classificationCodeName) {
            this.classificationCodeName = classificationCodeName;
        }

        /**
         * Returns the raw int; a caller testing this as a flag must pick which numbers count as
         * true, since the class does not.
         */
        public int getIsFreeze() {
            return isFreeze;
        }

        public void setIsFreeze(int isFreeze) {
            this.isFreeze = isFreeze;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        public int getIsHasTrailer() {
            return isHasTrailer;
        }

        public void setIsHasTrailer(int isHasTrailer) {
            this.isHasTrailer = isHasTrailer;
        }

        public int getLoadStatus() {
            return loadStatus;
        }

        public void setLoadStatus(int loadStatus) {
            this.loadStatus = loadStatus;
        }

        public String getLoadWeightName() {
            return loadWeightName;
        }

        public void setLoadWeightName(String loadWeightName) {
            this.loadWeightName = loadWeightName;
        }

        public int getRemainingLoadWeight() {
            return remainingLoadWeight;
        }

        /**
         * Stores the number unchanged, negatives and zero included; no comparison against
         * loadWeight or totalWeight happens here.
         */
        public void setRemainingLoadWeight(int remainingLoadWeight) {
            this.remainingLoadWeight = remainingLoadWeight;
        }

        public String getSelfRespect() {
            return selfRespect;
        }

        public void setSelfRespect(String selfRespect) {
            this.selfRespect = selfRespect;
        }

        public String getSelfRespectName() {
            return selfRespectName;
        }

        public void setSelfRespectName(String selfRespectName) {
            this.selfRespectName = selfRespectName;
        }

        public int getRemainingLoadVolume() {
            return remainingLoadVolume;
        }

        public void setRemainingLoadVolume(int remainingLoadVolume) {
            this.remainingLoadVolume = remainingLoadVolume;
        }

        public String getTrailerVehicleLicenseImg() {
            return trailerVehicleLicenseImg;
        }

        public void setTrailerVehicleLicenseImg(String trailerVehicleLicenseImg) {
            this.trailerVehicleLicenseImg = trailerVehicleLicenseImg;
        }

        public int getNetStatus() {
            return netStatus;
        }

        public void setNetStatus(int netStatus) {
            this.netStatus = netStatus;
        }

        public String getTotalWeight() {
            return totalWeight;
        }

        public void setTotalWeight(String totalWeight) {
            this.totalWeight = totalWeight;
        }

        public String getTotalWeightName() {
            return totalWeightName;
        }

        public void setTotalWeightName(String totalWeightName) {
            this.totalWeightName = totalWeightName;
        }

        public String getTrailerVehicleImg() {
            return trailerVehicleImg;
        }

        public void setTrailerVehicleImg(String trailerVehicleImg) {
            this.trailerVehicleImg = trailerVehicleImg;
        }

        public String getTrailerNum() {
            return trailerNum;
        }

        public void setTrailerNum(String trailerNum) {
            this.trailerNum = trailerNum;
        }

        public String getVehicleLicenseImg() {
            return vehicleLicenseImg;
        }

        public void setVehicleLicenseImg(String vehicleLicenseImg) {
            this.vehicleLicenseImg = vehicleLicenseImg;
        }

        public String getVehicleLicenseDueDate() {
            return vehicleLicenseDueDate;
        }

        public void setVehicleLicenseDueDate(String vehicleLicenseDueDate) {
            this.vehicleLicenseDueDate = vehicleLicenseDueDate;
        }

        public String getRoadTransportCertificateNumber() {
            return roadTransportCertificateNumber;
        }

        public void setRoadTransportCertificateNumber(String roadTransportCertificateNumber) {
            this.roadTransportCertificateNumber = roadTransportCertificateNumber;
        }

        public String getRoadTransportCertificateImg() {
            return roadTransportCertificateImg;
        }

        public void setRoadTransportCertificateImg(String roadTransportCertificateImg) {
            this.roadTransportCertificateImg = roadTransportCertificateImg;
        }

        public String getTerminalNumber() {
            return terminalNumber;
        }

        public void setTerminalNumber(String terminalNumber) {
            this.terminalNumber = terminalNumber;
        }

        public int getLocationSource() {
            return locationSource;
        }

        public void setLocationSource(int locationSource) {
            this.locationSource = locationSource;
        }

        public String getRoadTransportCertificateDate() {
            return roadTransportCertificateDate;
        }

        public void setRoadTransportCertificateDate(String roadTransportCertificateDate) {
            this.roadTransportCertificateDate = roadTransportCertificateDate;
        }

        public String getVehicleImg() {
            return vehicleImg;
        }

        public void setVehicleImg(String vehicleImg) {
            this.vehicleImg = vehicleImg;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public void setBranchCode(String branchCode) {
            this.branchCode = branchCode;
        }

        public String getVehicleEnergyType() {
            return vehicleEnergyType;
        }

        public void setVehicleEnergyType(String vehicleEnergyType) {
            this.vehicleEnergyType = vehicleEnergyType;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        public String getIssuingOrganizations() {
            return issuingOrganizations;
        }

        public void setIssuingOrganizations(String issuingOrganizations) {
            this.issuingOrganizations = issuingOrganizations;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getVehicleLicenseColor() {
            return vehicleLicenseColor;
        }

        public void setVehicleLicenseColor(String vehicleLicenseColor) {
            this.vehicleLicenseColor = vehicleLicenseColor;
        }

        public String getClassificationCode() {
            return classificationCode;
        }

        public void setClassificationCode(String classificationCode) {
            this.classificationCode = classificationCode;
        }

        public String getRegisterDate() {
            return registerDate;
        }

        public void setRegisterDate(String registerDate) {
            this.registerDate = registerDate;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public String getLicenseNumber() {
            return licenseNumber;
        }

        public void setLicenseNumber(String licenseNumber) {
            this.licenseNumber = licenseNumber;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getUseCharacter() {
            return useCharacter;
        }

        public void setUseCharacter(String useCharacter) {
            this.useCharacter = useCharacter;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public String getLoadWeight() {
            return loadWeight;
        }

        public void setLoadWeight(String loadWeight) {
            this.loadWeight = loadWeight;
        }
    }
}
