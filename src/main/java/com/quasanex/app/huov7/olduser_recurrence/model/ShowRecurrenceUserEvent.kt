/*
 * Event object carrying a single Boolean, which is false unless set at construction.
 */
package com.quasanex.app.huov7.olduser_recurrence.model

data class ShowRecurrenceUserEvent(
        var isShow: Boolean = false
)
