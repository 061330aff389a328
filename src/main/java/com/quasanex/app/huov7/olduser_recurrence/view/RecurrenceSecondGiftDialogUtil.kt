/*
 * Shows a dialog for the second gift of the returning-user flow and, when the gift can be claimed,
 * claims it over HTTP. show() builds the dialog, styles the claim button from status, and routes
 * button clicks by that same status. Status 1 runs an identity check whose outcome either calls
 * collectGift() or opens a verification tip. The single dialog field is shared by all three
 * methods; the toast paths, the close button and both HTTP outcomes clear it through
 * dismissDialog().
 */
package com.quasanex.app.huov7.olduser_recurrence.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.olduser_recurrence.model.GetTripleGiftRequestBean
import com.quasanex.app.huov7.olduser_recurrence.model.GetTripleGiftResultBean
import com.quasanex.app.huov7.olduser_recurrence.model.UpdateGiftIconEvent
import com.quasanex.app.huov7.olduser_recurrence.model.UpdateNextGiftCountDownEvent
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.quasanex.app.huov7.util.CommonUtil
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
import java.util.HashMap

class RecurrenceSecondGiftDialogUtil {

    /**
     * Holds the dialog currently on screen, or null when none is open, so dismissDialog() has
     * nothing to do in that case.
     */
    private var dialog: Dialog? = null

    fun show(context: Context, exchangeCode: String, status: Int) {
        // Closes any dialog left from an earlier call, so this util shows at most one dialog at a
        // time.
        dismissDialog()

        // 用dialog_second_recurrence_gift_layout.xml文件作为提示框的主视图
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_second_recurrence_gift_layout, null)

        // 获取自定义Dialog布局中的控件
        val rlClose = view.findViewById<RelativeLayout>(R.id.rl_close)
        val llGetGiftContainer = view.findViewById<LinearLayout>(R.id.ll_get_gift_container) //领取礼物
        val ivNotOpen = view.findViewById<ImageView>(R.id.iv_not_open)//未开启
        val tvGetGift = view.findViewById<TextView>(R.id.tv_get_gift) //领取

        //自定义style文件 R.style.dialog_bg_style
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(view)

        //自定义dialog宽度
        val window = dialog!!.window!!
        val wl = window.attributes
        // Width is the screen width minus 55dp; for example, on a 1080px screen where 55dp
        // converts to 165px, the dialog is 915px wide, while its height follows the content.
        wl.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dip2px(context, 55f)
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = wl

        // The back key and outside touches cannot close it, so only the close button or the click
        // paths below dismiss the dialog.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)
        dialog!!.show()

        // Status also decides the click behaviour below; a value outside 0–3 keeps the layout's
        // default look, and the button then does nothing after the fast-click check.
        when (status) {
            0 -> {//未开启
                ivNotOpen.visibility = View.VISIBLE
                llGetGiftContainer.background = context.resources.getDrawable(R.drawable.shape_get_recurrence_gift_bg)
                tvGetGift.text = "未开启"
            }
            1 -> { //可领取
                ivNotOpen.visibility = View.GONE
                llGetGiftContainer.background = context.resources.getDrawable(R.drawable.shape_get_recurrence_gift_bg)
                tvGetGift.text = "收下"
            }
            2 -> {//已领取
                ivNotOpen.visibility = View.GONE
                llGetGiftContainer.background = context.resources.getDrawable(R.drawable.shape_promptly_get_red_envelope_gray_bt)
                tvGetGift.text = "已领取"
            }
            3 -> {//已失效
                ivNotOpen.visibility = View.GONE
                llGetGiftContainer.background = context.resources.getDrawable(R.drawable.shape_promptly_get_red_envelope_gray_bt)
                tvGetGift.text = "已失效"
            }
        }

        rlClose.setOnClickListener {
            dismissDialog()
        }

        llGetGiftContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Returns early when CommonUtil.isFastClick() reports true, so such a click starts
                // no check or request.
                if (CommonUtil.isFastClick()) {
                    return
                }

                when (status) {
                    0 -> {//未开启
                        T.show(context,"礼物还未开启")

                        dismissDialog()
                    }
                    1 -> { //可领取
                        // Only the claimable state reaches the server: onFullVerified, onBound and
                        // onBoundOther claim the gift, while onConflict and onUnbound show the
                        // verification tip and leave this dialog open underneath.
                        AuthLoginUtil.getInstance().checkFullVerify(context, object : AuthLoginUtil.OnVerifyListener {
                            override fun onFullVerified() {
                                collectGift(context)
                            }

                            override fun onConflict() {
                                RecurrenceVerifyTipDialogUtil.instance.showVerifyTip(context)
                            }

                            override fun onBound() {
                                collectGift(context)
                            }

                            override fun onUnbound() {
                                RecurrenceVerifyTipDialogUtil.instance.showVerifyTip(context)
                            }

                            override fun onBoundOther() {
                                collectGift(context)
                            }
                        })
                    }
                    2 -> {//已领取
                        T.show(context,"礼物已领取")
                        dismissDialog()
                    }
                    3 -> {//已失效
                        T.show(context,"活动已结束，不能领取喽")
                        dismissDialog()
                    }
                }
            }
        })

    }

    /**
     * 领取礼物包
     */
    fun collectGift(context: Context) {
        // The request bean is serialized with Gson into HttpParamsBuild, and the callback receives
        // that same build's authkey.
        val getTripleGiftRequestBean = GetTripleGiftRequestBean(2, 0)
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(getTripleGiftRequestBean))
        val callback = object : HttpCallbackDecode<GetTripleGiftResultBean>(context, build.authkey) {
            override fun onDataSuccess(data: GetTripleGiftResultBean) {
                T.show(context, "领取成功")
                // On success, EventBus tells listeners the remaining time until the next gift and
                // posts an icon update carrying the value 2.
                EventBus.getDefault().post(UpdateNextGiftCountDownEvent(data.giftBagTimeRemaining))
                EventBus.getDefault().post(UpdateGiftIconEvent(2))
                //友盟统计 - 老用户回归第二个礼物
                val map: MutableMap<String, String> = HashMap()
                // The analytics event carries userid when LoginControl reports a nonzero user id,
                // and the device id otherwise.
                if (LoginControl.getUserId() != 0) {
                    map["userid"] = LoginControl.getUserId().toString()
                } else {
                    // If reading the device id throws, the error is logged and the fixed literal
                    // below is recorded as deviceId, so the event is still sent.
                    try {
                        val deviceId: String = DeviceUtil.getDeviceId(context)
                        map["deviceId"] = deviceId
                    } catch (e: Exception) {
                        L.d("getDeviceId", e.toString())
                        map["deviceId"] = "02:00:00:00:00:00"
                    }
                }
                MobclickAgent.onEvent(context, "_get_second_gift_event", map)

                dismissDialog()
            }

            // A failed claim only logs the code and message and closes the dialog, with no retry.
            override fun onFailure(code: String, msg: String) {
                L.d("", "$code $msg")
                dismissDialog()
            }

        }
        callback.setShowTs(false)
        callback.isLoadingCancel = false
        callback.isShowLoading = false
        // RxVolley posts asynchronously, so the dialog stays open until one of the callbacks above
        // runs.
        RxVolley.post(AppApi.getUrl("UserReturn/collectGiftBag"), build.httpParams, callback)
    }

    /**
     * Does nothing when no dialog is open, and drops the reference to the dismissed dialog so a
     * later show() starts fresh.
     */
    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }
}
