/*
 * Holds a gift's exchange code and its remaining valid time, which default to empty and zero.
 */
package com.quasanex.app.huov7.olduser_recurrence.model

data class GetTripleGiftResultBean(
        //兑换码
        var exchangeCode:String = "",
        //三倍卡类型礼包有效时间-更新时间
        var giftBagTimeRemaining:Long = 0L
)
