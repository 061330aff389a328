/*
 * Holds three integer values for a user, each defaulting to zero when not given.
 */
package com.quasanex.app.huov7.olduser_recurrence.model

data class RecurrenceUserBean(
        var isReturnUser: Int = 0,
        var isOpen: Int = 0,
        var isShowPopup: Int = 0
)
