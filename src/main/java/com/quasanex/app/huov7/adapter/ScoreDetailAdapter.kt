/*
 * Draws one row per score detail as a five-star rating plus a progress bar. The list passed in is
 * copied into a new ArrayList, so later changes to the caller's list do not reach the adapter.
 * onCreateViewHolder inflates a row, and ViewHolder looks up its six views once. onBindViewHolder
 * then sets star visibility from the score and sets the bar's progress from the percent.
 */
package com.quasanex.app.huov7.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.model.CommentScoreDetailBean

class ScoreDetailAdapter(
    scoreDetails: List<CommentScoreDetailBean>
)
    : RecyclerView.Adapter<ScoreDetailAdapter.ViewHolder>() {

    /**
     * This is a private copy, so getItemCount and onBindViewHolder always read the same snapshot
     * of the list.
     */
    private var scoreDetails: List<CommentScoreDetailBean> = ArrayList(scoreDetails)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_score_detail_layout,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = scoreDetails.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = scoreDetails[position]
        // The stars fill from the right: a score of n shows the last n stars and hides the rest.
        // For example, 3 shows starThree to starFive. Hidden stars use INVISIBLE rather than GONE,
        // so they keep their space and the visible stars stay in place. A score outside 1 to 5
        // matches no branch, so the stars keep the visibility the recycled holder last had.
        when(bean.score) {
            1 -> {
                holder.starOne.visibility = View.INVISIBLE
                holder.starTwo.visibility = View.INVISIBLE
                holder.starThree.visibility = View.INVISIBLE
                holder.starFour.visibility = View.INVISIBLE
                holder.starFive.visibility = View.VISIBLE
            }
            2 -> {
                holder.starOne.visibility = View.INVISIBLE
                holder.starTwo.visibility = View.INVISIBLE
                holder.starThree.visibility = View.INVISIBLE
                holder.starFour.visibility = View.VISIBLE
                holder.starFive.visibility = View.VISIBLE
            }
            3 -> {
                holder.starOne.visibility = View.INVISIBLE
                holder.starTwo.visibility = View.INVISIBLE
                holder.starThree.visibility = View.VISIBLE
                holder.starFour.visibility = View.VISIBLE
                holder.starFive.visibility = View.VISIBLE
            }

            4 -> {
                holder.starOne.visibility = View.INVISIBLE
                holder.starTwo.visibility = View.VISIBLE
                holder.starThree.visibility = View.VISIBLE
                holder.starFour.visibility = View.VISIBLE
                holder.starFive.visibility = View.VISIBLE
            }
            5 -> {
                holder.starOne.visibility = View.VISIBLE
                holder.starTwo.visibility = View.VISIBLE
                holder.starThree.visibility = View.VISIBLE
                holder.starFour.visibility = View.VISIBLE
                holder.starFive.visibility = View.VISIBLE
            }
        }

        // The percent is passed through toInt() and used as the progress value as it is, so it is
        // read against the bar's maximum set in the layout.
        holder.progressBar.progress = bean.percent.toInt()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val starOne: ImageView = itemView.findViewById<ImageView>(R.id.iv_start_one)
        val starTwo: ImageView = itemView.findViewById<ImageView>(R.id.iv_start_two)
        val starThree: ImageView = itemView.findViewById<ImageView>(R.id.iv_start_three)
        val starFour: ImageView = itemView.findViewById<ImageView>(R.id.iv_start_four)
        val starFive: ImageView = itemView.findViewById<ImageView>(R.id.iv_start_five)
        val progressBar: ProgressBar = itemView.findViewById<ProgressBar>(R.id.pb_progress)
    }
}
