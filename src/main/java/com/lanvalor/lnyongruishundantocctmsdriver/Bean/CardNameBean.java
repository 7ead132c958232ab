package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.util.List;

public class CardNameBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private List<DictListBean> dictList;

        public List<DictListBean> getDictList() {
            return dictList;
        }

        public static class DictListBean {

            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}
