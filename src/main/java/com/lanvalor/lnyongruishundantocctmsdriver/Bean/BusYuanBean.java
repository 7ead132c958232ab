package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.io.Serializable;
import java.util.List;

public class BusYuanBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean implements Serializable {

            private String code;
            private String content;
            private String departure;
            private String departureCode;
            private String destination;
            private String destinationCode;
            private String headImg;
            private String through;
            private String throughCode;

            public String getCode() {
                return code;
            }

            public String getContent() {
                return content;
            }

            public String getDeparture() {
                return departure;
            }

            public String getDepartureCode() {
                return departureCode;
            }

            public String getDestination() {
                return destination;
            }

            public String getDestinationCode() {
                return destinationCode;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getThrough() {
                return through;
            }

            public String getThroughCode() {
                return throughCode;
            }
        }
    }
}
