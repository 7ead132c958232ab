/*
 * Holds the reply to a request for driver and vehicle form fields: a status number, a text message
 * and one nested DataBean carrying an int for each named field. Nothing here fills or reads the
 * object; callers set values through the setters and read them back through the getters, with no
 * checks, derived values or required call order. Any field never set keeps its Java default, 0 for
 * an int and null for msg and data, so a caller cannot tell an unset value from an explicit 0.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

/**
 * Outer envelope; data is reached only through getData and is not created here, so a new instance
 * has no DataBean until setData runs.
 */
public class DriverFieldFromBean {

    /**
     * Free text that travels with status; it stays null until setMsg is called, and nothing ties
     * its content to the status value.
     */
    private String msg;
    /**
     * Stays null until setData is called, so a chain such as getData().getPhone() on a fresh
     * object throws NullPointerException; check for null first.
     */
    private DataBean data;
    /**
     * Primitive int, so an absent status reads as 0, the same as a status explicitly set to 0.
     */
    private int status;

    /**
     * Plain read of msg; may return null as noted on the field.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the same DataBean reference that was stored, so changes made through it are seen by
     * every holder of this outer object.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Accepts null and replaces any earlier DataBean without merging its values.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns 0 when no status was set, because the field is a primitive.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested class, so it can be built on its own as new DriverFieldFromBean.DataBean()
     * without an outer instance. Every field is an int, including ones named name, phone,
     * homeAddress and password, so each value is a number attached to that field name and not the
     * field's text content.
     */
    public static class DataBean {

        /**
         * Trailer values here and in trailerVehicleLicenseImg, trailerTotalWeight and trailerNum
         * are independent of isHasTrailer; the class never clears or checks them when that value
         * is 0.
         */
        private int trailerLoadWeight;
        private int vehicleClass;
        private int loadWeight;
        private int trailerVehicleLicenseImg;
        private int vehicleIssuingOrganizations;
        private int trailerVehicleImg;
        /**
         * Int, not boolean, so any number is accepted; nothing limits it to 0 and 1.
         */
        private int isLinked;
        private int identificationNumber;
        private int phone;
        private int width;
        private int driverLicense;
        /**
         * Despite the name this is a single int, not a collection; setAreaList stores one number
         * only.
         */
        private int areaList;
        private int vin;
        /**
         * The date-named fields here and below are plain ints with no ordering rule, so nothing
         * keeps driverLicenseFromDate before driverLicenseDueDate.
         */
        private int driverLicenseFromDate;
        private int vehicleLicenseColor;
        private int attribute;
        private int driverImg;
        private int name;
        private int roadTransportCertificateNumber;
        private int roadTransportCertificateImg;
        private int length;
        /**
         * Paired with driverLicenseFromDate above; the two are set and read separately and never
         * compared here.
         */
        private int driverLicenseDueDate;
        private int workLicenseImg;
        private int totalWeight;
        private int realOwner;
        private int realOwnerPhone;
        private int vehicleImg;
        private int registerDate;
        private int owner;
        private int businessLicenseImg;
        private int workCompany;
        /**
         * cityCode, countyCode and provinceCode are separate ints with no cross-check, so a county
         * value can be set without any province or city value.
         */
        private int cityCode;
        private int safeDutyInsureImg;
        private int countyCode;
        private int trailerTotalWeight;
        private int provinceCode;
        private int useCharacter;
        /**
         * Name kept as it stands; the getter and setter are getAxlenum and setAxlenum, so code
         * referring to the field by name must use this exact spelling.
         */
        private int axlenum;
        private int brand;
        private int businessLicenseNumber;
        private int classificationCode;
        /**
         * Name kept as it stands, with getDepenDealImg and setDepenDealImg as its accessors.
         */
        private int depenDealImg;
        private int dimension;
        private int driverCity;
        private int driverIssuingOrganizations;
        private int driverLicenseImg;
        private int height;
        private int homeAddress;
        private int idCardDueDate;
        private int identificationBackImg;
        private int identificationImg;
        /**
         * Int flag-like value; like isLinked it is not constrained to 0 or 1.
         */
        private int isHasTrailer;
        private int issueDate;
        private int legalPerson;
        private int licenseNumber;
        private int linkMan;
        /**
         * Stored as an int like every other field here; the class applies no masking or special
         * handling to it.
         */
        private int password;
        private int roadPermitNumber;
        private int roadPermitNumberImg;
        private int roadTransportCertificateDate;
        private int selfRespect;
        private int sex;
        private int stateImg;
        private int trailerNum;
        private int trailerRoadTransport;
        private int trailerRoadTransportCertificateImg;
        private int trailerVehicleLicenseDeputyPageImg;
        private int vehicleEnergyType;
        private int vehicleLicense;
        private int vehicleLicenseDeputyPageImg;
        private int vehicleLicenseDueDate;
        private int vehicleLicenseImg;
        private int workLicense;
        /**
         * Last field; the accessor pairs below follow the field order above and each touches
         * exactly one field.
         */
        private int workLicenseDueDate;

