/*
 * Holds five integer fields for one task record, each defaulting to zero.
 */
package com.quasanex.app.huov7.olduser_recurrence.model

data class RecurrenceTaskBean(
        var id: Int = 0,
        var completion: Int = 0,
        var type: Int = 0,
        var status: Int = 0,
        var nextTask: Int = 0
)
