/*
 * Holds one record entry with a title, content and a creation time stored as a Long.
 */
package com.quasanex.app.huov7.olduser_recurrence.model

data class RecurrenceGetRecordBean(var id: Int = 0,
                                   var title: String = "",
                                   var content: String = "",
                                   var create_time: Long = 0)
