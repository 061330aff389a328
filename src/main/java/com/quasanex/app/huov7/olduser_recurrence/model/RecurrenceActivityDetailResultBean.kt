/*
 * Groups an activity detail result: a value with its receiving status, two remaining times,
 * gift-bag statuses and a task list.
 */
package com.quasanex.app.huov7.olduser_recurrence.model

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
data class RecurrenceActivityDetailResultBean(var ptbValue: Float = 0f,
                                              var activityTimeRemaining: Long = 0,
                                              var ptbReceivingStatus: Int = 0,
                                              var giftBagTimeRemaining: Long = 0,
                                              var giftBagStatusList: List<TripleGiftStatusBean> = ArrayList(),
                                              var taskList: ArrayList<RecurrenceTaskBean> = ArrayList())
