package com.quasanex.app.huov7.coupon.model

/** The numbers of available and unavailable coupons, for the tab titles of my coupons. */
data class CouponCountEvent(var availableCount: Int, var unavailableCount: Int)
