package com.quasanex.app.huov7.coupon.model

/** Reply of game/coupon/list: the user's coupons. */
data class CouponResultBean(
    var code: Int = 0,
    var msg: String? = null,
    var data: ArrayList<CouponBean>? = null
)
