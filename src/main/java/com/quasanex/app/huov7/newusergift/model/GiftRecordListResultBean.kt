package com.quasanex.app.huov7.newusergift.model

/** One page of freshman/giftTookList; lastId is the cursor of the next page. */
data class GiftRecordListResultBean(var list: List<GiftRecordResultBean>? = null, var lastId: Long = 0)
