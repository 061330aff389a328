package com.quasanex.app.huov7.newusergift.model

/** One taken gift; createTime is in seconds. */
data class GiftRecordResultBean(var title: String? = null, var content: String? = null, var createTime: Long = 0)
