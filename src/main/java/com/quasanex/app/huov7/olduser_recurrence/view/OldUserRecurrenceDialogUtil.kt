/*
 * Holds at most one dialog at a time: show closes any earlier one, builds a new one from the
 * layout and keeps it in dialog until dismissDialog clears the field. Both buttons go through
 * dismissDialog, so the caller's listener runs on either path.
 */
package com.quasanex.app.huov7.olduser_recurrence.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.olduser_recurrence.ui.OldUserRecurrenceActivity

/**
 * 老用户回归弹窗: tapping the picture opens the returning-user event, the close button only closes;
 * either way the caller's dismiss listener runs.
 */
class OldUserRecurrenceDialogUtil {

    private var dialog: Dialog? = null

    @JvmOverloads
    fun show(context: Context, onDismiss: DialogInterface.OnDismissListener? = null) {
        // Dismissing the earlier dialog also runs that dialog's own dismiss listener.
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
        // With both turned off, the back key and taps outside leave it open, so only the two
        // buttons close it.
        dialog!!.setCancelable(false)
        dialog!!.setOnDismissListener(onDismiss)
        dialog!!.show()
    }

    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }
}
