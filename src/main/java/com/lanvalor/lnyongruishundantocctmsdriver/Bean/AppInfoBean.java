package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

public class AppInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String content;
        private int forceUpdate;
        private String link;
        private int openUpdate;
        private String version;

        public String getContent() {
            return content;
        }

        public int getForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(int forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public String getLink() {
            return link;
        }

        public int getOpenUpdate() {
            return openUpdate;
        }

        public void setOpenUpdate(int openUpdate) {
            this.openUpdate = openUpdate;
        }

        public String getVersion() {
            return version;
        }
    }
}
