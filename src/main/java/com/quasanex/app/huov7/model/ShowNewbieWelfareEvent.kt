/*
 * Event object carrying one mutable Boolean flag, isShow.
 */
package com.quasanex.app.huov7.model

data class ShowNewbieWelfareEvent(var isShow:Boolean)
