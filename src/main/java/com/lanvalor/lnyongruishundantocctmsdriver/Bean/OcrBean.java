package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.io.Serializable;

public class OcrBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String address;
        private String bankCardNumber;
        private String bankCode;
        private String bankName;
        private String certificateNumber;
        private String cityCode;
        private String cityName;
        private String classificationCode;
        private String classificationName;
        private String companyName;
        private String countyCode;
        private String countyName;
        private String creditNum;
        private String curbWeight;
        private String dateOfIssue;
        private String expiryDate;
        private String fileNumber;
        private String gabarite;
        private String hao;
        private String identificationNumber;
        private String identity;
        private String loadCapacity;
        private String name;
        private String owner;
        private String plateNumber;
        private String provinceCode;
        private String provinceName;
        private String registrationDate;
        private String totalMass;
        private String useNature;
        private String validDate;
        private String validStartDate;
        private String vehicleClass;
        private String vehicleClassName;
        private String vehicleLicenseColor;
        private String vehicleLicenseColorName;
        private String youxiaoqixian;
        private String zhenghao;

        public String getAddress() {
            return address;
        }

        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCertificateNumber() {
            return certificateNumber;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getClassificationCode() {
            return classificationCode;
        }

        public String getClassificationName() {
            return classificationName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public String getCountyName() {
            return countyName;
        }

        public String getCreditNum() {
            return creditNum;
        }

        public String getCurbWeight() {
            return curbWeight;
        }

        public String getDateOfIssue() {
            return dateOfIssue;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public String getFileNumber() {
            return fileNumber;
        }

        public String getGabarite() {
            return gabarite;
        }

        public String getHao() {
            return hao;
        }

        public String getIdentificationNumber() {
            return identificationNumber;
        }

        public String getIdentity() {
            return identity;
        }

        public String getLoadCapacity() {
            return loadCapacity;
        }

        public String getName() {
            return name;
        }

        public String getOwner() {
            return owner;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getRegistrationDate() {
            return registrationDate;
        }

        public String getTotalMass() {
            return totalMass;
        }

        public String getUseNature() {
            return useNature;
        }

        public String getValidDate() {
            return validDate;
        }

        public String getValidStartDate() {
            return validStartDate;
        }

        public String getVehicleClass() {
            return vehicleClass;
        }

        public String getVehicleClassName() {
            return vehicleClassName;
        }

        public String getVehicleLicenseColor() {
            return vehicleLicenseColor;
        }

        public String getVehicleLicenseColorName() {
            return vehicleLicenseColorName;
        }

        public String getYouxiaoqixian() {
            return youxiaoqixian;
        }

        public String getZhenghao() {
            return zhenghao;
        }
    }
}
