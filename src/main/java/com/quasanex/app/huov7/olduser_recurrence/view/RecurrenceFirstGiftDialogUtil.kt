/*
 * Shows a dialog offering a returning user a first gift, and lets them pick one recharge card and
 * claim it over HTTP. Its layout depends on a status code: 1 offers the cards, 2 shows an
 * already-issued exchange code, and 3 shows the cards as expired. Claiming runs show, then a
 * verification check, then collectSelectedCard, then collectGift. After the server replies, two
 * EventBus events and an analytics event are posted and the dialog closes. Each instance holds at
 * most one dialog, because show and every exit path go through dismissDialog.
 */
package com.quasanex.app.huov7.olduser_recurrence.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.olduser_recurrence.adapter.RecurrenceRechargeCardAdapter
import com.quasanex.app.huov7.olduser_recurrence.model.GetTripleGiftRequestBean
import com.quasanex.app.huov7.olduser_recurrence.model.GetTripleGiftResultBean
import com.quasanex.app.huov7.olduser_recurrence.model.RechargeCard648
import com.quasanex.app.huov7.olduser_recurrence.model.UpdateGiftIconEvent
import com.quasanex.app.huov7.olduser_recurrence.model.UpdateNextGiftCountDownEvent
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.view.MyLinearLayoutManager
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

/**
 * One instance owns one dialog at a time, so calling show again on the same instance replaces the
 * dialog it is showing.
 */
