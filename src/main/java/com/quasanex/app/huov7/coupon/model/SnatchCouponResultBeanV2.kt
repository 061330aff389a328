package com.quasanex.app.huov7.coupon.model

/** Reply of coupon/couponCenterListV2: the games of the coupon centre, each with its coupons. */
data class SnatchCouponResultBeanV2(
    var code: Int = 0,
    var msg: String? = null,
    var data: ArrayList<SnatchCouponDataBean>? = null
)
