package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.util.List;

public class PingJiaBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private float addressGrade;
        private String commentContent;
        private List<String> imageUrlList;
        private float loadGrade;
        private float lossGrade;
        private float multipleGrade;
        private float safetyGrade;
        private float satisfactionGrade;
        private float serviceGrade;
        private float shipmentGrade;
        private float speedGrade;
        private float timeGrade;
        private float truthGrade;

        public float getAddressGrade() {
            return addressGrade;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public List<String> getImageUrlList() {
            return imageUrlList;
        }

        public float getLoadGrade() {
            return loadGrade;
        }

        public float getLossGrade() {
            return lossGrade;
        }

        public float getMultipleGrade() {
            return multipleGrade;
        }

        public float getSafetyGrade() {
            return safetyGrade;
        }

        public float getSatisfactionGrade() {
            return satisfactionGrade;
        }

        public float getServiceGrade() {
            return serviceGrade;
        }

        public float getShipmentGrade() {
            return shipmentGrade;
        }

        public float getSpeedGrade() {
            return speedGrade;
        }

        public float getTimeGrade() {
            return timeGrade;
        }

        public float getTruthGrade() {
            return truthGrade;
        }
    }
}
