package com.quasanex.app.huov7.model

//是否显示实名认证弹窗
data class ShowVerifyEvent(val isShow: Boolean)
