/*
 * Carries app event state between parts of the program: five independent boolean flags plus,
 * optionally, a JPush custom message, a JPush notification message and a PushMessageBean. Callers
 * set whichever parts apply and read them back; unset flags are false and unset messages are null.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

import java.io.Serializable;

public class EventBean implements Serializable {

    private boolean inapp; // 程序在前台
    /**
     * Set separately from inapp, so nothing stops both flags from being true or both false at
     * once.
     */
    private boolean outapp;
    private boolean order;
    private boolean push;
    private boolean login;

    public boolean isInapp() {
        return inapp;
    }

    public void setInapp(boolean inapp) {
        this.inapp = inapp;
    }

    public boolean isOutapp() {
        return outapp;
    }

    public void setOutapp(boolean outapp) {
        this.outapp = outapp;
    }

    public boolean isOrder() {
        return order;
    }

    public void setOrder(boolean order) {
        this.order = order;
    }

    public boolean isPush() {
        return push;
    }

    public void setPush(boolean push) {
        this.push = push;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public CustomMessage getCustomMessage() {
        return customMessage;
    }

    public void setCustomMessage(CustomMessage customMessage) {
        this.customMessage = customMessage;
    }

    public NotificationMessage getNotificationMessage() {
        return notificationMessage;
    }

    public void setNotificationMessage(NotificationMessage notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    public PushMessageBean getPushMessageBean() {
        return pushMessageBean;
    }

    public void setPushMessageBean(PushMessageBean pushMessageBean) {
        this.pushMessageBean = pushMessageBean;
    }

    /**
     * Package-private, so classes in the same package can read or write this and the two fields
     * below directly, bypassing the accessors; all three are null until set.
     */
    CustomMessage customMessage;
     NotificationMessage notificationMessage;



    PushMessageBean pushMessageBean;

}
