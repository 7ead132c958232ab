package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.util.List;

public class OrderBean {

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

            private String branchName;
            private int coalNumber;
            private String coalTypeName;
            private String coalUnitName;
            private String code;
            private String consigneeAddress;
            private int isQuote;
            private String isTrunkName;
            private String lastWeight;
            private String mainOrderNumber;
            private String notReceivedCount;
            private String price;
            private String pushTarget;
            private String pushVehicleUse;
            private String shipperAddress;
            private String shipperName;
            private String shipperPhone;

            public String getBranchName() {
                return branchName;
            }

            public int getCoalNumber() {
                return coalNumber;
            }

            public String getCoalTypeName() {
                return coalTypeName;
            }

            public String getCoalUnitName() {
                return coalUnitName;
            }

            public String getCode() {
                return code;
            }

            public String getConsigneeAddress() {
                return consigneeAddress;
            }

            public int getIsQuote() {
                return isQuote;
            }

            public String getIsTrunkName() {
                return isTrunkName;
            }

            public String getLastWeight() {
                return lastWeight;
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

            public String getPushTarget() {
                return pushTarget;
            }

            public String getPushVehicleUse() {
                return pushVehicleUse;
            }

            public String getShipperAddress() {
                return shipperAddress;
            }

            public String getShipperName() {
                return shipperName;
            }

            public String getShipperPhone() {
                return shipperPhone;
            }
        }
    }
}
