package com.quasanex.app.huov7.monthcard.model

/** One purchase of a card: cardtype 1 week, 2 month; paytime and effectivetime in seconds. */
data class MonthCardBuyRecordBean(
    var payway: String = "",
    var price: String = "",
    var cardtype: Int = 0,
    var days: Int = 0,
    var paytime: Long = 0,
    var effectivetime: Long = 0
)
