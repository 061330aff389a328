/*
 * Holds the reply to a returning-task platform-coin claim: the coins added, the new total, the
 * finished task id, the next task, a completion code and a status.
 */
package com.quasanex.app.huov7.olduser_recurrence.model

data class GetRecurrenceTaskPtbResultBean(
        //增加的平台币值
        var acquirePtbValue :Float= 0.0f,
        //下一个可做的任务
        var nextTask:Int = 0,
        // 0:新手回归任务;1:老手回归任务，2:领取完成，3:卡等级要和回归任务一致
        var completion:Int = 0,
        //总的平台币值
        var totalPtb:Float = 0.0f ,
        // 完成任务的id
        var taskId:Int = 0,
        //返回状态
        var status :Int= 0
)
