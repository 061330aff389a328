/*
 * Event carrying one integer type, which has no default, so every caller must supply it.
 */
package com.quasanex.app.huov7.olduser_recurrence.model

data class UpdateGiftIconEvent(
        var type: Int
)
