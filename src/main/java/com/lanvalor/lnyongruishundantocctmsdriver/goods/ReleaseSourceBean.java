package com.lanvalor.lnyongruishundantocctmsdriver.goods;

public class ReleaseSourceBean {

    private String coalBigType;
    private String coalBigTypeName;
    private String coalType;
    private String coalTypeName;

    public void setCoalBigType(String coalBigType) {
        this.coalBigType = coalBigType;
    }

    public void setCoalBigTypeName(String coalBigTypeName) {
        this.coalBigTypeName = coalBigTypeName;
    }

    public void setCoalType(String coalType) {
        this.coalType = coalType;
    }

    public void setCoalTypeName(String coalTypeName) {
        this.coalTypeName = coalTypeName;
    }
}
