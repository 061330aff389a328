/*
 * Binds one game row with its own horizontal list of coupons inside a multitype list.
 * onCreateViewHolder inflates the row, and the ViewHolder sets up the nested coupon list once per
 * holder. onBindViewHolder then fills in the game info and attaches a new SnatchCouponAdapter.
 * Coupon button clicks go to the lateinit onButtonClickListener along with the game's release flag
 * and its issue time in milliseconds.
 */
package com.quasanex.app.huov7.coupon.adapter

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.coupon.model.SnatchCouponBean
import com.quasanex.app.huov7.coupon.model.SnatchCouponDataBean
import com.quasanex.app.huov7.ui.GameDetailActivity
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.quasanex.app.huov7.base.BaseAppUtil
import com.game.sdk.log.T
import me.drakeet.multitype.ItemViewProvider

class SnatchCouponProviderNew : ItemViewProvider<SnatchCouponDataBean, SnatchCouponProviderNew.ViewHolder>() {
    /**
     * Must be assigned before any coupon button is pressed, because reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onButtonClickListener: OnButtonClickListener
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_snatch_coupon_layout_provider, parent, false)
        return ViewHolder(view)
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, bean: SnatchCouponDataBean) {

        // Only the first row hides its divider, so the list has no separator above its first
        // entry.
        if (getPosition(holder) == 0) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
        GlideUtils.loadRoundedImage(holder.gameIcon, bean.icon, R.mipmap.default_icon_2, 10f)

        holder.gameName.text = bean.gameName

        // A null or empty list hides the label. Otherwise at most two entries are shown:
        // ["RPG","Card","Idle"] becomes "RPG·Card" and the rest are dropped.
        val list = bean.gameClassifyList
        if (list == null || list.isEmpty()) {
            holder.gameType.visibility = View.GONE
        } else {
            holder.gameType.visibility = View.VISIBLE
            if (list.size == 1) {
                holder.gameType.text = list[0]
            } else {
                holder.gameType.text = list[0] + "·" + list[1]
            }
        }


        holder.gameSize.text = bean.size
        // The formatted count is followed by a Chinese suffix meaning "people playing".
        holder.playedCount.text = "${CommonUtil.formatCount(bean.playerCount)}人在玩"

        // A fresh adapter is built on every bind, so a recycled row never keeps a previous game's
        // coupons. The click callback captures this bind's bean.
        val couponAdapter = SnatchCouponAdapter(bean.couponList)
        holder.couponList.adapter = couponAdapter
        couponAdapter.setOnButtonClickListener(object : SnatchCouponAdapter.OnButtonClickListener {
            override fun onButtonClick(couponBean: SnatchCouponBean) {
                // issue time is converted from seconds to milliseconds
                onButtonClickListener.onCouponClick(couponBean, bean.isRelease, bean.platformIssueTime * 1000)
            }
        })

        holder.gameIcon.setOnClickListener {
            // a game id of 0 marks a coupon valid for every game on the platform
            if (bean.gameId == 0) {
                T.show(it.context, "此优惠券适用于平台所有游戏")
                return@setOnClickListener
            }
            // An isRelease of 0 opens the unreleased-game detail with the issue time scaled to
            // milliseconds. Any other value opens the normal detail page.
            if (bean.isRelease == 0) {
                GameDetailActivity.startUnreleased(it.context, bean.gameId.toString(), true, bean.platformIssueTime * 1000)
            } else {
                GameDetailActivity.start(it.context, bean.gameId.toString())
            }
        }
    }


    /**
     * Looks up every view once and configures the coupon list in init, so the layout manager and
     * decoration are added once per holder rather than on each bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val divider: View = itemView.findViewById(R.id.divider)
        val gameIcon: ImageView = itemView.findViewById(R.id.iv_game_icon)
        val gameName: TextView = itemView.findViewById(R.id.tv_game_name)
        val gameType: TextView = itemView.findViewById(R.id.tv_game_type)
        val gameSize: TextView = itemView.findViewById(R.id.tv_game_size)
        val playedCount: TextView = itemView.findViewById(R.id.tv_played_count)
        val couponList: RecyclerView = itemView.findViewById(R.id.rlv_coupons)

        init {
            val manager = MyLinearLayoutManager(itemView.context)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            couponList.layoutManager = manager
            couponList.isNestedScrollingEnabled = false
            // Every coupon gets 13dp on its right and the first also gets 13dp on its left. For
            // three coupons the spacing is 13|c0|13|c1|13|c2|13, so the outer edges match the
            // inner gaps.
            couponList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val spacing = BaseAppUtil.dip2px(view.context, 13f)
                    val position = parent.getChildLayoutPosition(view)
                    if (position == 0) {
                        outRect.left = spacing
                    }
                    outRect.right = spacing
                }
            })
            // Stores the holder on the row view so code that only has the view can get it back
            // from the tag.
            itemView.tag = this
        }
    }

    interface OnButtonClickListener {
        /**
         * issueTime arrives already multiplied by 1000 from the seconds value in the bean.
         */
        fun onCouponClick(couponBean: SnatchCouponBean, isRelease: Int, issueTime: Long)
    }
}
