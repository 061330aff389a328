package com.quasanex.app.huov7.newusergift.model

/** Reply of freshman/showControl. */
data class NewUserMsgBean(var code: Int = 0, var msg: String = "", var data: NewUserShowBean = NewUserShowBean(false, false, 0))
