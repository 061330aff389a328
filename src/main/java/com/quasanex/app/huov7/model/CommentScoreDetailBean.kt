package com.quasanex.app.huov7.model

/** One rating row: the score (1-5) and its share in percent. */
data class CommentScoreDetailBean(val score: Int, val percent: Double)
