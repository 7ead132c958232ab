package com.lanvalor.lnyongruishundantocctmsdriver.Utils_head;

/**
 * 接口返回的状态与提示: status 为 0 表示成功, 其余为出错, msg 为服务器给出的说明
 */
public class ErrorBean {
    public int status;
    public String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
