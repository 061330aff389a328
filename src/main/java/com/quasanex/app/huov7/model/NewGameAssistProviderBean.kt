/*
 * Wraps a mutable list of game entries, empty unless one is passed.
 */
package com.quasanex.app.huov7.model

data class NewGameAssistProviderBean(
    var dataList: MutableList<NewGameAssistDataBean> = mutableListOf()
)
