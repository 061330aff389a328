/*
 * Request body that picks a gift kind by type code (1, 2 or 3) and sends the card level.
 */
package com.quasanex.app.huov7.olduser_recurrence.model

import com.game.sdk.domain.BaseRequestBean

data class GetTripleGiftRequestBean(
        //1 获取赠送任务礼包，2获取游戏礼包信息，3通关奖励礼包
        var type :Int = 0,
        //卡等级
        var cardId :Int = 0
) : BaseRequestBean()
