package com.quasanex.app.huov7.monthcard.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.monthcard.adapter.MonthCardBuyRecordProvider
import com.quasanex.app.huov7.monthcard.model.MonthCardBuyRecordBean
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/** The user's card purchases, one row each (no request of the app lists them, so it starts empty). */
class MonthCardBuyRecordActivity : ImmerseActivity() {
    val items = Items()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_monthcard_record)
        findViewById<TextView>(R.id.tv_titleName).text = "购买记录"
        findViewById<View>(R.id.iv_titleLeft).setOnClickListener { finish() }
        val adapter = MultiTypeAdapter(items)
        adapter.register(MonthCardBuyRecordBean::class.java, MonthCardBuyRecordProvider())
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = MyLinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MonthCardBuyRecordActivity::class.java))
        }
    }
}
