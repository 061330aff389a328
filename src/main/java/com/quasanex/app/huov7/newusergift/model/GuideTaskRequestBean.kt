/*
 * Request body that carries one integer type on top of BaseRequestBean.
 */
package com.quasanex.app.huov7.newusergift.model

import com.game.sdk.domain.BaseRequestBean

data class GuideTaskRequestBean(var type: Int) : BaseRequestBean()
