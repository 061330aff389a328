/*
 * Plain holder for one game's coupon-snatching data, pairing its game details with its list of
 * coupons, every field defaulting to empty or zero.
 */
package com.quasanex.app.huov7.coupon.model

data class SnatchCouponDataBean(
    var gameId: Int = 0,
    var gameName: String = "",
    var icon: String = "",
    var gameClassifyList: ArrayList<String> = arrayListOf(),
    var size: String = "",
    var isRelease: Int = 0,
    var platformIssueTime: Long = 0,
    var playerCount: Int = 0,
    var couponList: ArrayList<SnatchCouponBean> = arrayListOf()
)
