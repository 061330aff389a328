/*
 * Describes one coupon with counts, amount, batch code and condition; all fields have defaults,
 * allowing a no-argument constructor.
 */
package com.quasanex.app.huov7.model

data class WelfareCouponBean(
        var couponId: Long=0,//代金券id
        var activityId: Long=0,
        var totalNum:Int=0,//总数量
        var remainNum:Int=0,//剩余数量
        var amount:Int=0,//减免金额
        var couponBatchCode:String="",//优惠券批次号
        var conditionDescription:String="",//使用条件
        var isTook:Boolean=true
)
