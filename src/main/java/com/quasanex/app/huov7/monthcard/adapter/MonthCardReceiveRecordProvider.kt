/*
 * Renders one receive-record row, inflating its layout once per holder and filling date, time,
 * amount and label from a MonthCardReceiveRecordBean on each bind.
 */
package com.quasanex.app.huov7.monthcard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.monthcard.model.MonthCardReceiveRecordBean
import me.drakeet.multitype.ItemViewProvider
import java.text.SimpleDateFormat
import java.util.Date

class MonthCardReceiveRecordProvider :
    ItemViewProvider<MonthCardReceiveRecordBean, MonthCardReceiveRecordProvider.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_monthcard_receive_record, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, bean: MonthCardReceiveRecordBean) {
        // receive_time holds seconds and is a Long, so the multiplication by 1000 is done in Long.
        // The same instant is formatted twice, once as the date and once as the hour and minute.
        val dateStr = SimpleDateFormat("yyyy-MM-dd")
            .format(Date(bean.receive_time * 1000))

        val timeStr = SimpleDateFormat("HH:mm")
            .format(Date(bean.receive_time * 1000))

        holder.dateView.text = dateStr
        holder.timeView.text = timeStr
        holder.amountView.text = "+${bean.amount}"
        // The label is fixed, whatever bean.type holds.
        holder.typeView.text = "月卡"
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateView: TextView = itemView.findViewById(R.id.tv_date)
        val timeView: TextView = itemView.findViewById(com.qijin189.zyxsp.R.id.tv_time)
        val amountView: TextView = itemView.findViewById(R.id.tv_amount)
        val typeView: TextView = itemView.findViewById(R.id.tv_type)
    }


}
