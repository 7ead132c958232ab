package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.util.List;

public class province {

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

            private boolean iccheck;
            private String provinceCode;
            private String provinceName;

            public boolean isIccheck() {
                return iccheck;
            }

            public void setIccheck(boolean iccheck) {
                this.iccheck = iccheck;
            }

            public String getProvinceCode() {
                return provinceCode;
            }

            public String getProvinceName() {
                return provinceName;
            }
        }
    }
}
