/*
 * Shows a full-screen, non-cancelable dialog with a pulsing closed red envelope. Tapping the
 * envelope hides it, slides the opened panel up, and only when that 300 ms slide ends sends the
 * open request. A successful reply sets a shared flag, logs an analytics event and runs a 1.5 s
 * animation that fills the bar, counts the amount up and moves a dot and the amount text along the
 * bar. The view fields are bound in show and the bar width is read on a later layout pass, so the
 * progress code depends on both having happened. The get button closes the dialog and posts an
 * UpdateRecurrenceTaskEvent.
 */
package com.quasanex.app.huov7.olduser_recurrence.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.olduser_recurrence.model.OpenRedEnvelopeResultBean
import com.quasanex.app.huov7.olduser_recurrence.model.UpdateRecurrenceTaskEvent
import com.quasanex.app.huov7.util.CommonUtil
import com.game.sdk.SdkConstant
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.log.T
import com.game.sdk.util.DeviceUtil
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.liang530.control.LoginControl
import com.umeng.analytics.MobclickAgent

import java.text.DecimalFormat

import org.greenrobot.eventbus.EventBus

/**
 * 打开老用户回归红包dialog
 */
class OpenRecurrenceRedEnvelopeDialogUtil {

    private var dialog: Dialog? = null

    /**
     * Bar width in pixels. It stays 0 until the layout listener in playOpenAnimation fires.
     */
    private var barWidth: Int = 0
    /**
     * Pixels moved per progress unit, set in startProgressAnimation.
     */
    private var scrollDistance = 0f
    private var dotWidth: Int = 0
    private var currentPosition: Float = 0f
    private var amountWidth: Int = 0

