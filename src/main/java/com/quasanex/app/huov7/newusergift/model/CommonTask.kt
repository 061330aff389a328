package com.quasanex.app.huov7.newusergift.model

// 任务状态：0未完成，1已完成 ，领取状态：2 待领取 ， 3已领取 4已过期
data class CommonTask(var code: String, var score: String, var status: Int, var time: Long)
