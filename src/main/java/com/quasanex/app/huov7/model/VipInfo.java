package com.quasanex.app.huov7.model;

/** A user's VIP state: status (0 none, 1 expired, 2 active), level, expiry in seconds. */
public class VipInfo {
    private int vipStatus;
    private int vipLevel;
    private long expireTime;
    private boolean yearVip;

    public int getVipStatus() {
        return vipStatus;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public boolean isYearVip() {
        return yearVip;
    }
}
