package com.quasanex.app.huov7.newusergift.model

/** Reply of freshman/reChargeList: the games a recharge card can be taken for. */
data class GiftCardListResultBean(var list: List<GiftCardResultBean> = ArrayList())
