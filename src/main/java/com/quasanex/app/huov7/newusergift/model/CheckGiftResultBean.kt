package com.quasanex.app.huov7.newusergift.model

/** One item of a taken gift: its text and its kind (score, vip, ptb, coupon...). */
data class CheckGiftResultBean(var remark: String? = null, var type: String = "")
