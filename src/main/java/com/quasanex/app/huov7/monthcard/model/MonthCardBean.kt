/*
 * One card offer; every field but type is a string, defaulting to empty text.
 */
package com.quasanex.app.huov7.monthcard.model

data class MonthCardBean(
    var type: Int = 0,
    var carname: String = "",
    var totalCurrency: String = "",
    var returnPtbAmount: String = "",
    var dayCollection: String = "",
    var price: String = ""
)
