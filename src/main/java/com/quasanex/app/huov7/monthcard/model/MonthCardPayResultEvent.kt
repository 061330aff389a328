package com.quasanex.app.huov7.monthcard.model

/** The outcome of buying a card. */
data class MonthCardPayResultEvent(var isSuccess: Boolean)
