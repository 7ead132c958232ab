package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.util.List;

public class DriverAdminBean {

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

            private String code;
            private String partyCode;
            private String name;
            private String phone;
            private int isFreeze;
            private String vehicleCode;
            private String licenseNumber;

            public String getCode() {
                return code;
            }

            public String getPartyCode() {
                return partyCode;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public int getIsFreeze() {
                return isFreeze;
            }

            public String getVehicleCode() {
                return vehicleCode;
            }

            public String getLicenseNumber() {
                return licenseNumber;
            }
        }
    }
}
