/*
 * Shows a dialog asking the user to confirm exchanging points for platform coins, and on confirm
 * sends the exchange request. One lazily created instance is shared, so its single dialog field
 * means a new show() closes any dialog still open from an earlier call. Confirming starts
 * scoreExchange() and then dismisses. Success is broadcast as a ScoreExchangeEvent on the default
 * EventBus rather than returned to the caller.
 */
package com.quasanex.app.huov7.util

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.ScoreExchangeEvent
import com.quasanex.app.huov7.model.ScoreExchangeRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.EventBus

class ExchangeCoinDialogUtil private constructor() {

    companion object {
        /**
         * Created on first access under a lock, so concurrent first calls get the same object. The
         * private constructor leaves this as the only way to get one.
         */
        val instance: ExchangeCoinDialogUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ExchangeCoinDialogUtil() }
    }

    private var dialog: Dialog? = null

    fun show(context: Context, score: Int, coin: Int, id: Int) {
        dismiss()

        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_exchange_coin_tip, null)

        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(contentView)
        val tvScore = contentView.findViewById<TextView>(R.id.tv_score)
        val tvCoin = contentView.findViewById<TextView>(R.id.tv_coin)
        val tvCancel = contentView.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = contentView.findViewById<TextView>(R.id.tv_confirm)

        // For score 100 and coin 10, the two lines read 您确认要使用100积分 and 兑换10平台币.
        tvScore.setText("您确认要使用" + score + "积分")
        tvCoin.setText("兑换" + coin + "平台币")
        tvCancel.setOnClickListener {
            dismiss()
        }

        tvConfirm.setOnClickListener {
            // The request starts before dismiss(). Its callback holds only the context, not the
            // dialog.
            scoreExchange(it.getContext(), id)
            dismiss()
        }
        val window = dialog!!.getWindow()!!;
        val params = window.getAttributes();
        // Width is the screen width minus dip2px of 85, and height wraps the content.
        params.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dip2px(context, 85f)
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setAttributes(params);
        dialog!!.setCanceledOnTouchOutside(false)
        // Neither outside touches nor the back key close the dialog, so cancel and confirm are the
        // only ways out.
        dialog!!.setCancelable(false)
        dialog!!.show()
    }

    fun dismiss() {
        dialog?.dismiss()
        // Drops the reference after closing, so the shared instance does not keep the closed
        // dialog.
        dialog = null
    }

    private fun scoreExchange(context: Context, id: Int) {
        val scoreExchangeRequestBean = ScoreExchangeRequestBean()
        scoreExchangeRequestBean.setId(id)
        var paramsBuild =
            HttpParamsBuild(GsonUtil.getGson().toJson(scoreExchangeRequestBean))
        val httpCallbackDecode = object : HttpCallbackDecode<Any>(
            context,
            paramsBuild.getAuthkey()
        ) {
            override fun onDataSuccess(data: Any?) {
                // Only the success path posts an event; subscribers, not this class, react to the
                // finished exchange.
                EventBus.getDefault().post(ScoreExchangeEvent())
            }
        }

        httpCallbackDecode.setShowTs(true)
        httpCallbackDecode.setLoadingCancel(false)
        httpCallbackDecode.setShowLoading(false)
        // Posts the built params to the score/buy path resolved by AppApi.getUrl.
        RxVolley.post(AppApi.getUrl("score/buy"), paramsBuild.getHttpParams(), httpCallbackDecode)

    }

}
