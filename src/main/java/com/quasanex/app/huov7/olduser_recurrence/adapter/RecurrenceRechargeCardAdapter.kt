/*
 * Shows a selectable list of games for the recharge card, one row per RechargeCard648 in list.
 * Each bind draws the icon, the name, the categories with score and the checked state from the
 * item. Taps are only reported: a row tap goes to onItemClickListener, and an icon tap opens the
 * game's detail page. The adapter never changes isChecked, so the listener must update the items
 * and notify the adapter for a selection to show.
 */
package com.quasanex.app.huov7.olduser_recurrence.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.databinding.ItemRecurrenceRechargeCardLayoutBinding
import com.quasanex.app.huov7.olduser_recurrence.model.RechargeCard648
import com.quasanex.app.huov7.ui.GameDetailActivity
import com.quasanex.app.huov7.util.GlideUtils

class RecurrenceRechargeCardAdapter(context: Context, val list: ArrayList<RechargeCard648>) :
    RecyclerView.Adapter<RecurrenceRechargeCardAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(item: RechargeCard648)
    }

    /**
     * Must be assigned before any row is tapped; reading it while it is unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onItemClickListener: OnItemClickListener

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        GlideUtils.loadRoundedImage(holder.binding.ivIcon, item.icon, R.mipmap.default_icon_2, 5f)

        holder.binding.tvGameName.text = item.gameName

        // At most the first two categories are shown, joined by a dot and followed by the score;
        // for example, RPG and Card with score 9 give RPG·Card    9分, and a null or empty list
        // leaves only 9分.
        val gameClassifyList = item.gameClassifyList;
        if (gameClassifyList != null && gameClassifyList.isNotEmpty()) {
            if (gameClassifyList.size == 1) {
                holder.binding.tvGameType.text = gameClassifyList[0] + "    " + item.score + "分"
            } else {
                holder.binding.tvGameType.text =
                    gameClassifyList[0] + "·" + gameClassifyList[1] + "    " + item.score + "分"
            }
        } else {
            holder.binding.tvGameType.text = item.score.toString() + "分"
        }

        // Both branches set visibility explicitly so that a recycled row does not keep the cover
        // and card name of a previously checked item.
        holder.binding.cbSelectRechargeCard.isChecked = item.isChecked
        if (item.isChecked) {
            holder.binding.ivCover.visibility = View.VISIBLE
            holder.binding.tvRechargeCardName.visibility = View.VISIBLE
        } else {
            holder.binding.ivCover.visibility = View.GONE
            holder.binding.tvRechargeCardName.visibility = View.GONE
        }

        holder.itemView.setOnClickListener {
            onItemClickListener.onItemClick(
                item
            )
        }
        holder.binding.ivIcon.setOnClickListener {
            GameDetailActivity.start(it.context, item.gameId.toString())
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRecurrenceRechargeCardLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }


    class ViewHolder(val binding: ItemRecurrenceRechargeCardLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
