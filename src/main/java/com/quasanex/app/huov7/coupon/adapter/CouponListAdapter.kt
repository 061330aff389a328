/*
 * Binds a fixed list of coupons to rows of the coupon layout. The adapter keeps a reference to the
 * list it is given, so a caller that changes that list must notify the adapter afterwards. Each
 * row shows the amount, threshold, name and game as text, and a validity range built from two
 * times in seconds.
 */
package com.quasanex.app.huov7.coupon.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.coupon.model.CouponBean
import com.quasanex.app.huov7.util.DateUtil

/** Rows of my coupons: amount, threshold, name, game and validity (times in seconds). */
class CouponListAdapter(private val coupons: List<CouponBean>) :
    RecyclerView.Adapter<CouponListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_coupon, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val coupon = coupons[position]
        // The amount is put after a currency sign, so a coupon amount of 10 shows as ¥10.
        holder.amount.text = "¥" + coupon.amount
        // The threshold goes between two fixed text pieces, with no formatting of the number.
        holder.condition.text = "满" + coupon.withAmount + "可用"
        holder.name.text = coupon.couponName
        holder.game.text = coupon.gameName
        // The times are multiplied by 1000 to turn seconds into the milliseconds formatDate takes,
        // so 1 s becomes 1000 ms. Both ends of the range use the same date pattern.
        holder.validity.text = DateUtil.formatDate(coupon.validStartTime * 1000, "yyyy-MM-dd") +
                "至" + DateUtil.formatDate(coupon.expiredTime * 1000, "yyyy-MM-dd")
    }

    /**
     * The count follows the list as it stands now, so a change to the list shows after a notify
     * call.
     */
    override fun getItemCount(): Int = coupons.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val amount: TextView = itemView.findViewById(R.id.tv_coupon_amount)
        val condition: TextView = itemView.findViewById(R.id.tv_coupon_condition)
        val name: TextView = itemView.findViewById(R.id.tv_coupon_name)
        val game: TextView = itemView.findViewById(R.id.tv_coupon_game)
        val validity: TextView = itemView.findViewById(R.id.tv_coupon_validity)
    }
}
