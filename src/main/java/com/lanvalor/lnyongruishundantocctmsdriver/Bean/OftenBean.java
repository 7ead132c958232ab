package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.util.List;

public class OftenBean {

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

            private String consigneeAddress;
            private String consigneeCountyCode;
            private String consignorAddress;
            private String consignorCountyCode;
            private String orderCount;

            public String getConsigneeAddress() {
                return consigneeAddress;
            }

            public String getConsigneeCountyCode() {
                return consigneeCountyCode;
            }

            public String getConsignorAddress() {
                return consignorAddress;
            }

            public String getConsignorCountyCode() {
                return consignorCountyCode;
            }

            public String getOrderCount() {
                return orderCount;
            }
        }
    }
}
