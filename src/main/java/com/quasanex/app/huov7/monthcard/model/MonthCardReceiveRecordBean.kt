/*
 * One receive record: the time in epoch seconds, and an amount shown with a leading plus sign.
 */
package com.quasanex.app.huov7.monthcard.model

data class MonthCardReceiveRecordBean(
    var mid: Int,
    var receive_time: Long,
    var type: Int,
    var amount: Int
)
