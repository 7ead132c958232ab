package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.util.List;

public class BusJoinBean {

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
            private String code;
            private String headImg;
            private String licenseNumber;
            private String name;
            private int status;
            private String vehicleClassificationName;
            private String vehicleLoadStatusName;
            private String vehicleLoadWeightName;

            public float getAvgBasicGrade() {
                return avgBasicGrade;
            }

            public String getCode() {
                return code;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getLicenseNumber() {
                return licenseNumber;
            }

            public String getName() {
                return name;
            }

            public int getStatus() {
                return status;
            }

            public String getVehicleClassificationName() {
                return vehicleClassificationName;
            }

            public String getVehicleLoadStatusName() {
                return vehicleLoadStatusName;
            }

            public String getVehicleLoadWeightName() {
                return vehicleLoadWeightName;
            }
        }
    }
}
