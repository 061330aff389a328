package com.quasanex.app.huov7.model

/** One page of user/msg/interactiveList; lastId is the cursor of the next page. */
data class InteractiveMessageListBean(var list: List<InteractiveMessage>? = null, var lastId: Long = 0)
