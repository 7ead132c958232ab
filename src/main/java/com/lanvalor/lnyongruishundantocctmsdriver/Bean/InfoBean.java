package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.util.List;

public class InfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int authStatus;
        private String businessLicenseImg;
        private String businessLicenseNumber;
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
        private String isShare;
        private String issuingOrganizations;
        private String legalPerson;
        private String linkMan;
        private String name;
        private List<String> overDueType;
        private String phone;
        private String provinceCode;
        private String provinceName;
        private String remark;
        private String roadPermitNumber;
        private String roadPermitNumberImg;
        private String safeDutyInsureImg;
        private String shareRatio;
        private String vehicleClass;
        private String vehicleClassificationCode;
        private String vehicleClassificationName;
        private String vehicleEnergyTypeName;
        private String vehicleLicenseColorName;
        private VehicleVOBean vehicleVO;
        private String workCompany;
        private String workLicense;
        private String workLicenseDueDate;
        private String workLicenseImg;

        public int getAuthStatus() {
            return authStatus;
        }

        public String getBusinessLicenseImg() {
            return businessLicenseImg;
        }

        public String getBusinessLicenseNumber() {
            return businessLicenseNumber;
        }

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

        public String getIsShare() {
            return isShare;
        }

        public String getIssuingOrganizations() {
            return issuingOrganizations;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public String getLinkMan() {
            return linkMan;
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

        public String getRemark() {
            return remark;
        }

        public String getRoadPermitNumber() {
            return roadPermitNumber;
        }

        public String getRoadPermitNumberImg() {
            return roadPermitNumberImg;
        }

        public String getSafeDutyInsureImg() {
            return safeDutyInsureImg;
        }

        public String getShareRatio() {
            return shareRatio;
        }

        public String getVehicleClass() {
            return vehicleClass;
        }

        public String getVehicleClassificationCode() {
            return vehicleClassificationCode;
        }

        public String getVehicleClassificationName() {
            return vehicleClassificationName;
        }

        public String getVehicleEnergyTypeName() {
            return vehicleEnergyTypeName;
        }

        public String getVehicleLicenseColorName() {
            return vehicleLicenseColorName;
        }

        public VehicleVOBean getVehicleVO() {
            return vehicleVO;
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

        public static class VehicleVOBean {

            private String brand;
            private String code;
            private String depenDealImg;
            private String height;
            private int isHasTrailer;
            private int isLinked;
            private String issueDate;
            private String issuingOrganizations;
            private String length;
            private String licenseNumber;
            private String loadWeight;
            private String owner;
            private String realOwner;
            private String realOwnerPhone;
            private String registerDate;
            private String roadPermitNumber;
            private String roadPermitNumberImg;
            private String roadTransportCertificateDate;
            private String roadTransportCertificateImg;
            private String roadTransportCertificateNumber;
            private String selfRespect;
            private String stateImg;
            private String totalWeight;
            private String trailerLoadWeight;
            private String trailerNum;
            private String trailerRoadTransport;
            private String trailerRoadTransportCertificateImg;
            private String trailerTotalWeight;
            private String trailerVehicleImg;
            private String trailerVehicleLicenseDeputyPageImg;
            private String trailerVehicleLicenseImg;
            private String useCharacter;
            private String vehicleEnergyType;
            private String vehicleImg;
            private String vehicleLicense;
            private String vehicleLicenseColor;
            private String vehicleLicenseDeputyPageImg;
            private String vehicleLicenseDueDate;
            private String vehicleLicenseImg;
            private String vin;
            private String width;

            public String getBrand() {
                return brand;
            }

            public String getCode() {
                return code;
            }

            public String getDepenDealImg() {
                return depenDealImg;
            }

            public String getHeight() {
                return height;
            }

            public int getIsHasTrailer() {
                return isHasTrailer;
            }

            public int getIsLinked() {
                return isLinked;
            }

            public String getIssueDate() {
                return issueDate;
            }

            public String getIssuingOrganizations() {
                return issuingOrganizations;
            }

            public String getLength() {
                return length;
            }

            public String getLicenseNumber() {
                return licenseNumber;
            }

            public String getLoadWeight() {
                return loadWeight;
            }

            public String getOwner() {
                return owner;
            }

            public String getRealOwner() {
                return realOwner;
            }

            public String getRealOwnerPhone() {
                return realOwnerPhone;
            }

            public String getRegisterDate() {
                return registerDate;
            }

            public String getRoadPermitNumber() {
                return roadPermitNumber;
            }

            public String getRoadPermitNumberImg() {
                return roadPermitNumberImg;
            }

            public String getRoadTransportCertificateDate() {
                return roadTransportCertificateDate;
            }

            public String getRoadTransportCertificateImg() {
                return roadTransportCertificateImg;
            }

            public String getRoadTransportCertificateNumber() {
                return roadTransportCertificateNumber;
            }

            public String getSelfRespect() {
                return selfRespect;
            }

            public String getStateImg() {
                return stateImg;
            }

            public String getTotalWeight() {
                return totalWeight;
            }

            public String getTrailerLoadWeight() {
                return trailerLoadWeight;
            }

            public String getTrailerNum() {
                return trailerNum;
            }

            public String getTrailerRoadTransport() {
                return trailerRoadTransport;
            }

            public String getTrailerRoadTransportCertificateImg() {
                return trailerRoadTransportCertificateImg;
            }

            public String getTrailerTotalWeight() {
                return trailerTotalWeight;
            }

            public String getTrailerVehicleImg() {
                return trailerVehicleImg;
            }

            public String getTrailerVehicleLicenseDeputyPageImg() {
                return trailerVehicleLicenseDeputyPageImg;
            }

            public String getTrailerVehicleLicenseImg() {
                return trailerVehicleLicenseImg;
            }

            public String getUseCharacter() {
                return useCharacter;
            }

            public String getVehicleEnergyType() {
                return vehicleEnergyType;
            }

            public String getVehicleImg() {
                return vehicleImg;
            }

            public String getVehicleLicense() {
                return vehicleLicense;
            }

            public String getVehicleLicenseColor() {
                return vehicleLicenseColor;
            }

            public String getVehicleLicenseDeputyPageImg() {
                return vehicleLicenseDeputyPageImg;
            }

            public String getVehicleLicenseDueDate() {
                return vehicleLicenseDueDate;
            }

            public String getVehicleLicenseImg() {
                return vehicleLicenseImg;
            }

            public String getVin() {
                return vin;
            }

            public String getWidth() {
                return width;
            }
        }
    }
}
