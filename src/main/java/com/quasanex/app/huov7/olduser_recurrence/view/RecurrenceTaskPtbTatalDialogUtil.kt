/*
 * Shows a dialog that animates a progress bar from zero up to a given amount, with a dot and an
 * amount label sliding along the bar. show() builds the dialog and waits for the first layout pass
 * to learn the bar's width. animateProgress() then turns the amount into progress units (amount ×
 * 100) and drives the bar, label and dot from a 1500 ms ValueAnimator. The width fields are filled
 * before the animator starts and are read by its update listener.
 */
package com.quasanex.app.huov7.olduser_recurrence.view

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import android.widget.TextView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.game.sdk.log.L
import com.game.sdk.log.T
import java.text.DecimalFormat

class RecurrenceTaskPtbTatalDialogUtil {

    private var dialog: Dialog? = null
    lateinit var progressBar: ProgressBar
    lateinit var viewDot: View
    lateinit var tvAmount: TextView
    /**
     * Measured bar width in pixels; it stays 0 until onGlobalLayout runs, which is why the
     * animation is started only from there.
     */
    private var progressWidth = 0
    private var viewDotWidth = 0
    /**
     * Pixels moved per progress unit, and the x offset derived from it for the current animated
     * value.
     */
    private var scrollDistance = 0f
    private var currentPosition = 0f
    private var amountWidth = 0


    fun show(context: Context, amount: Float, increaseCount: Float) {
        // Closes a previous dialog first; the lateinit views are then replaced by the new layout's
        // views.
        dismissDialog()

        // 用dialog_recurrence_ptb_task_total_layout.xml文件作为提示框的主视图
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_recurrence_ptb_task_total_layout, null)

        // 获取自定义Dialog布局中的控件
        progressBar = view.findViewById(R.id.pb_progressBar)
        viewDot = view.findViewById(R.id.view_dot)
        tvAmount = view.findViewById(R.id.tv_amount)
        val tvIKnow = view.findViewById<TextView>(R.id.tv_i_know)
        val tvIncreaseCount = view.findViewById<TextView>(R.id.tv_increase_count)
        // Float string conversion keeps the decimal part, so an increaseCount of 5f shows as +5.0.
        tvIncreaseCount.text = "+$increaseCount"


        // 自定义style文件 R.style.dialog_bg_style
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(view)

        //自定义dialog宽度
        val window = dialog!!.window!!
        val wl = window.attributes
        wl.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dip2px(context, 55f)
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = wl

        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)
        dialog!!.show()


        tvIKnow.setOnClickListener {
            dismissDialog()

            // The toast appears only for amounts of 88 or more; the dialog closes either way.
            if (amount >= 88f) {
                T.show(context,"任务已完成，可领取红包")
            }
        }

        progressBar.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first callback, so the width is read once and
                // the animation starts once per show().
                progressBar.getViewTreeObserver().removeGlobalOnLayoutListener(this)
                progressWidth = progressBar.width
                // Amount maps to hundredths and is truncated: 12.34 becomes 1234 units, and 12.345
                // also becomes 1234.
                animateProgress((amount * 100).toInt())
            }
        })

    }


    private fun animateProgress(targetProgress: Int) {
        // 计算滑动距离
        scrollDistance = 1.0f / progressBar.max * progressWidth

        L.d("animateProgress", "width ===> $progressWidth")
        L.d("animateProgress", "scrollDistance ===> $scrollDistance")

        //小圆点宽度
        viewDotWidth = viewDot.width
        //文字宽度
        amountWidth = tvAmount.width


        // 创建属性动画
        val animator = ValueAnimator.ofInt(0, targetProgress).setDuration(1500)
        // 监听动画进度变化
        animator.addUpdateListener {

            // 更新进度条进度
            progressBar.progress = it.animatedValue as Int
            //显示小数点
            val df = DecimalFormat("0.00")
            // The label divides the animated int back by 100 and formats two decimals, so 1234
            // shows as 12.34平台币.
            tvAmount.text = df.format((it.animatedValue as Int) / 100f) + "平台币"

            // 计算当前进度条位置
            currentPosition = scrollDistance * (it.animatedValue as Int)

            L.d("animateProgress", "currentPosition ===> $currentPosition")
            L.d("animateProgress", "it.animatedValue ===> ${it.animatedValue}")

            // 更新小圆点的位置
            if (viewDotWidth / 2 + currentPosition <= progressWidth) {
                viewDot.translationX = currentPosition - viewDotWidth / 2
            }
            // 更新显示数据的位置
            tvAmount.translationX = currentPosition - amountWidth / 2

        }
        // 开始动画
        animator.start()
    }


    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }
}
