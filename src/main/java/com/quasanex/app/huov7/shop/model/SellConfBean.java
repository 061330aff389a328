package com.quasanex.app.huov7.shop.model;

/** Reply of deal/account/unlogin_sellconf: the trading settings the buy hint is shown with. */
public class SellConfBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** The settings; the buy hint reads none of their fields. */
    public static class DataBean {
    }
}
