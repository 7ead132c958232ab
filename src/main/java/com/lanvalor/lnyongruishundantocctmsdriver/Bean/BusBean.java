package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.util.List;

public class BusBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String bindStatusName;
            private String code;
            private String driverName;
            private String driverPhone;
            private int isFreeze;
            private String licenseNumber;
            private String qrCode;

            public String getBindStatusName() {
                return bindStatusName;
            }

            public String getCode() {
                return code;
            }

            public String getDriverName() {
                return driverName;
            }

            public String getDriverPhone() {
                return driverPhone;
            }

            public int getIsFreeze() {
                return isFreeze;
            }

            public String getLicenseNumber() {
                return licenseNumber;
            }

            public String getQrCode() {
                return qrCode;
            }
        }
    }
}
