package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

public class HuoYuanBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String coalName;
        private String coalNumber;
        private String coalPrice;
        private String coalTypeName;
        private String coalUnit;
        private String coalUnitName;
        private String consigneeAddress;
        private String consigneeDetailAddress;
        private String consigneeLatitude;
        private String consigneeLongitude;
        private String distance;
        private String industryCode;
        private String industryName;
        private String infoFee;
        private String insuranceFee;
        private String isQuote;
        private String isTrunkName;
        private String lastLoadingTime;
        private String lastUnloadingTime;
        private String lastWeight;
        private String limitWastageAmount;
        private String limitWastageTypeName;
        private String loadingQr;
        private String mainOrderNumber;
        private String notReceivedCount;
        private String price;
        private String pushVehicleUse;
        private String qrCodeOnOff;
        private String shipperAddress;
        private String shipperDetailAddress;
        private String shipperLatitude;
        private String shipperLongitude;
        private String shipperName;
        private String shipperPhone;
        private String unloadingQr;
        private String weight;

        public String getCoalName() {
            return coalName;
        }

        public String getCoalNumber() {
            return coalNumber;
        }

        public String getCoalPrice() {
            return coalPrice;
        }

        public String getCoalTypeName() {
            return coalTypeName;
        }

        public String getCoalUnit() {
            return coalUnit;
        }

        public String getCoalUnitName() {
            return coalUnitName;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public String getConsigneeDetailAddress() {
            return consigneeDetailAddress;
        }

        public String getConsigneeLatitude() {
            return consigneeLatitude;
        }

        public String getConsigneeLongitude() {
            return consigneeLongitude;
        }

        public String getDistance() {
            return distance;
        }

        public String getIndustryCode() {
            return industryCode;
        }

        public String getIndustryName() {
            return industryName;
        }

        public String getInfoFee() {
            return infoFee;
        }

        public String getInsuranceFee() {
            return insuranceFee;
        }

        public String getIsQuote() {
            return isQuote;
        }

        public String getIsTrunkName() {
            return isTrunkName;
        }

        public String getLastLoadingTime() {
            return lastLoadingTime;
        }

        public String getLastUnloadingTime() {
            return lastUnloadingTime;
        }

        public String getLastWeight() {
            return lastWeight;
        }

        public String getLimitWastageAmount() {
            return limitWastageAmount;
        }

        public String getLimitWastageTypeName() {
            return limitWastageTypeName;
        }

        public String getLoadingQr() {
            return loadingQr;
        }

        public String getMainOrderNumber() {
            return mainOrderNumber;
        }

        public String getNotReceivedCount() {
            return notReceivedCount;
        }

        public String getPrice() {
            return price;
        }

        public String getPushVehicleUse() {
            return pushVehicleUse;
        }

        public String getQrCodeOnOff() {
            return qrCodeOnOff;
        }

        public String getShipperAddress() {
            return shipperAddress;
        }

        public String getShipperDetailAddress() {
            return shipperDetailAddress;
        }

        public String getShipperLatitude() {
            return shipperLatitude;
        }

        public String getShipperLongitude() {
            return shipperLongitude;
        }

        public String getShipperName() {
            return shipperName;
        }

        public String getShipperPhone() {
            return shipperPhone;
        }

        public String getUnloadingQr() {
            return unloadingQr;
        }

        public String getWeight() {
            return weight;
        }
    }
}
