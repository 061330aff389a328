/*
 * Shows a non-cancelable activity-rules dialog sized from the screen and closed by its tv_i_know
 * button. Calling show again first dismisses the one already held.
 */
package com.quasanex.app.huov7.olduser_recurrence.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil

/**
 * 老用户回归的活动规则dialog
 */
class RecurrenceActivityRuleDialogUtil {

    private var dialog: Dialog? = null

    fun show(context: Context) {

        dismissDialog()

        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_recurrence_activity_rule_layout, null)

        val mDialog = Dialog(context, R.style.dialog_bg_style)

        dialog = mDialog

        mDialog.setContentView(contentView)

        val tvIKnow = contentView.findViewById<TextView>(R.id.tv_i_know)

        val window = mDialog.window
        val attributes = window!!.attributes

        // Width is the screen width less 55 dp, turned to pixels.
        attributes.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dip2px(context, 55f)
        // Integer division happens before the multiply: a 1920 px screen gives 384 * 3 = 1152.
        attributes.height = BaseAppUtil.getScreenHeight(context)/5 * 3

        window.attributes = attributes

        // Back and outside taps are ignored, so the button or dismissDialog closes it.
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.setCancelable(false)

        mDialog.show()

        tvIKnow.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                dismissDialog()
            }
        })
    }


    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

}
