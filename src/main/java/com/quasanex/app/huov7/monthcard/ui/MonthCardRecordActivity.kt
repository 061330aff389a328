package com.quasanex.app.huov7.monthcard.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/** A titled list of month-card records, one row each (no request of the app lists them, so it starts empty). */
abstract class MonthCardRecordActivity(private val title: String) : ImmerseActivity() {
    val items = Items()

    /** Registers the row provider of this list's records. */
    abstract fun register(adapter: MultiTypeAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_monthcard_record)
        findViewById<TextView>(R.id.tv_titleName).text = title
        findViewById<View>(R.id.iv_titleLeft).setOnClickListener { finish() }
        val adapter = MultiTypeAdapter(items)
        register(adapter)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = MyLinearLayoutManager(this)
        recyclerView.adapter = adapter
    }
}
