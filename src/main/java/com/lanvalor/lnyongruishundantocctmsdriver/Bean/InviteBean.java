package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.util.List;

public class InviteBean {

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
            private String headImg;
            private String linkMan;
            private String name;
            private String phone;
            private int status;

            public String getCode() {
                return code;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getLinkMan() {
                return linkMan;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
