package com.quasanex.app.huov7.coupon.model

/** One coupon of the coupon centre; startTime is in seconds. */
data class SnatchCouponBean(
    var status: Int = 0,
    var isRemind: Boolean = false,
    var gameId: Int = 0,
    var gameName: String = "",
    var activityCouponId: Long = 0,
    var startTime: Long = 0,
    var amount: String = "",
    var couponId: Long = 0,
    var couponBatchCode: String = ""
)
