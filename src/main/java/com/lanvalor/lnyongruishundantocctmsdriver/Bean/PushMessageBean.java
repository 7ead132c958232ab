package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.io.Serializable;

public class PushMessageBean implements Serializable {

    private String content;
    private String isSystem;
    private String name;
    private String params;
    private String pushTime;
    private String type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIsSystem() {
        return isSystem;
    }

    public String getName() {
        return name;
    }

    public String getParams() {
        return params;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getType() {
        return type;
    }
}
