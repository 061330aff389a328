package com.quasanex.app.huov7.monthcard.model

/** The user's month card: status (0 none, 1 active, 2 expired) and expiry in seconds. */
data class ExtentionMonthCardInfo(var status: Int = 0, var exprietime: Long = 0)
