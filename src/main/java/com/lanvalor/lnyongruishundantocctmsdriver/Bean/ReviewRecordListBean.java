package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

public class ReviewRecordListBean {

    private String applyRoleName;
    private int applyStatus;
    private String gmtCreated;
    private String remark;

    public String getApplyRoleName() {
        return applyRoleName;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public String getGmtCreated() {
        return gmtCreated;
    }

    public String getRemark() {
        return remark;
    }
}
