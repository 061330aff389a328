/*
 * Shows the savings-card screen. On each resume it reads the status extra, checks login when that
 * status is 0, fetches the user detail and then the card list, and fills the header, the claim
 * button and the week and month card panels. The cardStatus field carries the card state between
 * these steps: loadUserInfo replaces it with the server's value, and loadCardList sends it as a
 * request parameter and branches on it. EventBus events for login and payment re-run parts of this
 * chain, so the activity stays registered from onCreate to onDestroy. Buying opens a web charge
 * page, and claiming the daily reward posts to the receive endpoint and then reloads the list.
 */
package com.quasanex.app.huov7.monthcard.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.model.UserInfoResultBean
import com.quasanex.app.huov7.monthcard.model.MonthCardBean
import com.quasanex.app.huov7.monthcard.model.MonthCardPayResultEvent
import com.quasanex.app.huov7.monthcard.model.MonthCardResultBean
import com.quasanex.app.huov7.pay.ChargeActivityForWap
import com.quasanex.app.huov7.ui.LoginActivityV1
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.DateUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.quasanex.rxvolley.NetRequest
import com.game.sdk.HuosdkManager
import com.game.sdk.SdkConstant
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.listener.OnInitSdkListener
import com.game.sdk.log.L
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import kotlinx.android.synthetic.main.activity_monthcard_layout.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MonthCardActivity : ImmerseActivity() {
    /**
     * Card state shared by the requests: 0 shows the not-bought panel, while 1 and 2 show the
     * owned panel. It is reset from the intent on each initView and replaced by the server value
     * in loadUserInfo.
     */
    private var cardStatus: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_monthcard_layout)
        // Tapping the error line loads the screen again.
        loadview.setOnLoadRefreshListener { initView() }
        // Registered here and removed in onDestroy, so the @Subscribe handlers below only run
        // while the activity exists.
        EventBus.getDefault().register(this)
        // When no device info is cached the SDK is initialised; both callbacks are empty, so
        // loading goes on without waiting for the result.
        if (SdkConstant.deviceBean == null) {
            // device info not ready yet: initialise the SDK first
            HuosdkManager.getInstance().initSdk(this, object : OnInitSdkListener {
                override fun initSuccess(code: String?, msg: String?) {}
                override fun initError(code: String?, msg: String?) {}
            })
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    /**
     * A login success string triggers a fresh user detail fetch, which in turn reloads the card
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(evnet:String){
        if (LoginActivityV1.LOGIN_SUCCESS == evnet){
           loadUserInfo()
        }
    }
    /**
     * Receives the same String events as onLoginEvent, so one login success both reloads the user
     * info and opens the web purchase page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun LoginSuccessEvent(tag: String) {
        if (LoginActivityV1.LOGIN_SUCCESS == tag) {
            ChargeActivityForWap.start(mContext, AppApi.getUrl("monthlyCard/buy"), "购买省钱卡", null)
        }
    }
    /**
     * Maps the payment outcome onto the card state (success to 1, anything else to 0) and
     * refreshes only the card list, not the user header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(evnet: MonthCardPayResultEvent){
        if (evnet.isSuccess){
            cardStatus = 1
        }else{
            cardStatus = 0
        }
        loadCardList()
    }
    /**
     * Runs the whole load on every resume, including the return from the purchase page or the
     * login screen.
     */
    override fun onResume() {
        super.onResume()
        L.log("申请接口", "刷新了界面");
        initView()
    }

    /**
     * Starts from the status extra each time, so a state set by an earlier event is replaced here.
     * A value other than 0, 1 or 2 leaves the loading view shown and sends no request.
     */
    fun initView() {
        cardStatus = intent.getIntExtra("status", 0)
        loadview.showLoading()
        when (cardStatus) {
            // With status 0 the login check decides the path: a logged-in user gets the real state
            // from the server, and anyone else sees the not-bought panel and a card list requested
            // with status 0.
            0 -> AuthLoginUtil.getInstance().checkLogin(mContext, object : AuthLoginUtil.OnLoginListener {
                override fun onLoginSuccess() {
                    tv_titleName.text = "省钱卡"
                    loadUserInfo()
                }

                override fun onLoginFailure(code: String) {
                    tv_titleName.text = "省钱卡"
                    monthcard_userinfo.visibility = (View.GONE)
                    monthcard_notbuy.visibility = (View.VISIBLE)
                    loadCardList()
                }
            })
            1, 2 -> {
                tv_titleName.text = "我的省钱卡"
                loadUserInfo()
            }
        }
        // Listeners are set again on each call; each setter replaces the earlier listener, so
        // repeated resumes do not stack handlers.
        iv_titleLeft.setOnClickListener { finish() }
        tv_buy_record.setOnClickListener { MonthCardBuyRecordActivity.start(mContext) }
        tv_renewal.setOnClickListener {
            // Skipped when CommonUtil.isFastClick returns true, which keeps a quick second tap
            // from calling startAuthAndBuy again.
            if (!CommonUtil.isFastClick()) {
                startAuthAndBuy()
            }
        }
        tv_record.setOnClickListener { MonthCardReceiveRecordActivity.start(mContext) }
        tv_buy_monthcard.setOnClickListener {
            if (!CommonUtil.isFastClick()) {
                startAuthAndBuy()
            }
        }
    }
    /**
     * Opens the web purchase page when the login check passes; otherwise it starts the auth login
     * flow instead.
     */
    private fun startAuthAndBuy() {
        AuthLoginUtil.getInstance()
            .checkLogin(mContext, object : AuthLoginUtil.OnLoginListener {
                override fun onLoginSuccess() {
                    ChargeActivityForWap.start(
                        mContext,
                        AppApi.getUrl("monthlyCard/buy"),
                        "购买省钱卡",
                        null)
                }

                override fun onLoginFailure(code: String) {
                    AuthLoginUtil.getInstance().startAuthLogin(mContext, false)
                }
            })
    }

    /**
     * Posts an empty BaseRequestBean to user/detail. The decoded result updates the shared
     * SdkConstant profile fields before the views, then sets cardStatus and chains into
     * loadCardList, so the list request uses the server's state.
     */
    private fun loadUserInfo() {
        val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(BaseRequestBean()))
        val httpCallbackDecode = object : HttpCallbackDecode<UserInfoResultBean>(mContext, httpParamsBuild.authkey) {
            @SuppressLint("SetTextI18n")
            override fun onDataSuccess(data: UserInfoResultBean) {
                SdkConstant.portrait = data.portrait
                SdkConstant.nickName = (data.nickname)
                SdkConstant.monthlycardInfo = (data.monthlycard)
                GlideUtils.loadImage(riv_head_img, SdkConstant.portrait, R.mipmap.default_portrait_icon);
                tv_nick_name.text = SdkConstant.nickName
                if (data.monthlycard.status == 1) {
                    // exprietime is in seconds, so it is scaled to milliseconds for formatting and
                    // for the comparison with the current time.
                    var d = DateUtil.formatDate(data.monthlycard.exprietime * 1000, "yyyy-MM-dd")
                    tv_validity_time.text = "$d"+"到期"
                    // Whole days left, truncated by integer division. An expiry 200.5 days away
                    // gives 200, which is over 180 and hides the renewal button; 180 days or fewer
                    // shows it.
                    var day = (data.monthlycard.exprietime * 1000 - System.currentTimeMillis()) / (1000 * 60 * 60 * 24)
                    if (day > 180) {
                        tv_renewal.visibility = (View.GONE)
                    }else{
                        tv_renewal.visibility = (View.VISIBLE)
                    }
                } else if (data.monthlycard.status == 2) {
                    tv_validity_time.text = "您的省钱卡已到期"
                }
                cardStatus = data.monthlycard.status
                // Any other status value changes neither panel.
                when (cardStatus) {
                    0 -> {
                        monthcard_userinfo.visibility = (View.GONE)
                        monthcard_notbuy.visibility = (View.VISIBLE)
                    }
                    1, 2 -> {
                        monthcard_userinfo.visibility = (View.VISIBLE)
                        monthcard_notbuy.visibility = (View.GONE)
                    }
                }
                loadCardList()
            }

            // Any failure shows the error view, whose refresh listener calls initView again.
            override fun onFailure(code: String, msg: String) {
                loadview.showFail()
            }
        }
        httpCallbackDecode.setShowTs(false)
        httpCallbackDecode.setLoadingCancel(false)
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.httpParams, httpCallbackDecode)
    }

    private fun loadCardList() {
        // The current state is sent as status, and the callback reads cardStatus again, so the
        // reply is shown according to whatever the field holds when it arrives.
        val params = AppApi.getCommonHttpParams("monthlyCard/list")
        params.put("status", cardStatus)
        val request = NetRequest.with(this)
        request.setParams(params)
        request.send(AppApi.getUrl("monthlyCard/list"), object : HttpJsonCallBackDialog<MonthCardResultBean>() {
            override fun onFailure(errorNo: Int, strMsg: String?, code: String?) {
                loadview.showFail()
            }

            override fun onDataFailure(errorCode: Int, errorMsg: String, errorTip: String) {
                loadview.showFail()
            }

            @SuppressLint("SetTextI18n")
            override fun onDataSuccess(data: MonthCardResultBean) {
                // For status 0 the count is shown as the number of buyers; otherwise it fills the
                // extra amount field.
                val count = data.data.count
                when (cardStatus) {
                    0 -> {
                        tv_buy_count.text = "已有" + count + "人购买"
                    }
                    else -> {
                        tv_extra_amount.text = count.toString()
                        when (cardStatus) {
                            1 -> {
                                tv_get.setTextColor(resources.getColor(R.color.color_fdeada))
                                tv_get.setBackgroundResource(R.mipmap.monthcard_get_bt)
                                // isReceive 0 lets the button claim today's reward and 1 only
                                // shows a toast. Any other value leaves the text and listener from
                                // before.
                                when (data.data.isReceive) {
                                    0 -> {
                                        tv_get.text = "点击领取"
                                        tv_get.setOnClickListener {
                                           receiveReward()
                                        }
                                    }
                                    1 -> {
                                        tv_get.text = "今日已领取"
                                        tv_get.setOnClickListener { T.show(mContext, "今日已领取，请明日再领");  }
                                    }
                                }
                            }
                            // Status 2 greys the button and makes a tap show a renewal hint
                            // instead of claiming.
                            2 -> {
                                tv_get.text = "已过期"
                                tv_get.setTextColor(resources.getColor(R.color.white))
                                tv_get.setBackgroundResource(R.drawable.monthcard_get_gray_bt)
                                tv_get.setOnClickListener { T.show(mContext, "您的省钱卡已到期，请及时续费");  }
                            }
                        }
                    }
                }
                // Type 1 fills the week card panel and type 2 the month card panel. Other types
                // are skipped, and if two entries share a type the later one wins.
                for (i in 0 until data.data.list.size) {
                    val cardBean: MonthCardBean = data.data.list[i]
                    if (cardBean.type == 1) {//周卡
                        tv_week_card_name.text = cardBean.carname
                        tv_week_total_count.text = "可获得" + cardBean.totalCurrency + "平台币"
                        tv_week_auto_count.text = "开卡当天自动发放" + cardBean.returnPtbAmount + "平台币"
                        tv_week_day_count.text = "每天可领" + cardBean.dayCollection + "平台币"
                        tv_weekcard_price.text = cardBean.price
                    } else if (cardBean.type == 2) {//月卡
                        tv_month_card_name.text = cardBean.carname
                        tv_month_total_count.text = "可获得" + cardBean.totalCurrency + "平台币"
                        tv_month_auto_count.text = "开卡当天自动发放" + cardBean.returnPtbAmount + "平台币"
                        tv_month_day_count.text = "每天可领" + cardBean.dayCollection + "平台币"
                        tv_monthcard_price.text = cardBean.price
                    }
                }
                // Reached only after the views are filled, so the loading view stays up until the
                // list request succeeds.
                loadview.showSuccess()
            }
        })
    }
    /**
     * Posts to the receive endpoint. Status 1 in the reply counts as success and reloads the list,
     * so the button reflects the new isReceive value; any other status, or a failed request, shows
     * a failure toast.
     */
    fun receiveReward() {
        val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(BaseRequestBean()))
        val httpCallbackDecode = object : HttpCallbackDecode<OptStatusBean>(mContext, httpParamsBuild.authkey) {
            override fun onDataSuccess(data: OptStatusBean) {
                L.log(tag, data.toString())
                if (data.status == 1) {
                    T.show(mContext, "领取成功");

                    loadCardList()
                }else {
                    T.show(mContext, "领取失败");
                }
            }
            override fun onFailure(code: String, msg: String) {
                T.show(mContext, "领取失败");
            }
        }
        httpCallbackDecode.setShowTs(false)
        httpCallbackDecode.setLoadingCancel(false)
        RxVolley.post(AppApi.getUrl("monthlyCard/receive"), httpParamsBuild.httpParams, httpCallbackDecode)
    }
    companion object {
        @JvmStatic
        fun start(context: Context, status: Int) {
            val starter = Intent(context, MonthCardActivity::class.java)
            starter.putExtra("status", status)
            context.startActivity(starter)
        }
    }
    /**
     * Makes the status bar transparent, without dark font, over this screen's header.
     */
    override fun initStatusBar() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarDarkFont(this, false);
    }
}
