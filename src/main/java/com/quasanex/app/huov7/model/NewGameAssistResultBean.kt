/*
 * Carries a mutable list of game entries in a BaseModel subclass.
 */
package com.quasanex.app.huov7.model

data class NewGameAssistResultBean(var data:MutableList<NewGameAssistDataBean>): BaseModel()
