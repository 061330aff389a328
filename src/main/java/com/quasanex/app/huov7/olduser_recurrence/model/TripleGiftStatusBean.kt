/*
 * Pairs an integer type with an integer status, both zero unless given at construction.
 */
package com.quasanex.app.huov7.olduser_recurrence.model

data class TripleGiftStatusBean(
        var type: Int = 0,
        var status: Int = 0
)
