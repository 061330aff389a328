/*
 * Holds one game entry's identity, player count, online time, classification tags and list of
 * WelfareCouponBean coupons.
 */
package com.quasanex.app.huov7.model

data class NewGameAssistDataBean(
        var id: Int,
        var name: String,
        var icon: String,
        var playerCount: Int,
        var score: String,
        var gameOnlineTime: Long,
        var gameClassifyList: List<String>,
        var couponList:List<WelfareCouponBean>
)
