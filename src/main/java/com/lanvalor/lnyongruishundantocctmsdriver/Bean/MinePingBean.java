package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.util.List;

public class MinePingBean {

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

            private float avgBasicGrade;
            private float avgShipBasicGrade;
            private String code;
            private String commentContent;
            private String gmtCreated;
            private List<String> imageUrlList;
            private String orderCode;
            private String orderDetailNumber;
            private float shipmentGrade;
            private String shipperHeadImg;
            private String shipperName;

            public float getAvgBasicGrade() {
                return avgBasicGrade;
            }

            public float getAvgShipBasicGrade() {
                return avgShipBasicGrade;
            }

            public String getCode() {
                return code;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public String getGmtCreated() {
                return gmtCreated;
            }

            public List<String> getImageUrlList() {
                return imageUrlList;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public String getOrderDetailNumber() {
                return orderDetailNumber;
            }

            public float getShipmentGrade() {
                return shipmentGrade;
            }

            public String getShipperHeadImg() {
                return shipperHeadImg;
            }

            public String getShipperName() {
                return shipperName;
            }
        }
    }
}
