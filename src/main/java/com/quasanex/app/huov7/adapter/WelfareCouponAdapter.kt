/*
 * Lists welfare coupons. Each row shows the amount, the condition text, a claim status and a
 * progress bar of how much stock has been claimed. onBindViewHolder styles a row in two passes.
 * First it checks isTook, which picks the colours and background and decides whether a tap can
 * claim the coupon. Then it checks remainNum, where stock of zero overrides that styling and shows
 * a sold-out state; otherwise it fills the bar. Claim taps go to onTookListener, which must be
 * assigned before any tap reaches it.
 */
package com.quasanex.app.huov7.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.model.WelfareCouponBean

class WelfareCouponAdapter(
    coupons: List<WelfareCouponBean>
)
    : RecyclerView.Adapter<WelfareCouponAdapter.ViewHolder>() {

    /**
     * The caller's list is kept as is, not copied.
     */
    private var coupons: List<WelfareCouponBean> = coupons

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_welfare_coupon_layout,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = coupons.size

    /**
     * String templates passed to setText would trigger the SetTextI18n lint warning, so it is
     * suppressed here.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val coupon = coupons[position]
        holder.amount.text = "${coupon.amount}"
        holder.couponType.text = "${coupon.conditionDescription}"
        // The status text puts a newline after each character, so it reads as a vertical column.
        if (coupon.isTook) {
            holder.moneyChar.setTextColor(holder.itemView.context.resources.getColor(R.color.color_black_25))
            holder.amount.setTextColor(holder.itemView.context.resources.getColor(R.color.color_black_25))
            holder.container.setBackgroundResource(R.mipmap.welfare_coupon_default_bg)
            holder.status.text = "已\n领\n取"
            holder.status.setTextColor(holder.itemView.context.resources.getColor(R.color.text_lowgray))
            // The right part gets a listener that does nothing, and the container's listener is
            // cleared. Because rows are recycled, this also removes a claim listener left over
            // from an earlier unclaimed coupon.
            holder.rightContainer.setOnClickListener {
                return@setOnClickListener
            }
            holder.container.setOnClickListener(null)
        }else {
            holder.moneyChar.setTextColor(holder.itemView.context.resources.getColor(R.color.color_red_f74c6b))
            holder.amount.setTextColor(holder.itemView.context.resources.getColor(R.color.color_red_f74c6b))
            holder.container.setBackgroundResource(R.mipmap.welfare_coupon_bg)
            holder.status.text = "领\n取"
            holder.status.setTextColor(holder.itemView.context.resources.getColor(R.color.color_red_f74c6b))
            // The tap only reaches the listener while stock remains. The adapter passes itself so
            // the receiver can refresh it after claiming. Because onTookListener is lateinit,
            // tapping before it is assigned throws.
            holder.container.setOnClickListener {
                if (coupon.remainNum > 0) {
                    onTookListener?.onTook(coupon, this)
                }
            }
        }

        // This runs after the isTook branch and overrides its colours, background and status text
        // when stock is zero, whichever branch ran before.
        if (coupon.remainNum == 0) {
            holder.moneyChar.setTextColor(holder.itemView.context.resources.getColor(R.color.color_black_25))
            holder.amount.setTextColor(holder.itemView.context.resources.getColor(R.color.color_black_25))
            holder.container.setBackgroundResource(R.mipmap.welfare_coupon_zero_bg)
            holder.status.text = "已\n领\n取"
            holder.status.setTextColor(holder.itemView.context.resources.getColor(R.color.white))
            holder.progressBar.progressDrawable = holder.itemView.context.resources.getDrawable(R.drawable.pb_coupon_default_bg)
            holder.remainCount.text = "已抢光"
        }else {
            holder.progressBar.progressDrawable = holder.itemView.context.resources.getDrawable(R.drawable.pb_coupon_percent_bg)
            // Integer division gives the claimed share as a whole percentage: with totalNum 40 and
            // remainNum 10, 30 * 100 / 40 = 75. totalNum must not be zero here.
            holder.progressBar.progress = (coupon.totalNum - coupon.remainNum) *100 / coupon.totalNum
            holder.remainCount.text = "剩余${coupon.remainNum}"
        }
    }

    /**
     * Receives claim taps from onBindViewHolder. It has to be set before the user can tap a coupon
     * that has not been taken and still has stock.
     */
    lateinit var onTookListener: OnTookListener

    interface OnTookListener {
        fun onTook(bean: WelfareCouponBean, adapter: WelfareCouponAdapter)
    }

    /**
     * Looks up each row's views once when the holder is created, so binding only updates them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: View = itemView.findViewById<View>(R.id.cl_container)
        val moneyChar: TextView = itemView.findViewById<TextView>(R.id.tv_money_char)
        val amount: TextView = itemView.findViewById<TextView>(R.id.tv_amount)
        val couponType: TextView = itemView.findViewById<TextView>(R.id.tv_coupon_type)
        val progressBar: ProgressBar = itemView.findViewById<ProgressBar>(R.id.pb_progress)
        val status: TextView = itemView.findViewById<TextView>(R.id.tv_status)
        val remainCount: TextView = itemView.findViewById<TextView>(R.id.tv_remain_count)
        val rightContainer: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.rl_right_container)
    }
}
