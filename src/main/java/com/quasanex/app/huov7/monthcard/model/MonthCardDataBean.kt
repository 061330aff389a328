/*
 * Holds a count, a receive flag and a list of month cards.
 */
package com.quasanex.app.huov7.monthcard.model

data class MonthCardDataBean(
    var count: Int = 0,
    var isReceive: Int = 0,
    var list: ArrayList<MonthCardBean> = arrayListOf()
)
