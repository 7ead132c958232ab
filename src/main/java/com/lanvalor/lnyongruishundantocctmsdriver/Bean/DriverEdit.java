package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.util.List;

public class DriverEdit {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String cityCode;
        private String cityName;
        private String countyCode;
        private String countyName;
        private String driverImg;
        private String driverLicense;
        private String driverLicenseDueDate;
        private String driverLicenseFromDate;
        private String driverLicenseImg;
        private String homeAddress;
        private String idCardDueDate;
        private String identificationBackImg;
        private String identificationImg;
        private String identificationNumber;
        private String issuingOrganizations;
        private String name;
        private List<String> overDueType;
        private String phone;
        private String provinceCode;
        private String provinceName;
        private String safeDutyInsureImg;
        private String vehicleClass;
        private String workCompany;
        private String workLicense;
        private String workLicenseDueDate;
        private String workLicenseImg;

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public String getCountyName() {
            return countyName;
        }

        public String getDriverImg() {
            return driverImg;
        }

        public String getDriverLicense() {
            return driverLicense;
        }

        public String getDriverLicenseDueDate() {
            return driverLicenseDueDate;
        }

        public String getDriverLicenseFromDate() {
            return driverLicenseFromDate;
        }

        public String getDriverLicenseImg() {
            return driverLicenseImg;
        }

        public String getHomeAddress() {
            return homeAddress;
        }

        public String getIdCardDueDate() {
            return idCardDueDate;
        }

        public String getIdentificationBackImg() {
            return identificationBackImg;
        }

        public String getIdentificationImg() {
            return identificationImg;
        }

        public String getIdentificationNumber() {
            return identificationNumber;
        }

        public String getIssuingOrganizations() {
            return issuingOrganizations;
        }

        public String getName() {
            return name;
        }

        public List<String> getOverDueType() {
            return overDueType;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getSafeDutyInsureImg() {
            return safeDutyInsureImg;
        }

        public String getVehicleClass() {
            return vehicleClass;
        }

        public String getWorkCompany() {
            return workCompany;
        }

        public String getWorkLicense() {
            return workLicense;
        }

        public String getWorkLicenseDueDate() {
            return workLicenseDueDate;
        }

        public String getWorkLicenseImg() {
            return workLicenseImg;
        }
    }
}
