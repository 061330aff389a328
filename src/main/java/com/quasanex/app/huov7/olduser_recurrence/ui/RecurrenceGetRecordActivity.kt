package com.quasanex.app.huov7.olduser_recurrence.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.databinding.ActivityRecurrenceGetRecordBinding
import com.quasanex.app.huov7.olduser_recurrence.adapter.RecurrenceGetRecordProvider
import com.quasanex.app.huov7.olduser_recurrence.model.RecurrenceGetRecordBean
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 老用户回归领取记录: the rows of RecurrenceGetRecordProvider. No request in the app yields the
 * records, so the list stays empty and pull-to-refresh is off.
 */
class RecurrenceGetRecordActivity : ImmerseActivity() {

    lateinit var binding: ActivityRecurrenceGetRecordBinding
    private val items = Items()

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RecurrenceGetRecordActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecurrenceGetRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.leftIcon.setOnClickListener { finish() }
        binding.swipeRefresh.isEnabled = false
        val adapter = MultiTypeAdapter(items)
        adapter.register(RecurrenceGetRecordBean::class.java, RecurrenceGetRecordProvider(mContext))
        binding.recyclerView.layoutManager = MyLinearLayoutManager(mContext)
        binding.recyclerView.adapter = adapter
    }
}