        /**
         * Each getter returns its field unchanged and each setter overwrites it with no
         * validation, so negative or out-of-range numbers are kept as given and calls may happen
         * in any order.
         */
        public int getTrailerLoadWeight() {
            return trailerLoadWeight;
        }

        public void setTrailerLoadWeight(int trailerLoadWeight) {
            this.trailerLoadWeight = trailerLoadWeight;
        }

        public int getVehicleClass() {
            return vehicleClass;
        }

        public void setVehicleClass(int vehicleClass) {
            this.vehicleClass = vehicleClass;
        }

        public int getLoadWeight() {
            return loadWeight;
        }

        public void setLoadWeight(int loadWeight) {
            this.loadWeight = loadWeight;
        }

        public int getTrailerVehicleLicenseImg() {
            return trailerVehicleLicenseImg;
        }

        public void setTrailerVehicleLicenseImg(int trailerVehicleLicenseImg) {
            this.trailerVehicleLicenseImg = trailerVehicleLicenseImg;
        }

        public int getVehicleIssuingOrganizations() {
            return vehicleIssuingOrganizations;
        }

        public void setVehicleIssuingOrganizations(int vehicleIssuingOrganizations) {
            this.vehicleIssuingOrganizations = vehicleIssuingOrganizations;
        }

        public int getTrailerVehicleImg() {
            return trailerVehicleImg;
        }

        public void setTrailerVehicleImg(int trailerVehicleImg) {
            this.trailerVehicleImg = trailerVehicleImg;
        }

        /**
         * Uses the get prefix rather than is because the type is int; bean tools that look for a
         * boolean isIsLinked will not find it.
         */
        public int getIsLinked() {
            return isLinked;
        }

        public void setIsLinked(int isLinked) {
            this.isLinked = isLinked;
        }

        public int getIdentificationNumber() {
            return identificationNumber;
        }

        public void setIdentificationNumber(int identificationNumber) {
            this.identificationNumber = identificationNumber;
        }

        public int getPhone() {
            return phone;
        }

