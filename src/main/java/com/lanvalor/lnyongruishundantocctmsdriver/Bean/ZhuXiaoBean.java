package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.util.List;

public class ZhuXiaoBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String result;

        public String getName() {
            return name;
        }

        public String getResult() {
            return result;
        }
    }
}
