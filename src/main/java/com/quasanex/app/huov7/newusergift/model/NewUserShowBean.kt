/*
 * Data holder with two boolean flags and an integer stage value.
 */
package com.quasanex.app.huov7.newusergift.model

data class NewUserShowBean(var isTaskPop: Boolean, var isShowAccess: Boolean,var stage:Int)
