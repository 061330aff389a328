/*
 * Event carrying one Long countdown value, which is zero unless set at construction.
 */
package com.quasanex.app.huov7.olduser_recurrence.model

data class UpdateNextGiftCountDownEvent(
        var countDownTime: Long = 0
)
