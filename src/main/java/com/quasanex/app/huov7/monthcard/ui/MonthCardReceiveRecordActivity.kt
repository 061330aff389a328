/*
 * Fills the shared record screen with daily claims. It is titled 领取记录 and loads from
 * monthlyCard/receiveRecord, and each JSON row becomes a MonthCardReceiveRecordBean, drawn by
 * MonthCardReceiveRecordProvider. start opens it from any context.
 */
package com.quasanex.app.huov7.monthcard.ui

import android.content.Context
import android.content.Intent
import com.quasanex.app.huov7.monthcard.adapter.MonthCardReceiveRecordProvider
import com.quasanex.app.huov7.monthcard.model.MonthCardReceiveRecordBean
import me.drakeet.multitype.MultiTypeAdapter

/** The daily claims of the user's card. */
class MonthCardReceiveRecordActivity : MonthCardRecordActivity("领取记录", "monthlyCard/receiveRecord", MonthCardReceiveRecordBean::class.java) {

    override fun register(adapter: MultiTypeAdapter) {
        // This class must match the row class passed to the constructor, or parsed rows have no
        // provider.
        adapter.register(MonthCardReceiveRecordBean::class.java, MonthCardReceiveRecordProvider())
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MonthCardReceiveRecordActivity::class.java))
        }
    }
}
