package com.quasanex.app.huov7.newusergift.model

import java.util.ArrayList

// remainTime 剩余时间时间戳

data class GuideTaskResultBean(var remainTime: Long,
                               var commonTaskList: ArrayList<CommonTask>,
                               var advancedTaskList: ArrayList<CommonTask>,
                               var giftDataList: ArrayList<GiftDataList>)
