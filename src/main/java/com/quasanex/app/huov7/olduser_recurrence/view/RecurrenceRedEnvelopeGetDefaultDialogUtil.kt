/*
 * Shows a dialog that cannot be cancelled and animates a progress bar from zero up to the given
 * amount over 1500 ms, moving a dot and the amount label along with it. showDialog inflates and
 * sizes the dialog, then waits for the bar's first layout to get its width before animateProgress
 * works out how many pixels each unit of progress covers. Each show replaces the held dialog, and
 * dismissDialog closes and clears it.
 */
package com.quasanex.app.huov7.olduser_recurrence.view

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.game.sdk.log.L
import java.text.DecimalFormat

class RecurrenceRedEnvelopeGetDefaultDialogUtil {

    lateinit var tvAmount: TextView
    lateinit var progressBar: ProgressBar
    lateinit var viewDot: View

    private var barWidth: Int = 0 //进度条的宽度

    private var dotWidth: Int = 0 //圆点的宽度

    private var scrollDistance: Float = 0f//每增加1的距离
    private var currentPosition: Float = 0f//当前的位置

    private var amountWidth: Int = 0 //文本的宽度

    private var dialog : Dialog? = null

    fun showDialog(context : Context, amount: Float) {

        // Closes any dialog this instance still holds, so each instance has at most one open.
        dismissDialog()

        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_get_recurrence_ptb_default_layout, null)
        val newDialog = Dialog(context, R.style.dialog_bg_style)

        dialog = newDialog
        newDialog.setContentView(dialogLayout)
        progressBar = dialogLayout.findViewById(R.id.pb_progressBar)
        viewDot = dialogLayout.findViewById(R.id.view_dot)
        tvAmount = dialogLayout.findViewById(R.id.tv_amount)
        val tvGet = dialogLayout.findViewById<TextView>(R.id.tv_get_red_envelope)
        val window = newDialog.window
        val params = window!!.attributes

        // The dialog is the screen width minus 55dp, and its height follows the content.
        params.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dip2px(context, 55f)
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT
        window.attributes = params
        newDialog.setCanceledOnTouchOutside(false)
        newDialog.setCancelable(false)
        newDialog.show()
        tvGet.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dismissDialog()
            }
        })

        // The bar's width is still 0 before layout. The listener removes itself on its first call,
        // so the animation starts only once.
        progressBar.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                progressBar.viewTreeObserver.removeGlobalOnLayoutListener(this)
                barWidth = progressBar.width
                // The amount is turned into hundredths, so 1.5 becomes 150. Any smaller fraction
                // is cut off by toInt.
                animateProgress((amount * 100).toInt())
            }
        })




    }

    private fun animateProgress(progress: Int) {
        // Pixels per progress unit; for example, a max of 100 on a 400 px bar gives 4 px.
        scrollDistance = 1f / progressBar.max * barWidth
        L.d("animateProgress", "width ===> " + barWidth)
        L.d("animateProgress", "scrollDistance ===> " + scrollDistance)

        // The dot and label widths are read once here and reused on every animation frame.
        dotWidth = viewDot.width
        amountWidth = tvAmount.width


        val valueAnimator = ValueAnimator.ofInt(0, progress).setDuration(1500)
        valueAnimator.addUpdateListener { animation ->
            progressBar.progress = animation.animatedValue as Int
            val numberFormat = DecimalFormat("0.00")
            // Turns hundredths back into the amount with two decimals, e.g. 150 shows as "1.50"
            // and 50 as "0.50".
            tvAmount.text = numberFormat.format((animation.animatedValue as Int) / 100f) + "平台币"

            currentPosition = scrollDistance * (animation.animatedValue as Int)
            L.d("animateProgress", "currentPosition ===> " + currentPosition)
            L.d("animateProgress", "it.animatedValue ===> " + animation.animatedValue)
            // The dot moves only while its centre stays within the bar, so it stops at the right
            // end while the label keeps moving.
            if (currentPosition + dotWidth / 2 <= barWidth) {
                viewDot.translationX = currentPosition - dotWidth / 2
            }

            // The label is shifted left by a third of its width from the current position.
            tvAmount.translationX = currentPosition - amountWidth / 3

        }
        valueAnimator.start()


    }

    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }
}
