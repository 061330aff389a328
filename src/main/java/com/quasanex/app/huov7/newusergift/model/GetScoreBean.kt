package com.quasanex.app.huov7.newusergift.model

import com.game.sdk.domain.BaseRequestBean

/** Request of freshman/getGuideTaskScore and freshman/scanPlatformTask: the task code. */
data class GetScoreBean(var code: String) : BaseRequestBean()
