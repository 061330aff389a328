/*
 * Request bean that extends BaseRequestBean and adds one integer type, zero by default.
 */
package com.quasanex.app.huov7.olduser_recurrence.model

import com.game.sdk.domain.BaseRequestBean

data class TripleGiftDetailRequestBean(
        var type: Int = 0
) : BaseRequestBean()
