package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.util.List;

public class AllAddressBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ProvinceModel> records;

        public List<ProvinceModel> getRecords() {
            return records;
        }
    }
}
