package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.util.List;

public class OrderFreightIndexListBean {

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

            private String coalBigTypeName;
            private String consigneeAddress;
            private String isTrunkName;
            private double price;
            private String shipperAddress;

            public String getCoalBigTypeName() {
                return coalBigTypeName;
            }

            public String getConsigneeAddress() {
                return consigneeAddress;
            }

            public String getIsTrunkName() {
                return isTrunkName;
            }

            public double getPrice() {
                return price;
            }

            public String getShipperAddress() {
                return shipperAddress;
            }
        }
    }
}