        public void setPhone(int phone) {
            this.phone = phone;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getDriverLicense() {
            return driverLicense;
        }

        public void setDriverLicense(int driverLicense) {
            this.driverLicense = driverLicense;
        }

        public int getAreaList() {
            return areaList;
        }

        public void setAreaList(int areaList) {
            this.areaList = areaList;
        }

        public int getVin() {
            return vin;
        }

        public void setVin(int vin) {
            this.vin = vin;
        }

        public int getDriverLicenseFromDate() {
            return driverLicenseFromDate;
        }

        public void setDriverLicenseFromDate(int driverLicenseFromDate) {
            this.driverLicenseFromDate = driverLicenseFromDate;
        }

        public int getVehicleLicenseColor() {
            return vehicleLicenseColor;
        }

        public void setVehicleLicenseColor(int vehicleLicenseColor) {
            this.vehicleLicenseColor = vehicleLicenseColor;
        }

        public int getAttribute() {
            return attribute;
        }

        public void setAttribute(int attribute) {
            this.attribute = attribute;
        }

        public int getDriverImg() {
            return driverImg;
        }

        public void setDriverImg(int driverImg) {
            this.driverImg = driverImg;
        }

        /**
         * Returns an int, not a string, in line with every other field of this class.
         */
        public int getName() {
            return name;
        }

        public void setName(int name) {
            this.name = name;
        }

        public int getRoadTransportCertificateNumber() {
            return roadTransportCertificateNumber;
        }

        public void setRoadTransportCertificateNumber(int roadTransportCertificateNumber) {
            this.roadTransportCertificateNumber = roadTransportCertificateNumber;
        }

        public int getRoadTransportCertificateImg() {
            return roadTransportCertificateImg;
        }

        public void setRoadTransportCertificateImg(int roadTransportCertificateImg) {
            this.roadTransportCertificateImg = roadTransportCertificateImg;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public int getDriverLicenseDueDate() {
            return driverLicenseDueDate;
        }

        public void setDriverLicenseDueDate(int driverLicenseDueDate) {
            this.driverLicenseDueDate = driverLicenseDueDate;
        }

        public int getWorkLicenseImg() {
            return workLicenseImg;
        }

        public void setWorkLicenseImg(int workLicenseImg) {
            this.workLicenseImg = workLicenseImg;
        }

        public int getTotalWeight() {
            return totalWeight;
        }

        public void setTotalWeight(int totalWeight) {
            this.totalWeight = totalWeight;
        }

        public int getRealOwner() {
            return realOwner;
        }

        public void setRealOwner(int realOwner) {
            this.realOwner = realOwner;
        }

        public int getRealOwnerPhone() {
            return realOwnerPhone;
        }

        public void setRealOwnerPhone(int realOwnerPhone) {
            this.realOwnerPhone = realOwnerPhone;
        }

        public int getVehicleImg() {
            return vehicleImg;
        }

        public void setVehicleImg(int vehicleImg) {
            this.vehicleImg = vehicleImg;
        }

        public int getRegisterDate() {
            return registerDate;
        }

        public void setRegisterDate(int registerDate) {
            this.registerDate = registerDate;
        }

        public int getOwner() {
            return owner;
        }

        public void setOwner(int owner) {
            this.owner = owner;
        }

        public int getBusinessLicenseImg() {
            return businessLicenseImg;
        }

        public void setBusinessLicenseImg(int businessLicenseImg) {
            this.businessLicenseImg = businessLicenseImg;
        }

        public int getWorkCompany() {
            return workCompany;
        }

        public void setWorkCompany(int workCompany) {
            this.workCompany = workCompany;
        }

        public int getCityCode() {
            return cityCode;
        }

        public void setCityCode(int cityCode) {
            this.cityCode = cityCode;
        }

        public int getSafeDutyInsureImg() {
            return safeDutyInsureImg;
        }

        public void setSafeDutyInsureImg(int safeDutyInsureImg) {
            this.safeDutyInsureImg = safeDutyInsureImg;
        }

        public int getCountyCode() {
            return countyCode;
        }

        public void setCountyCode(int countyCode) {
            this.countyCode = countyCode;
        }

        public int getTrailerTotalWeight() {
            return trailerTotalWeight;
        }

        public void setTrailerTotalWeight(int trailerTotalWeight) {
            this.trailerTotalWeight = trailerTotalWeight;
        }

        public int getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(int provinceCode) {
            this.provinceCode = provinceCode;
        }

        public int getUseCharacter() {
            return useCharacter;
        }

        public void setUseCharacter(int useCharacter) {
            this.useCharacter = useCharacter;
        }

        public int getAxlenum() {
            return axlenum;
        }

        public void setAxlenum(int axlenum) {
            this.axlenum = axlenum;
        }

        public int getBrand() {
            return brand;
        }

        public void setBrand(int brand) {
            this.brand = brand;
        }

        public int getBusinessLicenseNumber() {
            return businessLicenseNumber;
        }

        public void setBusinessLicenseNumber(int businessLicenseNumber) {
            this.businessLicenseNumber = businessLicenseNumber;
        }

        public int getClassificationCode() {
            return classificationCode;
        }

        public void setClassificationCode(int classificationCode) {
            this.classificationCode = classificationCode;
        }

        public int getDepenDealImg() {
            return depenDealImg;
        }

        public void setDepenDealImg(int depenDealImg) {
            this.depenDealImg = depenDealImg;
        }

        public int getDimension() {
            return dimension;
        }

        public void setDimension(int dimension) {
            this.dimension = dimension;
        }

        public int getDriverCity() {
            return driverCity;
        }

        public void setDriverCity(int driverCity) {
            this.driverCity = driverCity;
        }

        public int getDriverIssuingOrganizations() {
            return driverIssuingOrganizations;
        }

        public void setDriverIssuingOrganizations(int driverIssuingOrganizations) {
            this.driverIssuingOrganizations = driverIssuingOrganizations;
        }

        public int getDriverLicenseImg() {
            return driverLicenseImg;
        }

        public void setDriverLicenseImg(int driverLicenseImg) {
            this.driverLicenseImg = driverLicenseImg;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getHomeAddress() {
            return homeAddress;
        }

        public void setHomeAddress(int homeAddress) {
            this.homeAddress = homeAddress;
        }

        public int getIdCardDueDate() {
            return idCardDueDate;
        }

        public void setIdCardDueDate(int idCardDueDate) {
            this.idCardDueDate = idCardDueDate;
        }

        public int getIdentificationBackImg() {
            return identificationBackImg;
        }

        public void setIdentificationBackImg(int identificationBackImg) {
            this.identificationBackImg = identificationBackImg;
        }

        public int getIdentificationImg() {
            return identificationImg;
        }

        public void setIdentificationImg(int identificationImg) {
            this.identificationImg = identificationImg;
        }

        /**
         * Same int-with-get-prefix pattern as getIsLinked; the accessor name is getIsHasTrailer,
         * not isHasTrailer.
         */
        public int getIsHasTrailer() {
            return isHasTrailer;
        }

        public void setIsHasTrailer(int isHasTrailer) {
            this.isHasTrailer = isHasTrailer;
        }

        public int getIssueDate() {
            return issueDate;
        }

        public void setIssueDate(int issueDate) {
            this.issueDate = issueDate;
        }

        public int getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(int legalPerson) {
            this.legalPerson = legalPerson;
        }

        public int getLicenseNumber() {
            return licenseNumber;
        }

        public void setLicenseNumber(int licenseNumber) {
            this.licenseNumber = licenseNumber;
        }

        public int getLinkMan() {
            return linkMan;
        }

        public void setLinkMan(int linkMan) {
            this.linkMan = linkMan;
        }

        /**
         * Returns the stored int as is; like every getter here it makes no copy and does no
         * conversion.
         */
        public int getPassword() {
            return password;
        }

        public void setPassword(int password) {
            this.password = password;
        }

        public int getRoadPermitNumber() {
            return roadPermitNumber;
        }

        public void setRoadPermitNumber(int roadPermitNumber) {
            this.roadPermitNumber = roadPermitNumber;
        }

        public int getRoadPermitNumberImg() {
            return roadPermitNumberImg;
        }

        public void setRoadPermitNumberImg(int roadPermitNumberImg) {
            this.roadPermitNumberImg = roadPermitNumberImg;
        }

        public int getRoadTransportCertificateDate() {
            return roadTransportCertificateDate;
        }

        public void setRoadTransportCertificateDate(int roadTransportCertificateDate) {
            this.roadTransportCertificateDate = roadTransportCertificateDate;
        }

        public int getSelfRespect() {
            return selfRespect;
        }

        public void setSelfRespect(int selfRespect) {
            this.selfRespect = selfRespect;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getStateImg() {
            return stateImg;
        }

        public void setStateImg(int stateImg) {
            this.stateImg = stateImg;
        }

        public int getTrailerNum() {
            return trailerNum;
        }

        public void setTrailerNum(int trailerNum) {
            this.trailerNum = trailerNum;
        }

        public int getTrailerRoadTransport() {
            return trailerRoadTransport;
        }

        public void setTrailerRoadTransport(int trailerRoadTransport) {
            this.trailerRoadTransport = trailerRoadTransport;
        }

        public int getTrailerRoadTransportCertificateImg() {
            return trailerRoadTransportCertificateImg;
        }

        public void setTrailerRoadTransportCertificateImg(int trailerRoadTransportCertificateImg) {
            this.trailerRoadTransportCertificateImg = trailerRoadTransportCertificateImg;
        }

        public int getTrailerVehicleLicenseDeputyPageImg() {
            return trailerVehicleLicenseDeputyPageImg;
        }

        public void setTrailerVehicleLicenseDeputyPageImg(int trailerVehicleLicenseDeputyPageImg) {
            this.trailerVehicleLicenseDeputyPageImg = trailerVehicleLicenseDeputyPageImg;
        }

        public int getVehicleEnergyType() {
            return vehicleEnergyType;
        }

        public void setVehicleEnergyType(int vehicleEnergyType) {
            this.vehicleEnergyType = vehicleEnergyType;
        }

        public int getVehicleLicense() {
            return vehicleLicense;
        }

        public void setVehicleLicense(int vehicleLicense) {
            this.vehicleLicense = vehicleLicense;
        }

        public int getVehicleLicenseDeputyPageImg() {
            return vehicleLicenseDeputyPageImg;
        }

        public void setVehicleLicenseDeputyPageImg(int vehicleLicenseDeputyPageImg) {
            this.vehicleLicenseDeputyPageImg = vehicleLicenseDeputyPageImg;
        }

        public int getVehicleLicenseDueDate() {
            return vehicleLicenseDueDate;
        }

        public void setVehicleLicenseDueDate(int vehicleLicenseDueDate) {
            this.vehicleLicenseDueDate = vehicleLicenseDueDate;
        }

        public int getVehicleLicenseImg() {
            return vehicleLicenseImg;
        }

        public void setVehicleLicenseImg(int vehicleLicenseImg) {
            this.vehicleLicenseImg = vehicleLicenseImg;
        }

        public int getWorkLicense() {
            return workLicense;
        }

        public void setWorkLicense(int workLicense) {
            this.workLicense = workLicense;
        }

        public int getWorkLicenseDueDate() {
            return workLicenseDueDate;
        }

        /**
         * Final setter; like the rest it simply overwrites the one field, leaving every other
         * field untouched.
         */
        public void setWorkLicenseDueDate(int workLicenseDueDate) {
            this.workLicenseDueDate = workLicenseDueDate;
        }
    }
}
