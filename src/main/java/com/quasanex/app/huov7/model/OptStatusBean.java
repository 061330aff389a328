package com.quasanex.app.huov7.model;

/** Reply data of status checks and operations (e.g. user/isFullVerify, game/coupon/took): a status code. */
public class OptStatusBean {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
