/*
 * Shows a returning-user campaign screen with a task list, a progress bar of accumulated platform
 * coins, three gift icons and two countdowns. onCreate registers with EventBus, posts
 * ShowRecurrenceUserEvent and wires the views in initViews, which fetches the activity detail only
 * when SdkConstant.isOpenRedEnvelope is set and otherwise shows the open-red-envelope dialog.
 * loadActivityDetail posts to "UserReturn/activityDetail" and rebuilds the task list, claim
 * button, end countdown, gift icons and gift container height from the response; only when its
 * flag is true does it also replay the progress animation. The response fields cached in ptbValue,
 * ptbClaimed and activityEnded decide what showPrizeDialog shows when the claim button is tapped.
 * Countdowns are keyed "giftOpen" and "endActivity" in the shared CountdownManager, so each
 * restart under a key goes through that manager.
 */
package com.quasanex.app.huov7.olduser_recurrence.ui

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.databinding.ActivityOldUserRecurrenceBinding
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.olduser_recurrence.adapter.RecurrenceTaskBeanAdapter
import com.quasanex.app.huov7.olduser_recurrence.model.GetTotalPtbEvent
import com.quasanex.app.huov7.olduser_recurrence.model.RecurrenceActivityDetailResultBean
import com.quasanex.app.huov7.olduser_recurrence.model.RecurrenceTaskBean
import com.quasanex.app.huov7.olduser_recurrence.model.ShowRecurrenceUserEvent
import com.quasanex.app.huov7.olduser_recurrence.model.TripleGiftDetailRequestBean
import com.quasanex.app.huov7.olduser_recurrence.model.TripleGiftResultBean
import com.quasanex.app.huov7.olduser_recurrence.model.UpdateGiftIconEvent
import com.quasanex.app.huov7.olduser_recurrence.model.UpdateNextGiftCountDownEvent
import com.quasanex.app.huov7.olduser_recurrence.model.UpdateRecurrenceScoreEvent
import com.quasanex.app.huov7.olduser_recurrence.model.UpdateRecurrenceTaskEvent
import com.quasanex.app.huov7.olduser_recurrence.view.OpenRecurrenceRedEnvelopeDialogUtil
import com.quasanex.app.huov7.olduser_recurrence.view.RecurrenceActivityRuleDialogUtil
import com.quasanex.app.huov7.olduser_recurrence.view.RecurrenceFirstGiftDialogUtil
import com.quasanex.app.huov7.olduser_recurrence.view.RecurrenceRedEnvelopeGetDefaultDialogUtil
import com.quasanex.app.huov7.olduser_recurrence.view.RecurrenceRedEnvelopeGetDialogUtil
import com.quasanex.app.huov7.olduser_recurrence.view.RecurrenceSecondGiftDialogUtil
import com.quasanex.app.huov7.olduser_recurrence.view.RecurrenceThirdGiftDialogUtil
import com.quasanex.app.huov7.olduser_recurrence.view.RecurrenceVerifyTipDialogUtil
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.quasanex.app.huov7.view.countDown.AbsCountdownHook
import com.quasanex.app.huov7.view.countDown.CountDownDefault
import com.quasanex.app.huov7.view.countDown.CountdownManager
import com.quasanex.app.huov7.view.countDown.TextViewTimer
import com.game.sdk.SdkConstant
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import java.text.DecimalFormat
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OldUserRecurrenceActivity : ImmerseActivity() {

    /**
     * Assigned in onCreate before initViews runs; the three lateinit views below are taken from it
     * in initViews and read by updateProgress.
     */
    lateinit var binding: ActivityOldUserRecurrenceBinding
    lateinit var progressBar: ProgressBar
    lateinit var tvAmount: TextView
    lateinit var viewDot: View
    /**
     * Pixel width of the progress bar, captured once by the global layout listener in initViews;
     * it stays 0 until that first layout pass.
     */
    private var width = 0
    private var dotWidth = 0
    /**
     * Pixels moved per progress unit and the resulting offset of the dot and label, both
     * recomputed on each updateProgress call.
     */
    private var scrollDistance = 0f
    private var currentPosition = 0f
    private var amountWidth = 0
    lateinit var adapter: RecurrenceTaskBeanAdapter
    /**
     * Cached from the latest successful activity-detail response and read by showPrizeDialog;
     * until the first response they keep these defaults.
     */
    private var ptbValue: Float = 0f
    private var ptbClaimed: Boolean = false
    private var activityEnded: Boolean = false

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, OldUserRecurrenceActivity::class.java))
        }
    }

    /**
     * Backing list handed to the adapter; loadActivityDetail clears and refills this same instance
     * so the adapter keeps seeing it.
     */
    private val taskList = ArrayList<RecurrenceTaskBean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOldUserRecurrenceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registering before initViews starts the first request lets events posted while that
        // request is in flight reach this screen; onDestroy unregisters.
        EventBus.getDefault().register(this)
        EventBus.getDefault().post(ShowRecurrenceUserEvent(true))
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Refreshes the screen data without replaying the progress animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetTotalPtbEvent(event: GetTotalPtbEvent) {
        loadActivityDetail(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateGiftIconEvent(event: UpdateGiftIconEvent) {
        // Types 1 to 3 pick one of the three gift icons and switch it to the picked-up image at
        // once; any other type is ignored.
        when (event.type) {
            1 -> binding.ivFirstGiftIcon.background =
                mContext.resources.getDrawable(R.mipmap.recurrence_gift_pickup_icon)
            2 -> binding.ivSecondGiftIcon.background =
                mContext.resources.getDrawable(R.mipmap.recurrence_gift_pickup_icon)
            3 -> binding.ivThirdGiftIcon.background =
                mContext.resources.getDrawable(R.mipmap.recurrence_gift_pickup_icon)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateNextGiftCountDownEvent(event: UpdateNextGiftCountDownEvent) {
        // A positive countDownTime shows the countdown row and grows the gift container to 154dp;
        // zero or less stops the "giftOpen" countdown and shrinks it to 115dp. The refetch that
        // follows may set the height again from giftBagTimeRemaining.
        val layoutParams = binding.cvTripleGiftContainer.layoutParams
        if (event.countDownTime > 0) {
            binding.tvGiftCountdownPre.visibility = View.VISIBLE
            binding.tvOpenGiftCountDown.visibility = View.VISIBLE
            layoutParams.height = BaseAppUtil.dip2px(mContext, 154.0f)
            showCountDown(
                "giftOpen",
                binding.tvOpenGiftCountDown,
                event.countDownTime
            )
        } else {
            binding.tvGiftCountdownPre.visibility = View.GONE
            binding.tvOpenGiftCountDown.visibility = View.GONE
            CountdownManager.getInstance().remove("giftOpen")
            layoutParams.height = BaseAppUtil.dip2px(mContext, 115.0f)
        }
        binding.cvTripleGiftContainer.layoutParams = layoutParams
        loadActivityDetail(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRecurrenceScoreEvent(event: UpdateRecurrenceScoreEvent) {
        loadActivityDetail(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRecurrenceTaskEvent(event: UpdateRecurrenceTaskEvent) {
        // The only handler that passes true, so only task updates re-run the progress animation.
        loadActivityDetail(true)
    }

    /**
     * Order of checks: at 88 or more coins, a claimed reward gives a toast and an unclaimed one
     * opens the claim dialog; the ended-activity toast is only reached below 88. Example: ptbValue
     * 50.5 while the activity runs opens the default dialog with 50.5.
     */
    private fun showPrizeDialog() {
        if (ptbValue >= 88.0f) {
            if (ptbClaimed) {
                T.showToast(mContext, "平台币已领取")
            } else {
                RecurrenceRedEnvelopeGetDialogUtil().showDialog(mContext)
            }
        } else if (activityEnded) {
            T.showToast(mContext, "活动结束，平台币已失效")
        } else {
            RecurrenceRedEnvelopeGetDefaultDialogUtil().showDialog(mContext, ptbValue)
        }
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setStatusBarDarkFont(this, true)
    }

    fun initViews() {
        progressBar = binding.pbSeekBar
        tvAmount = binding.tvAmount
        viewDot = binding.viewDot
        // The listener removes itself on its first call, so width is recorded from the first
        // layout and not updated afterwards.
        progressBar.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                progressBar.viewTreeObserver.removeGlobalOnLayoutListener(this)
                width = progressBar.width
            }
        })
        binding.titleLayout.backButton.setOnClickListener { finish() }
        binding.titleLayout.ruleButton.setOnClickListener {
            RecurrenceActivityRuleDialogUtil().show(mContext)
        }
        binding.tvPromptlyGet.setOnClickListener {
            // Drops taps that CommonUtil.isFastClick reports as too quick, which keeps repeated
            // taps from stacking verification calls and dialogs.
            if (CommonUtil.isFastClick()) {
                return@setOnClickListener
            }
            // Three of the five outcomes (fully verified, bound, bound to another) lead to the
            // prize dialog; conflict and unbound show the verification tip instead.
            AuthLoginUtil.getInstance().checkFullVerify(mContext, object : AuthLoginUtil.OnVerifyListener {
                override fun onFullVerified() = showPrizeDialog()
                override fun onConflict() = RecurrenceVerifyTipDialogUtil.instance.showVerifyTip(mContext)
                override fun onBound() = showPrizeDialog()
                override fun onUnbound() = RecurrenceVerifyTipDialogUtil.instance.showVerifyTip(mContext)
                override fun onBoundOther() = showPrizeDialog()
            })
        }
        binding.recordButton.setOnClickListener {
            RecurrenceGetRecordActivity.start(mContext)
        }
        binding.firstGiftContainer.setOnClickListener {
            if (CommonUtil.isFastClick()) {
                return@setOnClickListener
            }
            loadGiftDetail(1)
        }
        binding.secondGiftContainer.setOnClickListener {
            if (CommonUtil.isFastClick()) {
                return@setOnClickListener
            }
            loadGiftDetail(2)
        }
        binding.thirdGiftContainer.setOnClickListener {
            if (CommonUtil.isFastClick()) {
                return@setOnClickListener
            }
            loadGiftDetail(3)
        }
        binding.recyclerView.layoutManager = MyLinearLayoutManager(mContext)
        // Adds 15dp below every task item and, for the item at position 0 only, the same 15dp
        // above it.
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.bottom = BaseAppUtil.dip2px(mContext,15.0f)
                if(parent.getChildLayoutPosition(view) == 0){
                    outRect.top = outRect.bottom
                }
            }

        })
        adapter = RecurrenceTaskBeanAdapter(mContext,taskList)
        binding.recyclerView.adapter = adapter
        // Without this flag no activity detail is loaded here, so the list, button and icons keep
        // their layout defaults.
        if (SdkConstant.isOpenRedEnvelope) {
            loadActivityDetail(true)
        } else {
            OpenRecurrenceRedEnvelopeDialogUtil().show(mContext)
        }

    }

    /**
     * 按进度值更新进度条，并增加文字动画
     */
    private fun updateProgress(progress: Int) {
        // Pixels per progress unit is width divided by max. Example: width 880px and max 8800 give
        // 0.1px, so progress 4400 places the dot at 440px.
        scrollDistance = width * (1.0f / progressBar.max)
        L.d(logTag, "width ===> $width")
        L.d(logTag, "scrollDistance ===> $scrollDistance")
        dotWidth = viewDot.width
        amountWidth = tvAmount.width
        // Each call animates from 0 up to the target over 1500 ms, so the bar, dot and label
        // restart from the left every time.
        val valueAnimator = ValueAnimator.ofInt(0, progress).setDuration(1500)
        valueAnimator.addUpdateListener {
            progressBar.progress = it.animatedValue as Int
            val decimalFormat = DecimalFormat("0.00")
            // The progress is in hundredths, so 8800 shows as "88.00平台币" and 50 as "0.50平台币".
            tvAmount.setText("${decimalFormat.format((it.animatedValue as Int) / 100f)}平台币")
            currentPosition = scrollDistance * (it.animatedValue as Int)
            L.d(logTag, "currentPosition ===> $currentPosition")
            L.d(logTag, "it.animatedValue ===> ${it.animatedValue}")
            // The dot moves only while its right half still fits inside the bar. Example: width
            // 880, dot 20px, currentPosition 875 gives 885 > 880, so the dot keeps its last
            // position.
            if (currentPosition + dotWidth / 2 <= width) {
                viewDot.translationX = currentPosition - dotWidth / 2
            }
            // The label is shifted left by a third of its own width and is not limited to the bar
            // width.
            tvAmount.translationX = currentPosition - amountWidth / 3
        }
        valueAnimator.start()
    }

    /**
     * Posts the gift type to "UserReturn/giftBagDetail" and opens the dialog for that gift: type 1
     * gets the exchange code, status and game list, type 2 the code and status, type 3 only the
     * status.
     */
    fun loadGiftDetail(giftType: Int) {
        val tripleGiftDetailRequestBean = TripleGiftDetailRequestBean(giftType)
        val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(tripleGiftDetailRequestBean))
        val httpCallback = object : HttpCallbackDecode<TripleGiftResultBean>(
            mContext, httpParamsBuild.authkey
        ) {
            override fun onDataSuccess(data: TripleGiftResultBean) {
                when (giftType) {
                    1 -> {
                        RecurrenceFirstGiftDialogUtil().show(
                            mContext,
                            data.exchangeCode,
                            data.status,
                            data.gameList
                        )
                    }
                    2 -> {
                        RecurrenceSecondGiftDialogUtil().show(
                            mContext,
                            data.exchangeCode,
                            data.status
                        )
                    }
                    3 -> {
                        RecurrenceThirdGiftDialogUtil().showGiftDialog(
                            mContext,
                            data.status
                        )
                    }
                }
            }

            // Failures are only logged; no dialog opens and no state changes.
            override fun onFailure(code: String, msg: String) {
                L.d(logTag, "$code $msg")
            }
        }
        // These flags turn off the callback's toast and loading indicator, so the request runs
        // without visible feedback.
        httpCallback.isShowTs = false
        httpCallback.isLoadingCancel = false
        httpCallback.isShowLoading = false
        RxVolley.post(
            AppApi.getUrl("UserReturn/giftBagDetail"),
            httpParamsBuild.httpParams,
            httpCallback
        )
    }

    /**
     * Starts a countdown under key in CountdownManager, pointing it at countDownView; onFinish
     * does nothing, so the view keeps whatever the timer last showed.
     */
    private fun showCountDown(key: String, countDownView: TextViewTimer, countDownMs: Long) {
        val countdownHook: AbsCountdownHook = object : AbsCountdownHook(countDownMs) {
            override fun onFinish() {
            }

            override fun getTimerView(): TextViewTimer = countDownView

            // The countdown counts as enabled while the view still has a context.
            override fun isCountdownEnabled(): Boolean = countDownView.context != null
        }
        countDownView.setListener(CountDownDefault())
        CountdownManager.getInstance().start(key, countdownHook)
    }

    private fun loadActivityDetail(isTaskUpdate:Boolean) {

        val baseRequestBean = BaseRequestBean()
        val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean))
        val httpCallback = object : HttpCallbackDecode<RecurrenceActivityDetailResultBean>(
            mContext, httpParamsBuild.authkey
        ) {
            override fun onDataSuccess(data: RecurrenceActivityDetailResultBean) {
                // A null or empty list only swaps in the no-data container; taskList keeps its
                // previous entries.
                if (data.taskList != null && data.taskList.size > 0) {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.llNodataContainer.visibility = View.GONE
                    taskList.clear()
                    taskList.addAll(data.taskList)
                    adapter.notifyDataSetChanged()
                }else{
                    binding.recyclerView.visibility = View.GONE
                    binding.llNodataContainer.visibility = View.VISIBLE
                }
                ptbValue = data.ptbValue
                // A receiving status of 1 marks the coins as claimed, and any remaining time of 0
                // or less marks the activity as ended.
                ptbClaimed = data.ptbReceivingStatus == 1
                activityEnded = data.activityTimeRemaining <= 0
                // Claimed shows "已领取" on gray; ended with fewer than 88 coins shows "立即领取" on
                // gray; every other case uses the active image. The button stays clickable in all
                // three, and showPrizeDialog handles the taps.
                if (ptbClaimed) {
                    binding.tvPromptlyGet.text = "已领取"
                    binding.tvPromptlyGet.background =
                        mContext.resources.getDrawable(R.drawable.shape_promptly_get_red_envelope_gray_bt)
                } else if(data.activityTimeRemaining <= 0 && ptbValue < 88.0f){
                    binding.tvPromptlyGet.text = "立即领取"
                    binding.tvPromptlyGet.background =
                        mContext.resources.getDrawable(R.drawable.shape_promptly_get_red_envelope_gray_bt)
                } else {
                    binding.tvPromptlyGet.text = "立即领取"
                    binding.tvPromptlyGet.background =
                        mContext.resources.getDrawable(R.mipmap.promptly_get_red_envelope_bt)
                }
                // activityTimeRemaining is handed to the countdown as milliseconds; at 0 or less
                // the countdown is hidden and the prefix text changes.
                if(data.activityTimeRemaining > 0){
                    binding.tvEndCountdownPre.text = "距活动结束还剩"
                    binding.tvEndCountdown.visibility = View.VISIBLE
                    showCountDown(
                        "endActivity",
                        binding.tvEndCountdown,
                        data.activityTimeRemaining
                    )
                }else{
                    binding.tvEndCountdownPre.text = "活动已结束"
                    binding.tvEndCountdown.visibility = View.GONE
                }
                // For each gift type, status 0 or 1 shows the normal icon, 2 the picked-up icon
                // and 3 the failure icon; unknown types or statuses leave the current background.
                for (status in data.giftBagStatusList) {
                    when (status.type) {
                        1 -> when (status.status) {
                            0, 1 -> binding.ivFirstGiftIcon.background = mContext.resources.getDrawable(
                                R.mipmap.recurrence_gift_icon
                            )
                            2 -> binding.ivFirstGiftIcon.background = mContext.resources.getDrawable(
                                R.mipmap.recurrence_gift_pickup_icon
                            )
                            3 -> binding.ivFirstGiftIcon.background = mContext.resources.getDrawable(
                                R.mipmap.recurrence_gift_failure_icon
                            )
                        }
                        2 -> when (status.status) {
                            0, 1 -> binding.ivSecondGiftIcon.background = mContext.resources.getDrawable(
                                R.mipmap.recurrence_gift_icon
                            )
                            2 -> binding.ivSecondGiftIcon.background = mContext.resources.getDrawable(
                                R.mipmap.recurrence_gift_pickup_icon
                            )
                            3 -> binding.ivSecondGiftIcon.background = mContext.resources.getDrawable(
                                R.mipmap.recurrence_gift_failure_icon
                            )
                        }
                        3 -> when (status.status) {
                            0, 1 -> binding.ivThirdGiftIcon.background = mContext.resources.getDrawable(
                                R.mipmap.recurrence_gift_icon
                            )
                            2 -> binding.ivThirdGiftIcon.background = mContext.resources.getDrawable(
                                R.mipmap.recurrence_gift_pickup_icon
                            )
                            3 -> binding.ivThirdGiftIcon.background = mContext.resources.getDrawable(
                                R.mipmap.recurrence_gift_failure_icon
                            )
                        }
                    }
                }
                val layoutParams: ViewGroup.LayoutParams =
                    binding.cvTripleGiftContainer.layoutParams
                // This uses the same "giftOpen" key as onUpdateNextGiftCountDownEvent, so the
                // remove there applies to a countdown started here too. 154dp leaves room for the
                // countdown row, and 115dp is the height without it.
                if (data.giftBagTimeRemaining > 0) {
                    binding.llGiftCountDown.visibility = View.VISIBLE
                    layoutParams.height = BaseAppUtil.dip2px(mContext, 154.0f)
                    showCountDown("giftOpen",binding.tvOpenGiftCountDown,data.giftBagTimeRemaining)
                } else {
                    binding.llGiftCountDown.visibility = View.GONE
                    layoutParams.height = BaseAppUtil.dip2px(mContext, 115.0f)
                }
                binding.cvTripleGiftContainer.layoutParams = layoutParams
                // Progress is in hundredths of a coin. Example: ptbValue 88.0 becomes 8800, the
                // value at which showPrizeDialog starts offering the claim.
                if(isTaskUpdate){
                    updateProgress((ptbValue * 100).toInt())
                }
            }

            // On failure the task area switches to the no-data view, while the cached coin values,
            // button and icons keep their previous state.
            override fun onFailure(code: String, msg: String) {
                L.d(logTag, "$code $msg")
                binding.recyclerView.visibility = View.GONE
                binding.llNodataContainer.visibility = View.VISIBLE
            }
        }
        httpCallback.isShowTs = false
        httpCallback.isLoadingCancel = false
        httpCallback.isShowLoading = false
        // The response arrives in the callback above, which updates views and the cached fields.
        RxVolley.post(
            AppApi.getUrl("UserReturn/activityDetail"),
            httpParamsBuild.httpParams,
            httpCallback
        )
    }
}
