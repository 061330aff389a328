package com.quasanex.app.huov7.newusergift.model

import com.game.sdk.domain.BaseRequestBean

/** Request of freshman/getRechargeCard: the game the card is taken for. */
data class GetCardGameBean(var gameId: String) : BaseRequestBean()
