package com.quasanex.app.huov7.newusergift.model

/** One gift card of a stage: isTook is 1 while it can be taken, 2 once taken. */
data class GiftDataList(
    var giftCode: String = "",
    var isTook: Int = 0,
    var taskCompletedCount: Int = 0,
    var taskTotalCount: Int = 0
)
