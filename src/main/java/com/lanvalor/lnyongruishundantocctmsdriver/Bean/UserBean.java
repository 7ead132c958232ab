package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

public class UserBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String headImg;
        private String isTax;
        private String name;
        private String phone;

        public String getHeadImg() {
            return headImg;
        }

        public String getIsTax() {
            return isTax;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
