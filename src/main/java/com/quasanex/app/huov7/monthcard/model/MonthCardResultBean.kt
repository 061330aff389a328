package com.quasanex.app.huov7.monthcard.model

/** Reply of monthlyCard/list. */
data class MonthCardResultBean(
    var code: Int = 0,
    var msg: String? = null,
    var data: MonthCardDataBean = MonthCardDataBean()
)
