/*
 * Wraps a list of record entries together with a lastId value.
 */
package com.quasanex.app.huov7.olduser_recurrence.model

data class RecurrenceGetRecordResultBean(var lastId: Long = 0,
                                         var list: ArrayList<RecurrenceGetRecordBean> = ArrayList())