class RecurrenceFirstGiftDialogUtil {
    /**
     * Null whenever no dialog is open; dismissDialog resets it so that a second dismiss does
     * nothing.
     */
    private var dialog: Dialog? = null
    /**
     * Assigned only inside show, so reading it before the first show throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: RecurrenceRechargeCardAdapter

    /**
     * Builds and shows the dialog, then wires the listeners. The list is shared with the adapter
     * and changed in place by card clicks, so collectSelectedCard later reads the same isChecked
     * flags. exchangeCode is displayed only when status is 2.
     */
    @SuppressLint("WrongConstant")
    fun show(context: Context, exchangeCode: String, status: Int, list: ArrayList<RechargeCard648>) {
        // Closes any earlier dialog from this instance before `dialog` is overwritten.
        dismissDialog()
        val viewDialog: View = LayoutInflater.from(context).inflate(R.layout.dialog_first_recurrence_gift_layout, null)
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(viewDialog)
        val rl_close: RelativeLayout = viewDialog.findViewById(R.id.rl_close)
        val ll_not_get_container: LinearLayout = viewDialog.findViewById(R.id.ll_not_get_container)
        val tv_seven_text: TextView = viewDialog.findViewById(R.id.tv_seven_text)
        val ll_exchange_code_container: LinearLayout = viewDialog.findViewById(R.id.ll_exchange_code_container)
        val tv_exchange_code: TextView = viewDialog.findViewById(R.id.tv_exchange_code)
        val tv_copy: TextView = viewDialog.findViewById(R.id.tv_copy)
        val ll_user_method_container: LinearLayout = viewDialog.findViewById(R.id.ll_user_method_container)
        val recyclerView: RecyclerView = viewDialog.findViewById(com.qijin189.zyxsp.R.id.recyclerView)
        val tv_get_gift: TextView = viewDialog.findViewById(R.id.tv_get_gift)
        // Any status not listed here, such as 0, leaves every view as the layout declares it and
        // only affects the window height below.
        when (status) {
            1 -> {
                ll_not_get_container.visibility = View.VISIBLE
                recyclerView.visibility = View.VISIBLE
                tv_seven_text.visibility = View.GONE
                ll_exchange_code_container.visibility = View.GONE
                ll_user_method_container.visibility = View.GONE
                tv_get_gift.background = context.resources.getDrawable(R.drawable.shape_get_recurrence_gift_bg)
                tv_get_gift.text = "收下"
            }
            2 -> {
                ll_not_get_container.visibility = View.GONE
                recyclerView.visibility = View.GONE
                tv_seven_text.visibility = View.VISIBLE
                ll_exchange_code_container.visibility = View.VISIBLE
                ll_user_method_container.visibility = View.VISIBLE
                tv_get_gift.background = context.resources.getDrawable(R.drawable.shape_promptly_get_red_envelope_gray_bt)
                tv_exchange_code.text = exchangeCode
                tv_get_gift.text = "已领取"
            }
            3 -> {
                ll_not_get_container.visibility = View.VISIBLE
                recyclerView.visibility = View.VISIBLE
                tv_seven_text.visibility = View.GONE
                ll_exchange_code_container.visibility = View.GONE
                ll_user_method_container.visibility = View.GONE
                tv_get_gift.background = context.resources.getDrawable(R.drawable.shape_promptly_get_red_envelope_gray_bt)
                tv_get_gift.text = "已失效"
            }
        }
        val dialogWindow = dialog!!.window
        val lp = dialogWindow!!.attributes
        // Width is the screen width minus 55dp as converted by dip2px. For example, if dip2px
        // returns 165 for 55dp, a 1080px screen gives 915px.
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dip2px(context, 55f)
        // Statuses 0, 1 and 3 fill the screen height minus 100dp, since they show the card list.
        // Status 2 has no list and uses a fixed 350dp. Any other status keeps the window's default
        // height.
        if (status == 0 || status == 1) {
            lp.height = BaseAppUtil.getScreenHeight(context) - BaseAppUtil.dip2px(context, 100f)
        } else if (status == 2) {
            lp.height = BaseAppUtil.dip2px(context, 350f)
        } else if (status == 3) {
            lp.height = BaseAppUtil.getScreenHeight(context) - BaseAppUtil.dip2px(context, 100f)
        }
        dialogWindow.attributes = lp
        // The dialog can only be closed by rl_close or by the outcomes of the claim button.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)
        dialog!!.show()

        rl_close.setOnClickListener {
            dismissDialog()
        }

        // Copies only a non-empty trimmed code. In statuses other than 2, tv_exchange_code is
        // never set here, so it holds whatever the layout supplies.
        tv_copy.setOnClickListener {
            val text = tv_exchange_code.text.toString().trim()
            if (!TextUtils.isEmpty(text)) {
                BaseAppUtil.copyToClipboard(it.context, text)
                T.show(context, "已复制")
            }
        }

        tv_get_gift.setOnClickListener {
            // The click is ignored whenever CommonUtil.isFastClick() returns true.
            if (CommonUtil.isFastClick()) return@setOnClickListener
            // Only status 1 tries a claim. Statuses 2 and 3 just show a toast and close, and other
            // statuses do nothing on click.
            when (status) {
                1 -> {
                    // Three verification outcomes go on to the claim, using the clicked view for
                    // its toast. onConflict and onUnbound show the verify tip instead and leave
                    // this dialog open.
                    AuthLoginUtil.getInstance().checkFullVerify(context, object : AuthLoginUtil.OnVerifyListener {
                        override fun onFullVerified() {
                            collectSelectedCard(list, it, context)
                        }

                        override fun onConflict() {
                            RecurrenceVerifyTipDialogUtil.instance.showVerifyTip(context)
                        }

                        override fun onBound() {
                            collectSelectedCard(list, it, context)
                        }

                        override fun onUnbound() {
                            RecurrenceVerifyTipDialogUtil.instance.showVerifyTip(context)
                        }

                        override fun onBoundOther() {
                            collectSelectedCard(list, it, context)
                        }
                    })
                }
                2 -> {
                    T.show(context, "礼物已领取")
                    dismissDialog()
                }
                3 -> {
                    T.show(context, "活动已结束，不能领取喽")
                    dismissDialog()
                }
            }

        }

        recyclerView.layoutManager = MyLinearLayoutManager(context)
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.bottom = BaseAppUtil.dip2px(context, 12f)
            }
        })
        adapter = RecurrenceRechargeCardAdapter(context, list)
        recyclerView.adapter = adapter
        // Keeps at most one card checked. Clicking a card flips its own flag and clears all the
        // others. For example, with B checked, clicking C checks C and clears B, and clicking C
        // again leaves no card checked.
        adapter.onItemClickListener = object : RecurrenceRechargeCardAdapter.OnItemClickListener {
            override fun onItemClick(bean: RechargeCard648) {
                for (card in list) {
                    if (card.cardId == bean.cardId) {
                        card.isChecked = !card.isChecked
                    } else {
                        card.isChecked = false

                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Takes the first checked card in list order. Because of the single-selection rule above, this
     * is the only checked card. If no card is checked, it shows a prompt and makes no request.
     */
    private fun collectSelectedCard(list: ArrayList<RechargeCard648>, view: View, context: Context) {
        var selectId = 0
        var hasCheckedItem = false
        for (card in list) {
            if (card.isChecked) {
                hasCheckedItem = true
                selectId = card.cardId
                break
            }
        }
        if (!hasCheckedItem) {
            T.show(view.context, "请先选择一张充值卡")
        } else {
            collectGift(context, selectId)
        }
    }

    /**
     * Posts the claim for cardId. The dialog closes on both success and failure, so the user
     * cannot retry from the same dialog.
     */
    fun collectGift(context: Context, cardId: Int) {
        // The request body is this bean serialized to JSON by Gson and passed to HttpParamsBuild.
        val bean = GetTripleGiftRequestBean(1, cardId)
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        // The callback receives the auth key of this same build, which ties it to the parameters
        // sent in the request below.
        val callback: HttpCallbackDecode<GetTripleGiftResultBean> = object : HttpCallbackDecode<GetTripleGiftResultBean>(context, build.getAuthkey()) {
            override fun onDataSuccess(data: GetTripleGiftResultBean) {
                T.show(context, "领取成功")
                // Other listeners get the remaining time until the next gift from the response,
                // plus a UpdateGiftIconEvent with the value 1.
                EventBus.getDefault().post(UpdateNextGiftCountDownEvent(data.giftBagTimeRemaining))
                EventBus.getDefault().post(UpdateGiftIconEvent(1))
                val umeng: HashMap<String, String> = HashMap()
                // The analytics event carries the user id when LoginControl.getUserId() is non-zero, and
                // otherwise the device id.
                if (LoginControl.getUserId() != 0) {
                    umeng["userid"] = LoginControl.getUserId().toString()
                } else {
                    try {
                        val deviceId: String = DeviceUtil.getDeviceId(context)
                        umeng["deviceId"] = deviceId
                    } catch (e: Exception) {
                        L.d("getDeviceId", e.toString())
                        // If reading the device id throws, a fixed fallback string is recorded so
                        // that the analytics map still has a deviceId entry.
                        umeng["deviceId"] = "02:00:00:00:00:00"
                    }
                }
                MobclickAgent.onEvent(context, "_get_first_gift_event", umeng)
                dismissDialog()
            }

            // The failure is only logged, with code and message, before the dialog closes.
            override fun onFailure(code: String, msg: String) {
                L.d("", "$code $msg")
                dismissDialog()
            }

        }
        // These three callback options are set to false before the request is sent.
        callback.setShowTs(false)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        RxVolley.post(AppApi.getUrl("UserReturn/collectGiftBag"), build.getHttpParams(), callback)
    }

    /**
     * Safe to call repeatedly or before any show. dismiss runs only if a dialog exists, and the
     * field always ends up null.
     */
    fun dismissDialog() {
        if (dialog != null) {
            dialog!!.dismiss()
        }
        dialog = null
    }
}
