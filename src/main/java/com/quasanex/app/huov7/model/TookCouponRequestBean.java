package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/** Request of game/coupon/took: the coupon is named by its id and batch code. */
public class TookCouponRequestBean extends BaseRequestBean {
    private long couponId;
    private String couponBatchCode;

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public String getCouponBatchCode() {
        return couponBatchCode;
    }

    public void setCouponBatchCode(String couponBatchCode) {
        this.couponBatchCode = couponBatchCode;
    }
}
