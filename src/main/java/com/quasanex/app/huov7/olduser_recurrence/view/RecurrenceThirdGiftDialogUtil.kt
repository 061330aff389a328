/*
 * Shows a non-cancelable gift dialog whose look and tap action depend on a state code from 0 to 3.
 * A tap in state 1 first runs a verification check; if that check passes, collectGift posts the
 * claim request. When the claim succeeds, it shows a toast, posts two EventBus events, logs an
 * analytics event keyed by user id or device id, and closes the dialog. The dialog field is shared
 * by these methods: showGiftDialog closes any earlier dialog before building a new one, and
 * dismissDialog clears the field so later calls do nothing.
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

class RecurrenceThirdGiftDialogUtil() {

    /**
     * Holds the dialog this instance is currently showing, or null when none is open, so
     * dismissDialog can be called any number of times.
     */
    private var dialog: Dialog? = null
    /**
     * The state code picks both the look and the tap action: 0 not opened, 1 claimable, 2 already
     * claimed, 3 expired. Any other value keeps the layout's default look, and a tap then does
     * nothing after the fast-click check.
     */
    fun showGiftDialog(context: Context,state:Int) {
        // Closing the earlier dialog first matters because its only reference is about to be
        // overwritten, and it could not be dismissed afterwards.
        dismissDialog()
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_third_recurrence_gift_layout, null)
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(contentView)
        val closeLayout: RelativeLayout = contentView.findViewById(R.id.rl_close)
        val giftContainer: LinearLayout = contentView.findViewById(R.id.ll_get_gift_container)
        val notOpenIcon: ImageView = contentView.findViewById(R.id.iv_not_open)
        val getGiftText: TextView = contentView.findViewById(R.id.tv_get_gift)

        //修改宽度属性
        val window = dialog!!.window!!
        val wlp = window.attributes
        // The width is the screen width minus BaseAppUtil.dip2px(context, 55f). For example, if
        // getScreenWidth returns 1080 and dip2px returns 165, the dialog is 915 pixels wide.
        wlp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dip2px(context, 55f)//宽度
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = wlp
        // Touch-outside and back-key cancelling are both off, so the dialog closes through
        // dismissDialog calls in this class.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)
        dialog!!.show()

        // States 0 and 1 share the gift background, and only 0 shows the not-open icon. States 2
        // and 3 share the gray background.
        when (state) {
            0->{
                notOpenIcon.visibility = View.VISIBLE
                giftContainer.background = context.resources.getDrawable(R.drawable.shape_get_recurrence_gift_bg)
                getGiftText.text = "未开启"
            }
            1->{
                notOpenIcon.visibility = View.GONE
                giftContainer.background = context.resources.getDrawable(R.drawable.shape_get_recurrence_gift_bg)
                getGiftText.text = "收下"
            }
            2->{
                notOpenIcon.visibility = View.GONE
                giftContainer.background = context.resources.getDrawable(R.drawable.shape_promptly_get_red_envelope_gray_bt)
                getGiftText.text = "已领取"
            }
            3->{
                notOpenIcon.visibility = View.GONE
                giftContainer.background = context.resources.getDrawable(R.drawable.shape_promptly_get_red_envelope_gray_bt)
                getGiftText.text = "已失效"
            }
        }





        closeLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismissDialog()
            }
        })

        giftContainer.setOnClickListener(object :View.OnClickListener{

            override fun onClick(v: View?) {
                // Taps that CommonUtil.isFastClick flags return here, before any toast, dismissal
                // or verification check.
                if(CommonUtil.isFastClick()){
                    return
                }

                when (state) {
                    0 -> {
                        T.showToast(context,"礼物还未开启")
                        dismissDialog()
                    }
                    1 -> {
                        // Only state 1 can lead to a claim, and this dialog stays open while
                        // verification runs. Full-verified, bound and bound-other outcomes claim
                        // the gift. Conflict and unbound outcomes open the verify tip dialog on
                        // top of this one.
                        AuthLoginUtil.getInstance().checkFullVerify(context,object :AuthLoginUtil.OnVerifyListener{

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
                    2 -> {
                        T.showToast(context, "礼物已领取")
                        dismissDialog()

                    }
                    3 -> {
                        T.showToast(context, "活动已结束，不能领取喽")
                        dismissDialog()

                    }
                }

            }


        })
    }

    /**
     * Posts the claim with the fixed bean arguments 3 and 0 and does not look at the dialog state.
     * The asynchronous callback dismisses the dialog on both success and failure.
     */
    fun collectGift(context: Context){
        val getTripleGiftRequestBean = GetTripleGiftRequestBean(3, 0)

        // The callback receives build.authkey from this same build, which pairs it with the params
        // sent in the post below.
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(getTripleGiftRequestBean))

        val httpCallbackDecode = object : HttpCallbackDecode<GetTripleGiftResultBean>(context, build.authkey) {
            override fun onDataSuccess(data: GetTripleGiftResultBean) {
                T.showToast(context, "领取成功")
                // Posted on the default bus, so every registered subscriber learns of the claim:
                // the count-down event carries 0 and the icon event carries 3.
                EventBus.getDefault().post(UpdateNextGiftCountDownEvent(0))
                EventBus.getDefault().post(UpdateGiftIconEvent(3))
                val map = HashMap<String, String>()
                // The analytics map gets the user id when LoginControl.getUserId() is non-zero,
                // otherwise the device id. If reading the device id throws, the error is logged
                // and a fixed string is stored instead. Either way the map ends up with exactly
                // one key.
                if (LoginControl.getUserId() != 0) {
                    map["userid"] = LoginControl.getUserId().toString()
                } else {
                    try {
                        val deviceId = DeviceUtil.getDeviceId(context)
                        map["deviceId"] = deviceId
                    } catch (e: Exception) {
                        L.error("getDeviceId", e.toString())
                        map["deviceId"] = "02:00:00:00:00:00"
                    }
                }
                MobclickAgent.onEvent(context, "_get_third_gift_event", map)

               dismissDialog()
            }

            // A failure only logs the code and message and closes the dialog; no toast is shown
            // here.
            override fun onFailure(code: String, msg: String) {
                L.error("", "$code $msg")
                dismissDialog()

            }
        }
        // These flags are set before RxVolley.post, so they are in place when the request starts.
        httpCallbackDecode.setShowTs(false)
        httpCallbackDecode.setLoadingCancel(false)
        httpCallbackDecode.setShowLoading(false)
        RxVolley.post(AppApi.getUrl("UserReturn/collectGiftBag"),build.httpParams,httpCallbackDecode)
    }

    /**
     * Clearing the field after dismiss makes repeat calls do nothing. This matters because several
     * paths call this method, for example the close button and the request callbacks.
     */
    fun dismissDialog() {
        if (dialog != null) {
            dialog!!.dismiss()
            dialog = null
        }
    }



}
