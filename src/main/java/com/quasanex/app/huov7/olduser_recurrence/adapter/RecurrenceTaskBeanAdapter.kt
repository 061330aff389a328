/*
 * Lists the recurrence tasks and lets the user collect the reward of a finished one.
 * onBindViewHolder turns each RecurrenceTaskBean's type into a title with its progress and a
 * tagline, and turns its status into the look and action of the tvGet button. Collecting goes
 * through AuthLoginUtil's verification first. collectTaskPtb then posts the task id, shows the
 * reward dialog and posts UpdateRecurrenceTaskEvent. Reloading list is left to the subscribers,
 * since the adapter never changes item.status itself.
 */
package com.quasanex.app.huov7.olduser_recurrence.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.databinding.ItemRecurrenceTaskLayoutBinding
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.olduser_recurrence.model.GetRecurrenceTaskPtbRequestBean
import com.quasanex.app.huov7.olduser_recurrence.model.GetRecurrenceTaskPtbResultBean
import com.quasanex.app.huov7.olduser_recurrence.model.RecurrenceTaskBean
import com.quasanex.app.huov7.olduser_recurrence.model.UpdateRecurrenceTaskEvent
import com.quasanex.app.huov7.olduser_recurrence.view.RecurrenceTaskPtbTatalDialogUtil
import com.quasanex.app.huov7.olduser_recurrence.view.RecurrenceVerifyTipDialogUtil
import com.quasanex.app.huov7.task.ui.TaskHallMainActivity
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import org.greenrobot.eventbus.EventBus

class RecurrenceTaskBeanAdapter(
    val context: Context,
    val list: ArrayList<RecurrenceTaskBean>
) : RecyclerView.Adapter<RecurrenceTaskBeanAdapter.ViewHolder>() {


    override fun getItemCount(): Int {
        return list.size;
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        val type = item.type
        // Progress reads completion over nextTask, so completion 2 and nextTask 5 give 2/5. It is
        // placed inside the title with a unit chosen by type: times, days, yuan or points.
        val progressStr = item.completion.toString() + "/" + item.nextTask
        val status = item.status
        when (type) {
            1 -> {
                holder.binding.tvTitle.text = "领取回归三重礼（" + progressStr + "次）"
                holder.binding.tvDes.text = "就是想简单送点礼物给大家"
            }

            2 -> {
                holder.binding.tvTitle.text = "累计登录游戏（" + progressStr + "天）"
                holder.binding.tvDes.text = "找个理由，让自己玩会游戏吧"
            }

            3 -> {
                holder.binding.tvTitle.text = "累计现金充值（" + progressStr + "元）"
                holder.binding.tvDes.text = "充点小钱，上高速，抢红包的路上快人一步"
            }

            4 -> {
                holder.binding.tvTitle.text = "获取积分（" + progressStr + "分）"
                holder.binding.tvDes.text = "任务大厅全是积分，冲"
            }
        }

        // status 0: not finished yet, 1: reward can be collected, 3: already collected
        // A recycled row must not keep the tap action of the row it showed before.
        holder.binding.tvGet.setOnClickListener(null)
        when (status) {
            0 -> {
                // Only the points task (type 4) gets an action while unfinished, and it opens the
                // task hall; types 1 to 3 just read as not finished. The red text and default
                // background below apply to every type in status 0.
                when (type) {
                    1, 2, 3 -> {
                        holder.binding.tvGet.text = "未完成"
                    }

                    4 -> {
                        holder.binding.tvGet.text = "前往"
                        holder.binding.tvGet.setOnClickListener {
                            TaskHallMainActivity.start(context)
                        }
                    }
                }
                holder.binding.tvGet.setTextColor(context.resources.getColor(R.color.color_ff1658))
                holder.binding.tvGet.setBackgroundResource(R.drawable.recurrence_task_default_bg)
            }

            1 -> {
                holder.binding.tvGet.text = "领取"
                holder.binding.tvGet.setTextColor(context.resources.getColor(R.color.white))
                holder.binding.tvGet.setBackgroundResource(R.drawable.recurrence_task_get_bg)
                // The reward is requested only after checkFullVerify. Full verification, bound and
                // bound-to-other all go on to collectTaskPtb with this task's id, while a conflict
                // or an unbound account only shows the verify tip dialog and sends no request.
                holder.binding.tvGet.setOnClickListener {
                    AuthLoginUtil.getInstance()
                        .checkFullVerify(it.context, object : AuthLoginUtil.OnVerifyListener {
                            override fun onFullVerified() {
                                collectTaskPtb(it.context, item.id)
                            }

                            override fun onConflict() {
                                RecurrenceVerifyTipDialogUtil.instance.showVerifyTip(it.context)
                            }

                            override fun onBound() {
                                collectTaskPtb(it.context, item.id)
                            }

                            override fun onUnbound() {
                                RecurrenceVerifyTipDialogUtil.instance.showVerifyTip(it.context)
                            }

                            override fun onBoundOther() {
                                collectTaskPtb(it.context, item.id)
                            }
                        })
                }
            }

            3 -> {
                holder.binding.tvGet.text = "已完成"
                holder.binding.tvGet.setTextColor(context.resources.getColor(R.color.text_lowgray))
                holder.binding.tvGet.setBackgroundResource(R.drawable.recurrence_task_complete_bg)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRecurrenceTaskLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    /**
     * Posts the task id as JSON to UserReturn/collectTaskPtb. The decoding callback is built with
     * the auth key of the same HttpParamsBuild that carries the request, so both use one key.
     */
    private fun collectTaskPtb(context: Context, id: Int) {
        val requestBean = GetRecurrenceTaskPtbRequestBean(id)
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(requestBean))
        val callbackDecode=object :
            HttpCallbackDecode<GetRecurrenceTaskPtbResultBean>(
            context, paramsBuild.getAuthkey()
        ) {
            public override fun onDataSuccess(data: GetRecurrenceTaskPtbResultBean) {
                RecurrenceTaskPtbTatalDialogUtil().show(
                    context,
                    data.totalPtb,
                    data.acquirePtbValue
                )
                // This event is posted after the dialog is shown so that subscribers can reload
                // the task states; without it the row would keep showing the collect button.
                EventBus.getDefault().post(UpdateRecurrenceTaskEvent())
            }

            public override fun onFailure(code: String, msg: String) {
                // A failure is only logged, with code and message under an empty tag; no dialog is
                // shown and no event is posted, so the row stays as it was.
                L.log("", "$code $msg")
            }
        }
        // These three setters run before the request is posted, so the call is made with
        // setShowTs, setLoadingCancel and setShowLoading all false and without a loading view.
        callbackDecode.setShowTs(false)
        callbackDecode.setLoadingCancel(false)
        callbackDecode.setShowLoading(false)

        RxVolley.post(AppApi.getUrl("UserReturn/collectTaskPtb"),paramsBuild.httpParams,callbackDecode)
    }

    class ViewHolder(val binding: ItemRecurrenceTaskLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
