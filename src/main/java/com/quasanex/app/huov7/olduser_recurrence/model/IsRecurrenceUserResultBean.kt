package com.quasanex.app.huov7.olduser_recurrence.model

/**
 * 判断是否是老用户回归用户接口对应resultBean
 */
data class IsRecurrenceUserResultBean(
        var code:Int = 0,
        var msg:String = "",
        var data:RecurrenceUserBean = RecurrenceUserBean()
)
