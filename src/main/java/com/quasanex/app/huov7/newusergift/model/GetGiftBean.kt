/*
 * Request body that carries one gift code on top of BaseRequestBean.
 */
package com.quasanex.app.huov7.newusergift.model

import com.game.sdk.domain.BaseRequestBean

data class GetGiftBean(var giftCode: String) : BaseRequestBean()
