/*
 * Holds only the platform coins earned by trial play, which default to zero.
 */
package com.quasanex.app.huov7.olduser_recurrence.model

data class OpenRedEnvelopeResultBean(
        //试玩获取到的平台币
       var ptbValue:Float = 0.0f
)
