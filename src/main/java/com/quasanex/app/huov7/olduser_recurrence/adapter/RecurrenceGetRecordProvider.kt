/*
 * Binds one recurrence get-record entry into a row of the multitype list. onCreateViewHolder
 * inflates the item layout and wraps its binding in ViewHolder. onBindViewHolder then fills in the
 * title, content and time, and makes the whole row open NewUserMsgActivity with that same content,
 * title and time.
 */
package com.quasanex.app.huov7.olduser_recurrence.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.databinding.ItemRecurrenceGetRecordLayoutBinding
import com.quasanex.app.huov7.newusergift.ui.NewUserMsgActivity
import com.quasanex.app.huov7.olduser_recurrence.model.RecurrenceGetRecordBean
import com.quasanex.app.huov7.util.DateUtil
import me.drakeet.multitype.ItemViewProvider

class RecurrenceGetRecordProvider(context: Context) :
    ItemViewProvider<RecurrenceGetRecordBean, RecurrenceGetRecordProvider.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemRecurrenceGetRecordLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: RecurrenceGetRecordBean) {
        holder.binding.tvTitle.text = item.title
        holder.binding.tvContent.text = item.content
        // create_time is multiplied by 1000 before formatting, so it is held in seconds while
        // DateUtil gets milliseconds; the click handler below passes on the unscaled value.
        holder.binding.tvTime.text = DateUtil.formatDateTime(item.create_time * 1000)
        holder.itemView.setOnClickListener {
            NewUserMsgActivity.start(
                it.context,
                item.content, item.title, item.create_time
            )
        }
    }

    class ViewHolder(val binding: ItemRecurrenceGetRecordLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
