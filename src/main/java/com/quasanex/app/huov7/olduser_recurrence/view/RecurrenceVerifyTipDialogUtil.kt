/*
 * Shows one shared, non-cancelable prompt with cancel and confirm buttons. Confirm builds params
 * from an empty WebRequestBean, opens IdentifyWebActivity on the identify page URL, and then
 * closes the prompt. Because only one instance exists, a new showVerifyTip from any caller
 * replaces the prompt already open.
 */
package com.quasanex.app.huov7.olduser_recurrence.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.WebRequestBean
import com.quasanex.app.huov7.ui.IdentifyWebActivity
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil

@Suppress("unused")
class RecurrenceVerifyTipDialogUtil private constructor() {

    /**
     * Shared by every caller through the single instance, so it always refers to the most recently
     * shown prompt.
     */
    private var dialog: Dialog? = null
    fun showVerifyTip(context: Context) {
        dismissDialog()
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_recurrence_verify_tip_layout, null)
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(contentView)
        val tvCancel: TextView = contentView.findViewById(R.id.tv_cancel)
        val tvConfirm: TextView = contentView.findViewById(R.id.tv_confirm)

        tvCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismissDialog()
            }
        })

        // The page is opened with the query-string form of the params and the authkey from the
        // same build.
        tvConfirm.setOnClickListener(View.OnClickListener {
            val identifyBean = WebRequestBean()

            val build = HttpParamsBuild(GsonUtil.getGson().toJson(identifyBean))

            val url = AppApi.getUrl("web/indentify/appindex_new")

            IdentifyWebActivity.start(context, url, build.httpParams.getUrlParams().toString(), build.authkey)
            dismissDialog()

        })
        //修改宽度属性
        val window = dialog!!.window!!
        val wlp = window.attributes
        // The width is the screen width minus BaseAppUtil.dip2px(context, 85f). If the screen
        // width is 1080 and dip2px returns 255, the width is 825.
        wlp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dip2px(context, 85f)//宽度
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = wlp
        // With cancelling turned off, the prompt closes only through the cancel or confirm
        // buttons.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)
        dialog!!.show()
    }

    fun dismissDialog() {
        if (dialog != null) {
            dialog!!.dismiss()
            dialog = null
        }
    }

    companion object {
        /**
         * A synchronized lazy creates the object once, even on first access from several threads.
         * The private constructor keeps this the only way to get one.
         */
        val instance : RecurrenceVerifyTipDialogUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RecurrenceVerifyTipDialogUtil()
        }
    }



}
