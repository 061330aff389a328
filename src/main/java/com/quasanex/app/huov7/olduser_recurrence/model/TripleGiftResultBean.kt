/*
 * Result holding a status, a code string and two lists, all zero or empty by default.
 */
package com.quasanex.app.huov7.olduser_recurrence.model

data class TripleGiftResultBean(
        var status: Int = 0,
        var exchangeCode: String = "",
        var gameList: ArrayList<RechargeCard648> = ArrayList(),
        var welfareList: ArrayList<String> = ArrayList()
)
