package com.quasanex.app.huov7.olduser_recurrence.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.olduser_recurrence.ui.OldUserRecurrenceActivity

/**
 * 老用户回归弹窗: tapping the picture opens the returning-user event, the close button only closes.
 */
class OldUserRecurrenceDialogUtil {

    private var dialog: Dialog? = null

    fun show(context: Context) {
        dismissDialog()
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_old_user_recurrence_layout, null)
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(view)
        view.findViewById<View>(R.id.iv_old_user_recurrence).setOnClickListener {
            dismissDialog()
            OldUserRecurrenceActivity.start(context)
        }
        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            dismissDialog()
        }
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)
        dialog!!.show()
    }

    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }
}
