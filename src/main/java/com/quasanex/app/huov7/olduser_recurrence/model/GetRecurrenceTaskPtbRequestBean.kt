/*
 * Request body that sends the primary key id of the returning-user task row, on top of the shared
 * base request fields.
 */
package com.quasanex.app.huov7.olduser_recurrence.model

import com.game.sdk.domain.BaseRequestBean

data class GetRecurrenceTaskPtbRequestBean(
        //老用户回归任务表主键id
        var id: Int = 0
) : BaseRequestBean()
