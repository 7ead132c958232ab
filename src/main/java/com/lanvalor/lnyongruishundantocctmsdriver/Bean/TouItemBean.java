package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.util.List;

public class TouItemBean {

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

            private String address;
            private String gmtCreated;
            private String isHandle;
            private String orderDetailCode;
            private String shipmentName;
            private String shipmentPhone;

            public String getAddress() {
                return address;
            }

            public String getGmtCreated() {
                return gmtCreated;
            }

            public String getIsHandle() {
                return isHandle;
            }

            public String getOrderDetailCode() {
                return orderDetailCode;
            }

            public String getShipmentName() {
                return shipmentName;
            }

            public String getShipmentPhone() {
                return shipmentPhone;
            }
        }
    }
}
