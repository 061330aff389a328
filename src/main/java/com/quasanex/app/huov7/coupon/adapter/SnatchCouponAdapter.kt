/*
 * Binds one game's coupon-centre coupons to rows with an amount, a start time and a status button.
 * Each row's button text comes from the coupon's status code. A tap hands the row's coupon to the
 * listener set through setOnButtonClickListener. The listener is read when the tap happens, so it
 * can be set after the rows are bound.
 */
package com.quasanex.app.huov7.coupon.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.coupon.model.SnatchCouponBean
import com.quasanex.app.huov7.util.DateUtil

/**
 * The coupons of one game in the coupon centre. The button shows the coupon's status: 1 remind me,
 * 2 take, 3 taken (use it), 4 all taken, 5 reminded (cancel).
 */
class SnatchCouponAdapter(private val coupons: ArrayList<SnatchCouponBean>) :
    RecyclerView.Adapter<SnatchCouponAdapter.ViewHolder>() {

    /**
     * Stays null until a listener is set, and taps before that are ignored.
     */
    private var listener: OnButtonClickListener? = null

    fun setOnButtonClickListener(listener: OnButtonClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_snatch_coupon, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val coupon = coupons[position]
        holder.amount.text = "¥" + coupon.amount
        // startTime is a Long in seconds, and multiplying by 1000 turns it into milliseconds. 60 s
        // becomes 60000 ms.
        holder.startTime.text = DateUtil.formatDate(coupon.startTime * 1000, "MM-dd HH:mm") + "开抢"
        // A status outside 1 to 5 leaves the button with no text, but the button still takes taps.
        holder.button.text = when (coupon.status) {
            1 -> "提醒我"
            2 -> "立即领取"
            3 -> "去使用"
            4 -> "已领完"
            5 -> "取消提醒"
            else -> ""
        }
        // The lambda keeps the coupon bound here, so a tap reports this row's coupon even if the
        // listener changes later.
        holder.button.setOnClickListener { listener?.onButtonClick(coupon) }
    }

    override fun getItemCount(): Int = coupons.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val amount: TextView = itemView.findViewById(R.id.tv_coupon_amount)
        val startTime: TextView = itemView.findViewById(R.id.tv_coupon_start_time)
        val button: TextView = itemView.findViewById(R.id.tv_coupon_button)
    }

    /**
     * The caller decides what a tap does for each status, because the adapter only passes the
     * coupon along.
     */
    interface OnButtonClickListener {
        fun onButtonClick(couponBean: SnatchCouponBean)
    }
}
