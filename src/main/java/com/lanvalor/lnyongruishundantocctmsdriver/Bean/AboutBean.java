package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

public class AboutBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String copyrightName;
        private String driverAppName;
        private String driverLogoPath;
        private String mobilePhone;
        private String ownerName;
        private String wwwUrl;

        public String getCopyrightName() {
            return copyrightName;
        }

        public String getDriverAppName() {
            return driverAppName;
        }

        public String getDriverLogoPath() {
            return driverLogoPath;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getWwwUrl() {
            return wwwUrl;
        }
    }
}
