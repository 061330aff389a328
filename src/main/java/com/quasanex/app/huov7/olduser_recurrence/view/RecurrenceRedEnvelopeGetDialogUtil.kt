/*
 * Shows a cancellable dialog whose button posts to "UserReturn/collectTotalPtb". collectPtb sends
 * an empty BaseRequestBean through HttpParamsBuild with RxVolley, and the callback closes the
 * dialog after every success or failure. Only code "200" shows a toast, posts GetTotalPtbEvent on
 * the default EventBus and sends an analytics event keyed by the user id or the device id. Each
 * showDialog replaces the held dialog, and quick repeated clicks on the button are ignored.
 */
package com.quasanex.app.huov7.olduser_recurrence.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.olduser_recurrence.model.GetTotalPtbEvent
import com.quasanex.app.huov7.util.CommonUtil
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
import org.greenrobot.eventbus.EventBus

class RecurrenceRedEnvelopeGetDialogUtil {

    private var dialog: Dialog? = null

    fun collectPtb(context: Context) {
        val params = BaseRequestBean()
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(params))
        // The callback decodes with the authkey of the same build whose params are posted.
        val callback = object : HttpCallbackDecode<Any>(context, build.authkey) {

            // Left empty; the result handling is in the three-argument overload below.
            override fun onDataSuccess(data: Any?) {

            }

            // Only code "200" brings the toast, event and analytics; a null code is not equal.
            // The dialog closes on every code.
            override fun onDataSuccess(data: Any?, code: String?, msg: String?) {
                if (code.equals("200")) {
                    T.show(context, "领取成功")
                    EventBus.getDefault().post(GetTotalPtbEvent())
                    val map: MutableMap<String, String> = HashMap()
                    // A non-zero LoginControl.getUserId() is sent as userid; otherwise the device id is
                    // used.
                    if (LoginControl.getUserId() != 0) {
                        map["userid"] = LoginControl.getUserId().toString()
                    } else {
                        try {
                            // If getDeviceId throws, the error is logged and a fixed fallback
                            // string is sent instead.
                            val deviceId = DeviceUtil.getDeviceId(context)
                            map["deviceId"] = deviceId
                        } catch (e: Exception) {
                            L.d("getDeviceId", e.toString())
                            map["deviceId"] = "02:00:00:00:00:00"
                        }
                    }
                    MobclickAgent.onEvent(context, "_get_hundred_ptb_event", map)
                }

                dismissDialog()
            }

            // A failure only logs and closes the dialog, without any toast or event.
            override fun onFailure(code: String, msg: String) {
                L.d("", code + " " + msg)
                dismissDialog()
            }
        }
        // This request shows no loading indicator.
        callback.setShowTs(false)
        callback.setLoadingCancel(false)
        callback.isShowLoading = false
        RxVolley.post(AppApi.getUrl("UserReturn/collectTotalPtb"), build.httpParams, callback)
    }

    fun showDialog(context: Context) {

        dismissDialog()

        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_get_recurrence_ptb_layout, null)
        val newDialog = Dialog(context, R.style.dialog_bg_style)

        dialog = newDialog
        newDialog.setContentView(dialogLayout)
        val tvGet = dialogLayout.findViewById<TextView>(R.id.tv_get_red_envelope)
        val window = newDialog.window
        val params = window!!.attributes

        params.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dip2px(context, 55f)
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT
        window.attributes = params
        // Unlike the default dialog, this one closes on the back key or a touch outside.
        newDialog.setCanceledOnTouchOutside(true)
        newDialog.setCancelable(true)
        newDialog.show()

        tvGet.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Clicks that isFastClick flags are dropped, so a quick double tap does not send
                // the request twice.
                if (CommonUtil.isFastClick()) {
                    return //短时间内快速点击屏蔽
                }

                collectPtb(context)
            }
        })

    }

    /**
     * Does nothing when no dialog is held. It runs before each show and after each server
     * response.
     */
    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }
}
