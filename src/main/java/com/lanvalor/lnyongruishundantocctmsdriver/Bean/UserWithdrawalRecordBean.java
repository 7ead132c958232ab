package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.util.List;

public class UserWithdrawalRecordBean {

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

            private String code;
            private String errorDesc;
            private String gmtCreated;
            private String memo;
            private String status;
            private String totalAmount;

            public String getCode() {
                return code;
            }

            public String getErrorDesc() {
                return errorDesc;
            }

            public String getGmtCreated() {
                return gmtCreated;
            }

            public String getMemo() {
                return memo;
            }

            public String getStatus() {
                return status;
            }

            public String getTotalAmount() {
                return totalAmount;
            }
        }
    }
}
