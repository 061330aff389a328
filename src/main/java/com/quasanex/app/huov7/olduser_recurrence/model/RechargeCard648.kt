/*
 * Holds one card entry for a game, with its classification labels, a score and a selection flag.
 */
package com.quasanex.app.huov7.olduser_recurrence.model

/**
 * isChecked counts in equals and hashCode, so toggling it changes equality; each instance gets its
 * own default list.
 */
data class RechargeCard648(var cardId: Int = 0,
                           var gameName: String = "",
                           var icon: String = "",
                           var cardName: String = "",
                           var gameId: Int = 0,
                           var gameClassifyList: ArrayList<String> = ArrayList(),
                           var score: Float = 0f,
                           var isChecked: Boolean = false)
