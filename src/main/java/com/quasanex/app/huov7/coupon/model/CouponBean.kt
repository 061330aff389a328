/*
 * Holds one coupon record: the game it applies to, the amount and threshold amount, creation,
 * validity and expiry times, and release and used flags, with from defaulting to 3.
 */
package com.quasanex.app.huov7.coupon.model

data class CouponBean(
        var couponType: Int,
        var gameId: Long,
        var gameName: String,
        var validStartTime: Long,
        var expiredTime: Long,
        var createTime: Long,
        var amount: Int,
        var withAmount: Int,
        var couponName: String,
        var isRelease: Int,
        var platformIssueTime: Long,
        var bgColor: String,
        var type: Int,
        var from: Int=3,
        var isUsed: Int
)