    /**
     * The lateinit views are bound only in show; using them before show throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ll_opened_red_envelope: LinearLayout

    lateinit var pb_progressBar: ProgressBar

    lateinit var view_dot: TextView

    lateinit var tv_amount: TextView

    lateinit var iv_get: ImageView
    lateinit var iv_open_red_envelope: ImageView

    lateinit var iv_gxfc: ImageView

    fun show(context: Context) {

        // Dismisses any dialog from an earlier show before building a new one, so only one is held
        // in the dialog field.
        dismissDialog()

        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_recurrence_red_envelope_layout, null)

        val mDialog = Dialog(context, R.style.dialog_bg_style)

        dialog = mDialog

        mDialog.setContentView(contentView)

        ll_opened_red_envelope = contentView.findViewById(R.id.ll_opened_red_envelope)
        pb_progressBar = contentView.findViewById(R.id.pb_progressBar)
        view_dot = contentView.findViewById(R.id.view_dot)
        tv_amount = contentView.findViewById(R.id.tv_amount)
        iv_get = contentView.findViewById(R.id.iv_get)
        iv_open_red_envelope = contentView.findViewById(R.id.iv_open_red_envelope)
        iv_gxfc = contentView.findViewById(R.id.iv_gxfc)

        iv_open_red_envelope.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                //防止点击过快
                if (CommonUtil.isFastClick()) {
                    return
                }
                //播放拆开红包动画
                playOpenAnimation(v.context)
            }
        })

        iv_get.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                dismissDialog()
                //更新活动任务列表
                EventBus.getDefault().post(UpdateRecurrenceTaskEvent())
            }
        })

        // Pulses the envelope between 0.9x and 1.1x, 500 ms per cycle, with no end; the dismiss
        // listener below is what stops it.
        val scaleX = ObjectAnimator.ofFloat(iv_open_red_envelope, "scaleX", 0.9f, 1.1f)
        val scaleY = ObjectAnimator.ofFloat(iv_open_red_envelope, "scaleY", 0.9f, 1.1f)

        scaleX.repeatCount = ValueAnimator.INFINITE
        scaleX.duration = 500
        scaleY.repeatCount = ValueAnimator.INFINITE
        scaleY.duration = 500

        scaleX.start()
        scaleY.start()
        // The pulse stops with the dialog, whichever way it closes.
        mDialog.setOnDismissListener { scaleX.cancel(); scaleY.cancel() }

        val window = mDialog.window
        val attributes = window!!.attributes

        //全屏幕显示
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = attributes

        // With back and outside taps disabled, inside this class only the get tap or a new show
        // closes the dialog.
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.setCancelable(false)

        mDialog.show()
    }

    /**
     * 拆开红包，播放动画
     */
    private fun playOpenAnimation(context: Context) {

        // Hiding the tapped envelope means it can't be clicked again, so the open request goes out
        // once per shown dialog.
        iv_open_red_envelope.visibility = View.GONE

        iv_gxfc.visibility = View.GONE

        ll_opened_red_envelope.visibility = View.VISIBLE

        iv_get.visibility = View.VISIBLE

        // The panel has just become visible, so the bar's width is read on the next layout pass.
        // The listener removes itself so it runs only once.
        pb_progressBar.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                pb_progressBar.viewTreeObserver.removeGlobalOnLayoutListener(this)
                barWidth = pb_progressBar.width
            }
        })

        // 红包从下往上的动画
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f)

        animation.duration = 300 //动画持续时间
        animation.fillAfter = true // 结束后保持后面的样子
        animation.repeatMode = 0

        // The panel starts one of its own heights below its laid-out place and ends at that place,
        // with no horizontal move.
        ll_opened_red_envelope.animation = animation

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(anim: Animation) {
                //动画结束后请求开红包接口
                requestOpenRedEnvelope(context)

            }

            override fun onAnimationRepeat(anim: Animation) {}

            override fun onAnimationStart(anim: Animation) {}


        })

        animation.start()

    }

    /**
     * 请求开红包接口，开始开红包动画
     */
    fun requestOpenRedEnvelope(context: Context) {

        val bean = BaseRequestBean()

        val httpBuild = HttpParamsBuild(GsonUtil.getGson().toJson(bean))

        val httpCallback = object : HttpCallbackDecode<OpenRedEnvelopeResultBean>(context, httpBuild.authkey) {
            // Runs only on a successful decoded reply; onFailure leaves the bar at 0.
            override fun onDataSuccess(data: OpenRedEnvelopeResultBean) {

                //拆开红包获得的平台币
                val ptbValue = data.ptbValue

                // Sets a shared static flag, only on success.
                SdkConstant.isOpenRedEnvelope = true
                //开始进度动画
                startProgressAnimation((ptbValue * 100).toInt())

                //开红包埋点统计
                val map = HashMap<String, String>()
                // Logged-in users (id not 0) are tagged by user id. Otherwise the device id is
                // used, and a fixed fallback string replaces it if reading it throws.
                if (LoginControl.getUserId() != 0) {
                    map["userid"] = LoginControl.getUserId().toString()
                } else {
                    try {
                        val deviceId: String = DeviceUtil.getDeviceId(context)
                        map["deviceId"] = deviceId
                    } catch (e: Exception) {
                        L.d("getDeviceId", e.toString())
                        map["deviceId"] = "02:00:00:00:00:00"
                    }
                }

                MobclickAgent.onEvent(context, "_open_red_envelope_event", map)
            }

            override fun onFailure(code: String, msg: String) {
                L.d("", "$code $msg")
                T.show(context, msg)
            }
        }

        // No loading view and no decoder toast, so the request runs behind the animation; only a
        // failure shows its message.
        httpCallback.setShowTs(false)
        httpCallback.setLoadingCancel(false)
        httpCallback.setShowLoading(false)

        // The parameters come from an empty BaseRequestBean, and the callback was built with this
        // same builder's authkey.
        RxVolley.post(AppApi.getUrl("UserReturn/openingActivities"), httpBuild.httpParams, httpCallback)
    }

    /**
     * 点击开红包的进度动画
     */
    fun startProgressAnimation(progress: Int) {
        //计算每一个进度，滑动的平均距离。（以防不会自动设置 0 - 100）
        //！缺陷：如果最小值不是 0 ，计算的滑动距离不准。 ===》 (progress - min)/(max - min)
        scrollDistance = 1f / pb_progressBar.max * barWidth

        L.d("startProgressAnimation", "width ===> $barWidth")
        L.d("startProgressAnimation", "scrollDistance ===> $scrollDistance")

        // Dot and text widths are read once, here. They are 0 if those views haven't been laid out
        // yet.
        dotWidth = view_dot.width

        amountWidth = tv_amount.width

        // Runs for 1500 ms even when progress is 0, in which case it only rewrites the same
        // values.
        val animator = ValueAnimator.ofInt(0, progress).setDuration(1500)

        animator.addUpdateListener {
            pb_progressBar.progress = it.animatedValue as Int
            // Two decimals with a leading zero: 125 shows "1.25" and 50 shows "0.50".
            val format = DecimalFormat("0.00").format((it.animatedValue as Int / 100f))
            tv_amount.text = "已获得$format" + "平台币"
            //每个进度滑动的距离 * 当前进度，就是平均距离，计算滑动的总距离。（以防不会自动设置 0 - 100）
            //！缺陷：如果最小值不是 0 ，计算的滑动距离不准。 ===》 (progress - min)/(max - min)
            currentPosition = scrollDistance * (it.animatedValue as Int)

            L.d("startProgressAnimation", "currentPosition ===> $currentPosition")
            L.d("startProgressAnimation", "it.animatedValue ===> ${it.animatedValue}")
            //滑动总距离 + 小圆点右边View的宽度 <= 布局 width ，移动小圆点右边View
            if (dotWidth + currentPosition <= barWidth) {
                // With currentPosition 300, dotWidth 20 and 2 dp being 6 px, the dot's
                // translationX is 274. Once the dot would pass the bar's end it stops moving and
                // keeps its last offset.
                view_dot.translationX = currentPosition - dotWidth - BaseAppUtil.dip2px(view_dot.context, 2f)
            }
            // The text's left edge follows the progress position until its full width would pass
            // the bar's end, then it stays put.
            if (amountWidth + currentPosition <= barWidth) {
                tv_amount.translationX = currentPosition
            }
        }
        animator.start()
    }


    fun dismissDialog() {
        // Dismissing fires the dismiss listener that cancels the pulse. The call does nothing if
        // no dialog is held.
        dialog?.dismiss()
        dialog = null
    }
}
