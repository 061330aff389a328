package com.quasanex.app.huov7.newusergift.model

import com.game.sdk.domain.BaseRequestBean

/** Request of a record list (freshman/giftTookList, UserReturn/recordList, user/msg/interactiveList): the records after lastId (0 for the first page), limit at most. */
data class GiftRecordListRequestBean(var lastId: Long, var limit: Int) : BaseRequestBean()
