package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.util.List;

public class WayDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String abnormalFeedback;
        private int abnormalFrom;
        private List<String> abnormalImageList;
        private String abnormalRemark;
        private String abnormalTypeName;
        private String address;
        private String gmtCreated;
        private String handleIdea;
        private int isHandle;
        private String orderCode;
        private int satisfy;
        private String shipmentName;
        private String shipmentPhone;

        public String getAbnormalFeedback() {
            return abnormalFeedback;
        }

        public int getAbnormalFrom() {
            return abnormalFrom;
        }

        public List<String> getAbnormalImageList() {
            return abnormalImageList;
        }

        public String getAbnormalRemark() {
            return abnormalRemark;
        }

        public String getAbnormalTypeName() {
            return abnormalTypeName;
        }

        public String getAddress() {
            return address;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public String getHandleIdea() {
            return handleIdea;
        }

        public int getIsHandle() {
            return isHandle;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public int getSatisfy() {
            return satisfy;
        }

        public String getShipmentName() {
            return shipmentName;
        }

        public String getShipmentPhone() {
            return shipmentPhone;
        }
    }
}
