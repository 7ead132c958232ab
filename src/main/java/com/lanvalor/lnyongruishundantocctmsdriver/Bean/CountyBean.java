package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.util.List;

public class CountyBean {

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

            private String countyCode;
            private String countyName;
            private boolean iccheck;

            public String getCountyCode() {
                return countyCode;
            }

            public String getCountyName() {
                return countyName;
            }

            public boolean isIccheck() {
                return iccheck;
            }

            public void setIccheck(boolean iccheck) {
                this.iccheck = iccheck;
            }
        }
    }
}
