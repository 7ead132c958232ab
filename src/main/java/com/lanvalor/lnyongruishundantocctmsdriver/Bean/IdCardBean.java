package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.util.List;

public class IdCardBean {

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
            private String bankName;
            private String account;
            private String name;
            private String isDefault;

            public String getCode() {
                return code;
            }

            public String getBankName() {
                return bankName;
            }

            public String getAccount() {
                return account;
            }

            public String getName() {
                return name;
            }

            public String getIsDefault() {
                return isDefault;
            }
        }
    }
}
