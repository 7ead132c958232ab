package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.util.List;

public class OtherBean {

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

            private String extraFeeAmount;
            private String extraFeeName;
            private String extraFeeRemark;
            private int extraPayType;

            public String getExtraFeeAmount() {
                return extraFeeAmount;
            }

            public String getExtraFeeName() {
                return extraFeeName;
            }

            public String getExtraFeeRemark() {
                return extraFeeRemark;
            }

            public int getExtraPayType() {
                return extraPayType;
            }
        }
    }
}
