/*
 * Holds the reply's numeric code and its coupon list from the data field; both have getters only,
 * so their values come from parsing the reply.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** Reply of game/coupon/list: the game's coupons. */
public class WelfareCouponResultBean {
    private int code;
    private List<WelfareCouponBean> data;

    public int getCode() {
        return code;
    }

    public List<WelfareCouponBean> getData() {
        return data;
    }
}
