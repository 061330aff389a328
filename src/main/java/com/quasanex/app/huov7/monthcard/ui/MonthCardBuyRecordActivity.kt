/*
 * Fills the shared record screen with card purchases. It is titled 购买记录 and loads from
 * monthlyCard/buyRecord, and each JSON row becomes a MonthCardBuyRecordBean. start opens it from
 * any context.
 */
package com.quasanex.app.huov7.monthcard.ui

import android.content.Context
import android.content.Intent
import com.quasanex.app.huov7.monthcard.adapter.MonthCardBuyRecordProvider
import com.quasanex.app.huov7.monthcard.model.MonthCardBuyRecordBean
import me.drakeet.multitype.MultiTypeAdapter

/** The user's card purchases. */
class MonthCardBuyRecordActivity : MonthCardRecordActivity("购买记录", "monthlyCard/buyRecord", MonthCardBuyRecordBean::class.java) {

    override fun register(adapter: MultiTypeAdapter) {
        // This class must match the row class passed to the constructor, or parsed rows have no
        // provider.
        adapter.register(MonthCardBuyRecordBean::class.java, MonthCardBuyRecordProvider())
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MonthCardBuyRecordActivity::class.java))
        }
    }
}
