package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.util.List;

public class ApplyBean {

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

            private String acceptCode;
            private String collection;
            private String driverImg;
            private String linkMan;
            private String name;
            private String partyCode;
            private String phone;

            public String getAcceptCode() {
                return acceptCode;
            }

            public String getCollection() {
                return collection;
            }

            public String getDriverImg() {
                return driverImg;
            }

            public String getLinkMan() {
                return linkMan;
            }

            public String getName() {
                return name;
            }

            public String getPartyCode() {
                return partyCode;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
