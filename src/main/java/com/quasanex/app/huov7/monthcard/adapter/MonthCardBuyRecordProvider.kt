/*
 * Renders one purchase-record row for a multitype list: onCreateViewHolder inflates the row layout
 * and its ViewHolder looks up the six text views once, then onBindViewHolder fills them from a
 * MonthCardBuyRecordBean on each bind. Card label, added days and the two dates are all derived
 * from the bean's fields.
 */
package com.quasanex.app.huov7.monthcard.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.monthcard.model.MonthCardBuyRecordBean
import me.drakeet.multitype.ItemViewProvider
import java.text.SimpleDateFormat
import java.util.Date

class MonthCardBuyRecordProvider :
    ItemViewProvider<MonthCardBuyRecordBean, MonthCardBuyRecordProvider.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_monthcard_buy_record, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, bean: MonthCardBuyRecordBean) {

        holder.rechargeTypeView.text = "充值类型：${bean.payway}"
        holder.priceView.text = "¥${bean.price}"
        // A cardtype of 1 shows the week-card label, and every other value shows the month-card
        // label.
        holder.typeView.text = if (bean.cardtype == 1) "周卡" else "月卡"
        // A positive days value always wins. Otherwise the count falls back to the card type, so
        // days 0 with cardtype 2 shows "+30天". Any other cardtype leaves the view's text as it
        // was.
        if (bean.days > 0) {
            holder.exchangeDaysView.text = "+${bean.days}天"
        } else if (bean.cardtype == 1) {
            holder.exchangeDaysView.text = "+7天"
        } else if (bean.cardtype == 2) {
            holder.exchangeDaysView.text = "+30天"
        }
        // paytime is in seconds, so it is multiplied by 1000L to get milliseconds for Date. In
        // UTC, paytime 86400 prints 1970-01-02. The default time zone applies.
        holder.buyDateView.text =
            "购买时间：${SimpleDateFormat("yyyy-MM-dd").format(Date(bean.paytime * 1000L))}"
        holder.validityDateView.text =
            "有效期至：${SimpleDateFormat("yyyy-MM-dd").format(Date(bean.effectivetime * 1000L))}"
    }

    /**
     * Looks up each view once per inflated row, so binds reuse the references.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rechargeTypeView: TextView =
            itemView.findViewById(R.id.tv_monthcard_recharge_type)
        val priceView: TextView =
            itemView.findViewById(com.qijin189.zyxsp.R.id.tv_monthcard_price)
        val typeView: TextView =
            itemView.findViewById(R.id.tv_monthcard_type)
        val buyDateView: TextView =
            itemView.findViewById(R.id.tv_monthcard_buy_date)
        val validityDateView: TextView =
            itemView.findViewById(R.id.tv_monthcard_validity_date)
        val exchangeDaysView: TextView =
            itemView.findViewById(R.id.tv_monthcard_exchange_days)
    }
}
