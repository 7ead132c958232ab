package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

public class UserInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String amapSid;
        private String amapTid;
        private String amapTrid;
        private int authStatus;
        private String balance;
        private String bankCardNum;
        private String code;
        private String driverQrCode;
        private String driverType;
        private String elecSignType;
        private String headImg;
        private String isOpenVehicleQrcode;
        private String isTax;
        private int merchSign;
        private int merchSignType;
        private String name;
        private String oilCard;
        private String phone;
        private String zhaoyouService;

        public String getAmapSid() {
            return amapSid;
        }

        public String getAmapTid() {
            return amapTid;
        }

        public String getAmapTrid() {
            return amapTrid;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public String getBalance() {
            return balance;
        }

        public String getBankCardNum() {
            return bankCardNum;
        }

        public String getCode() {
            return code;
        }

        public String getDriverQrCode() {
            return driverQrCode;
        }

        public String getDriverType() {
            return driverType;
        }

        public String getElecSignType() {
            return elecSignType;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getIsOpenVehicleQrcode() {
            return isOpenVehicleQrcode;
        }

        public String getIsTax() {
            return isTax;
        }

        public int getMerchSign() {
            return merchSign;
        }

        public int getMerchSignType() {
            return merchSignType;
        }

        public String getName() {
            return name;
        }

        public String getOilCard() {
            return oilCard;
        }

        public String getPhone() {
            return phone;
        }

        public String getZhaoyouService() {
            return zhaoyouService;
        }
    }
}
