package com.quasanex.app.huov7.newusergift.model

/** A game a recharge card can be taken for. */
data class GiftCardResultBean(var gameId: String = "", var gameName: String = "")
