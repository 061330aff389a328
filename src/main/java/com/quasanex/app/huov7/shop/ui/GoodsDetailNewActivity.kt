/*
 * Shows one shop listing, loaded by the "id" extra, and lets the user favorite it, copy its second
 * password, open related pages, and buy it or pay for it. onCreate binds the views and registers
 * with EventBus. initViews then picks the vertical or horizontal screenshot layout from the
 * "isVertical" extra and starts both loadAccountData and loadSellConf. The account callback hands
 * its result to bindAccountData, which fills the views and sets data, enableBuy, toPay,
 * isCollected and the image lists that later clicks read. A buy click passes the optional
 * anti-addiction check, then checkUnpaidOrder, then showBuyHintDialog, which opens the payment web
 * page; a PayResultEvent reloads the listing.
 */
package com.quasanex.app.huov7.shop.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife
import butterknife.OnClick

import com.bumptech.glide.request.target.Target
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.MediaResource
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.model.PayResultEvent
import com.quasanex.app.huov7.pay.ChargeActivityForWap
import com.quasanex.app.huov7.shop.adapter.LatestSellProvider
import com.quasanex.app.huov7.shop.adapter.SellScreenshortAdapter
import com.quasanex.app.huov7.shop.adapter.SellScreenshortVerticalAdapter
import com.quasanex.app.huov7.shop.model.AccountOperationFavorRequestBean
import com.quasanex.app.huov7.shop.model.GoodsModelNew
import com.quasanex.app.huov7.shop.model.ResultBean
import com.quasanex.app.huov7.shop.model.SellConfBean
import com.quasanex.app.huov7.shop.model.ShopAccountDetailBean
import com.quasanex.app.huov7.shop.model.ShopListRefreshEvent
import com.quasanex.app.huov7.shop.model.UseTipIsShowEvent
import com.quasanex.app.huov7.ui.CustomerServiceWebActivity
import com.quasanex.app.huov7.ui.GameDetailActivity
import com.quasanex.app.huov7.ui.GameMediaResourceDetailActivity
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.quasanex.app.huov7.util.ClearSearchHistoryDialogUtil
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.ExchangeVerifyOrBindDialogUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.view.LoadStatusView
import com.quasanex.app.huov7.view.MyGridLayoutManager
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.quasanex.rxvolley.NetRequest
import com.game.sdk.SdkConstant
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.liang530.log.T
import com.liang530.manager.AppManager
import com.liang530.views.imageview.roundedimageview.RoundedImageView
import com.qijin189.zyxsp.R
import com.timqi.collapsibletextview.CollapsibleTextView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Uses mContext, mActivity and the initStatusBar hook from ImmerseActivity.
 */
class GoodsDetailNewActivity : ImmerseActivity() {

    /**
     * Read from the intent in initViews before any load starts, so it is already set when
     * bindAccountData picks a cover view and an adapter.
     */
    private var isVertical: Boolean = false
    /**
     * Set from is_collect in bindAccountData and flipped after each successful toggle; its current
     * value is passed to toggleFavorite as cancel.
     */
    private var isCollected: Boolean = false  // 收藏状态标记
    /**
     * Assigned only when the listing has images and the page is vertical, so it stays
     * uninitialized otherwise.
     */
    lateinit var sellScreenshortVerticalAdapter: SellScreenshortVerticalAdapter
    /**
     * Assigned only when the listing has images and the page is horizontal.
     */
    lateinit var sellScreenshortAdapter: SellScreenshortAdapter
    /**
     * Copied from the bean on each bind; the buy click checks it before toPay, so when both are
     * true the purchase flow runs and the pay-order flow does not.
     */
    private var enableBuy = false
    private var toPay = false
    /**
     * The same list instance is cleared and refilled on each bind and handed to the screenshot
     * adapters, and mediaResources is rebuilt from it.
     */
    private val imageUrls = ArrayList<String>()
    /**
     * Passed to the media viewer when either cover image is clicked; empty until the first
     * successful bind.
     */
    private val mediaResources = ArrayList<MediaResource>()
    /**
     * Tag texts for the TagFlowLayout, rebuilt on each bind; each bind adds exactly three:
     * nickname, days since creation, and one second-password tag.
     */
    val infoTags = ArrayList<String>()

    /**
     * Backing list of multiTypeAdapter; bindAccountData puts at most two related products in it.
     */
    private val relatedItems = Items()
    lateinit var multiTypeAdapter: MultiTypeAdapter

    /**
     * Assigned only by a successful bindAccountData; the game card, "more" row and pay-order
     * clicks read it, so those clicks need a loaded listing.
     */
    lateinit var data: ShopAccountDetailBean.DataBean

    companion object {
        @JvmStatic
        fun start(context: Context, id: Int, isVertical: Boolean) {
            val intent = Intent(context, GoodsDetailNewActivity::class.java).apply {
                putExtra("id", id)
                putExtra("isVertical", isVertical)
            }
            context.startActivity(intent)
            // 若当前页面是商品详情页则将其关闭
            val activity = AppManager.getInstance().currentActivity()
            if (activity is GoodsDetailNewActivity) {
                activity.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goods_detail_new)
        // Runs before initViews so the @OnClick handlers and bound views are in place first.
        ButterKnife.bind(this)
        // Needed for onPayResultEvent; it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because the reload touches views; after any payment result the
     * listing is fetched again so the status and buy button are refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(payResultEvent: PayResultEvent) {
        loadAccountData()
    }

    /**
     * Shows the loading state and requests deal/account/read with the listing id (0 if the extra
     * is missing). Success passes bean.data to bindAccountData; failure passes null, which shows
     * the error view whose refresh listener calls this method again.
     */
    private fun loadAccountData() {
        findViewById<LoadStatusView>(R.id.loadview).showLoading()
        val params = AppApi.getCommonHttpParams("deal/account/read")
        params.put("id", intent.getIntExtra("id", 0))
        val request = NetRequest.with(this)
        request.setParams(params)
        request.send(
            AppApi.getUrl("deal/account/read"), object : HttpJsonCallBackDialog<ShopAccountDetailBean>() {
                override fun onDataSuccess(bean: ShopAccountDetailBean) {
                    bindAccountData(bean.data)
                }

                override fun onFailure(errorNo: Int, strMsg: String?, code: String?) {
                    bindAccountData(null)
                }
            })
    }

    /**
     * Fetches the sell configuration without requiring login and stores it in sellConfData. A
     * failed or still-running request leaves the field as it was, so the buy dialog may receive
     * null.
     */
    private fun loadSellConf() {
        val params = AppApi.getCommonHttpParams("deal/account/unlogin_sellconf")
        val request = NetRequest.with(this)
        request.setParams(params)
        request.send(
            AppApi.getUrl("deal/account/unlogin_sellconf"), object : HttpJsonCallBackDialog<SellConfBean>() {
                override fun onDataSuccess(bean: SellConfBean?) {
                    if(bean != null) {
                        this@GoodsDetailNewActivity.sellConfData = bean.data
                    }
                }

                override fun onDataFailure(errorCode: Int, errorMsg: String, errorTip: String) {
                }
            })
    }

    /**
     * Read only when the buy hint dialog opens, so it holds whatever value the config request has
     * delivered by the time of the click.
     */
    var sellConfData: SellConfBean.DataBean? = null

    /**
     * Posts an empty BaseRequestBean to hasUnpaidOrder. A status of 2 continues to the buy dialog;
     * any other status shows a toast telling the user to pay or cancel the pending order first.
     */
    private fun checkUnpaidOrder() {
        val bean = BaseRequestBean()
        val httpParamBuild = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val callback = object : HttpCallbackDecode<OptStatusBean>(mContext, httpParamBuild.authkey) {
            override fun onDataSuccess(data: OptStatusBean, code: String, msg: String) {
                if (data.status == 2) {
                    showBuyHintDialog();
                } else {
                    T.show(mContext, "请先支付或取消待支付订单之后，再继续购买")
                }
            }

            // A failed check still lets the purchase continue to the dialog, but only while the
            // activity is not finishing, so no dialog is shown over a closing page.
            override fun onFailure(code: String, msg: String) {
                L.e(tag, "$code $msg")
                if(!mActivity.isFinishing) {
                    showBuyHintDialog();
                }
            }

            // All handling is in the three-argument overload; this one-argument overload is left
            // empty.
            override fun onDataSuccess(data: OptStatusBean) {
            }
        }
        // Errors are shown as toasts, and no loading spinner is shown for this quick check.
        callback.setShowTs(true)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        RxVolley.post(AppApi.getUrl("deal/account/hasUnpaidOrder"), httpParamBuild.httpParams, callback)
    }

    /**
     * On confirm, opens the account/buy web payment page for this listing id; cancel only closes
     * the dialog.
     */
    private fun showBuyHintDialog() {
        BuyHintDialogUtil().show(mContext, sellConfData, object : BuyHintDialogUtil.Listener {
            override fun onConfirm() {
                val url = AppApi.getUrl("account/buy")
                val id = intent.getIntExtra("id", 0)
                ChargeActivityForWap.start(mContext, url, "确认付款", id)
            }

            override fun cancel() {
            }

        })
    }

    private fun initViews() {
        // INVISIBLE alone keeps the icon's space in the RelativeLayout, so its width is also
        // reduced to 1 px.
        if (SdkConstant.isOnlyShowDeal) {
            findViewById<ImageView>(R.id.iv_customer).visibility = View.INVISIBLE
            val layoutParams = findViewById<ImageView>(R.id.iv_customer).layoutParams as RelativeLayout.LayoutParams
            // 宽度设为1，只修改控件实例的布局参数，不会修改xml
            layoutParams.width = 1
            // 将修改后的布局参数设置回控件
            findViewById<ImageView>(R.id.iv_customer).layoutParams = layoutParams
        } else {
            findViewById<ImageView>(R.id.iv_customer).visibility = View.VISIBLE
        }
        // 获取传入的 isVertical 参数
        isVertical = intent.getBooleanExtra("isVertical", false)

        // 根据 isVertical 切换布局显示
        if (isVertical) {
            // 显示竖向图片布局
            findViewById<View>(R.id.vertical_layout).visibility = View.VISIBLE
            findViewById<View>(R.id.horizontal_layout).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rcy_vertical_img).layoutManager =
                MyLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            // Adds an 8dp gap above every screenshot except the first; for three images there are
            // gaps above the second and third only.
            findViewById<RecyclerView>(R.id.rcy_vertical_img).addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val space = BaseAppUtil.dip2px(mContext, 8f)
                    if (parent.getChildLayoutPosition(view) != 0) {
                        outRect.top = space
                    }
                }
            })
        } else {
            // 显示横向图片布局
            findViewById<View>(R.id.vertical_layout).visibility = View.GONE
            findViewById<View>(R.id.horizontal_layout).visibility = View.VISIBLE
            // Horizontal screenshots are laid out in a three-column grid.
            findViewById<RecyclerView>(R.id.rcy_horizontal_img).layoutManager =
                MyGridLayoutManager(mContext, 3)
        }

        // Related products use a two-column grid, with 10dp spacing from
        // GameClassifyItemDecoration.
        findViewById<RecyclerView>(R.id.recyclerView_related).layoutManager =
            MyGridLayoutManager(mContext, 2)
        findViewById<RecyclerView>(R.id.recyclerView_related).addItemDecoration(
            GameClassifyItemDecoration(
                BaseAppUtil.dip2px(mContext, 10f),
                2
            )
        )
        multiTypeAdapter = MultiTypeAdapter(relatedItems)
        // Only GoodsModelNew has a registered provider, so relatedItems may hold only that type.
        multiTypeAdapter.register(GoodsModelNew::class.java,
            LatestSellProvider())
        findViewById<RecyclerView>(R.id.recyclerView_related).adapter = multiTypeAdapter
        // The loads start only after multiTypeAdapter is assigned, because bindAccountData calls
        // notifyDataSetChanged on it.
        loadAccountData()
        loadSellConf()
        // Retry from the error view repeats only the account load; the sell config is not
        // requested again.
        findViewById<LoadStatusView>(R.id.loadview).setOnLoadRefreshListener { loadAccountData() }
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparent(this)
        // Dark status bar icons are needed because the bar is transparent over the page content.
        StatusBarUtils.setStatusBarDarkFont(this, true)
    }

    override fun onBackPressed() {
        // Posts the same UseTipIsShowEvent as the title back button, so both ways of leaving the
        // page notify subscribers.
        EventBus.getDefault().post(UseTipIsShowEvent(true))
        super.onBackPressed()
    }

    @OnClick(
        R.id.iv_titleLeft,
        R.id.iv_horizontal_img,
        R.id.iv_vertival_img,
        R.id.cv_container,
        R.id.tv_buy,
        R.id.iv_favorite,
        R.id.ll_goods_more,
        R.id.iv_customer,
        R.id.iv_tip_msg,
        R.id.tv_copy_password
    )
    fun onClick(v: View) {
        when (v.id) {
            R.id.tv_copy_password -> {
                // Copies the text currently shown in tv_second_password, trimmed; that row is
                // visible only when the listing includes a non-empty second_pwd.
                val secondPassword = findViewById<TextView>(R.id.tv_second_password).text.toString().trim()
                val clipboardManager = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText(null, secondPassword)
                clipboardManager.setPrimaryClip(clipData)
                T.show(mContext, "已复制")
            }
            R.id.iv_customer -> {
                CustomerServiceWebActivity.start(mContext, AppApi.getUrl("system/helpInfoH5"))
            }
            R.id.iv_tip_msg -> {
                // Explains the recharge total in a dialog; the text says the amount covers
                // recharges across all servers.
                ClearSearchHistoryDialogUtil(mContext).show("此金额为所有区服充值总和", true)
            }

            R.id.iv_favorite -> {
                // Ignores rapid repeat taps so that two toggle requests are not sent with the same
                // cancel value.
                if (CommonUtil.isFastClick()) {
                    return
                }
                // Passing isCollected as cancel means true sends operation "2" and false sends
                // operation "1".
                toggleFavorite(isCollected)
            }
            R.id.iv_titleLeft -> {
                EventBus.getDefault().post(UseTipIsShowEvent(true))
                finish()
            }

            R.id.iv_horizontal_img, R.id.iv_vertival_img -> {
                // Both cover images open the media viewer at index 0 over the full screenshot
                // list.
                GameMediaResourceDetailActivity.start(v.context, mediaResources, 0, 2)
            }

            R.id.cv_container -> {
                GameDetailActivity.start(mContext, data.gameid.toString())
            }

            R.id.ll_goods_more -> {
                RelatedGoodsActivity.start(v.context, data.gameid.toString(), data.gamename)
            }
            // With enableBuy set, the purchase goes to the unpaid-order check, through the
            // anti-addiction check first when that is on. Otherwise, with toPay set, the existing
            // order is opened for payment. If neither is set, the tap does nothing.
            R.id.tv_buy -> {
                if (CommonUtil.isFastClick()) {
                    return
                }
                if (enableBuy) {
                    if (SdkConstant.isOpenAntiAddiction) {
                        // Verified, bound and bound-to-other results continue to the unpaid-order
                        // check; conflict and unbound results open the verify/bind dialog instead.
                        AuthLoginUtil.getInstance().checkFullVerify(mContext, object : AuthLoginUtil.OnVerifyListener {
                            override fun onFullVerified() {
                                checkUnpaidOrder()
                            }

                            override fun onConflict() {
                                ExchangeVerifyOrBindDialogUtil.getInstance().show(mContext, 3)
                            }

                            override fun onBound() {
                                checkUnpaidOrder()
                            }

                            override fun onUnbound() {
                                ExchangeVerifyOrBindDialogUtil.getInstance().show(mContext, 3)
                            }

                            override fun onBoundOther() {
                                checkUnpaidOrder()
                            }
                        })
                        // Returns so the unpaid-order check runs only from the listener callback
                        // and not a second time right away.
                        return
                    }
                    checkUnpaidOrder()
                    return
                }

                // Reached only when enableBuy is false; it opens account/toPay with both the
                // listing id and the order_id from the loaded data.
                if (toPay) {
                    val url = AppApi.getUrl("account/toPay")
                    val id = intent.getIntExtra("id", 0)
                    ChargeActivityForWap.start(mContext, url, "支付订单", id, data.order_id)
                }
            }
        }
    }

    /**
     * Builds a request with the listing id as a string, operation "2" to remove or "1" to add, and
     * type 1, then posts it to operation_collect. Only code "200" counts as success. For example,
     * with isCollected true, cancel is true, so operation "2" is sent and on success the icon
     * turns to the default one and isCollected becomes false.
     */
    fun toggleFavorite(cancel: Boolean) {
        val bean = AccountOperationFavorRequestBean()
        bean.id = intent.getIntExtra("id",0).toString()
        bean.operation = if(cancel){"2"}else{"1"}
        bean.type = 1
        // Chosen from this call's cancel value before the request is sent, so the callback shows
        // the icon that matches the operation that was sent.
        val iconRes = if (cancel) {R.mipmap.goods_favorite_icon_default} else{R.mipmap.goods_favorite_icon_selected};
        val httpParamBuild = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val callback = object : HttpCallbackDecode<ResultBean>(mContext, httpParamBuild.authkey) {
            override fun onDataSuccess(data: ResultBean, code: String, msg: String) {
                if(code == "200") {
                    val drawable = mContext.resources.getDrawable(iconRes)

                    findViewById<ImageView>(R.id.iv_favorite).setImageDrawable(drawable)
                    // Flipped rather than assigned, so it relies on the fast-click guard to keep
                    // one toggle in flight at a time.
                    isCollected = !isCollected
                    // Lets list screens subscribed to this event refresh their favorite state.
                    EventBus.getDefault().post(ShopListRefreshEvent())
                    if(cancel) {
                        T.show(mContext, "取消收藏成功")
                    } else {
                        T.show(mContext, "收藏成功")
                    }
                } else {
                    if(cancel) {
                        T.show(mContext, "取消收藏失败")
                    } else {
                        T.show(mContext, "收藏失败")
                    }
                }
            }

            override fun onFailure(code: String, msg: String) {
                L.e(tag, "$code $msg")
                if(cancel) {
                    T.show(mContext, "取消收藏失败")
                } else {
                    T.show(mContext, "收藏失败")
                }
            }

            override fun onDataSuccess(data: ResultBean) {
            }
        }
        callback.setShowTs(true)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        RxVolley.post(AppApi.getUrl("deal/account/operation_collect"), httpParamBuild.httpParams, callback)
    }

    /**
     * A null bean shows the error view and leaves every field from the previous bind unchanged; a
     * non-null bean replaces data and redraws all sections.
     */
    private fun bindAccountData(bean: ShopAccountDetailBean.DataBean?) {
        if (bean == null) {
            findViewById<LoadStatusView>(R.id.loadview).showError()
            return
        }
        findViewById<LoadStatusView>(R.id.loadview).showContent()
        data = bean
        GlideUtils.loadImage(findViewById<RoundedImageView>(R.id.riv_game_icon), bean.icon, R.mipmap.default_icon_2)
        findViewById<TextView>(R.id.tv_game_name).text = bean.gamename
        findViewById<TextView>(R.id.tv_server_name).text = "区服：" + bean.servername
        findViewById<TextView>(R.id.tv_goods_title).text = bean.title
        findViewById<TextView>(R.id.tv_return_score).text = "购买后可得${bean.givenScore}积分"
        val status = bean.status
        // Both timestamps are seconds and are multiplied by SECOND_IN_MILLIS (1000), so 60 becomes
        // 60000 ms; the result is formatted as month-day hour:minute in the device's default time
        // zone.
        val time = if (status == 2) { // 等待审核，显示待定时时间
            val simpleDateFormat = SimpleDateFormat("MM-dd HH:mm")
            val onlineTime = bean.online_time.toLong() * DateUtils.SECOND_IN_MILLIS
            simpleDateFormat.format(Date(onlineTime))
        } else {
            val simpleDateFormat = SimpleDateFormat("MM-dd HH:mm")
            val createdTime = bean.create_time.toLong() * DateUtils.SECOND_IN_MILLIS
            simpleDateFormat.format(Date(createdTime))
        }
        findViewById<TextView>(R.id.tv_time).text = time
        // Zero or negative totals show a fixed "¥0.00"; positive totals are inserted with their
        // default string form, not padded to two decimals.
        if(bean.charge <= 0) {
            findViewById<TextView>(R.id.tv_total_recharge_count).text = "累计充值金额：¥0.00"
        } else {
            findViewById<TextView>(R.id.tv_total_recharge_count).text = "累计充值金额：¥${bean.charge}"
        }

        findViewById<TextView>(R.id.tv_price).text = bean.total_price
        findViewById<TextView>(R.id.tv_related_goods).text = bean.gamename+"—同类商品"
        // INVISIBLE rather than GONE keeps the audit row's space, so the layout below does not
        // move between statuses.
        if(status == 2) {
            findViewById<LinearLayout>(R.id.ll_audit_status_container).visibility = View.VISIBLE
        }else {
            findViewById<LinearLayout>(R.id.ll_audit_status_container).visibility = View.INVISIBLE
        }
        // An empty or null description shows the placeholder without the prefix; a real
        // description gets the prefix and starts collapsed.
        if (TextUtils.isEmpty(bean.description)) {
            findViewById<CollapsibleTextView>(R.id.tv_game_des).setFullString("该卖家很懒，没有描述，请以图片为准")
        } else {
            findViewById<CollapsibleTextView>(R.id.tv_game_des).setFullString("详述：" + bean.description)
            findViewById<CollapsibleTextView>(R.id.tv_game_des).setExpanded(false)
        }

        infoTags.clear()
        infoTags.add(bean.nickname)
        infoTags.add("已创建" + bean.create_days + "天")
        // With a second password flagged but not sent, the row is hidden and the tag says it
        // becomes visible after purchase; with the password sent, the row shows it for copying.
        if(bean.isHasSecondPwd) {
            if(TextUtils.isEmpty(bean.second_pwd)) {
                findViewById<LinearLayout>(R.id.ll_second_pwd_container).visibility = View.GONE
                infoTags.add("二级密码购买后可见")
            }else {
                findViewById<LinearLayout>(R.id.ll_second_pwd_container).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_second_password).text = bean.second_pwd
                infoTags.add("存在二级密码")
            }
        }else {
            findViewById<LinearLayout>(R.id.ll_second_pwd_container).visibility = View.GONE
            infoTags.add("不存在二级密码")
        }
        // A new TagAdapter is set on each bind so the flow layout redraws from the refilled
        // infoTags; tags are inflated without being attached to the parent.
        findViewById<TagFlowLayout>(R.id.tfl_goods_label).adapter = object : TagAdapter<String>(infoTags) {
            override fun getView(parent: FlowLayout, position: Int, infoTag: String): View {
                val tvTag = LayoutInflater.from(mContext).inflate(R.layout.item_goods_tag_child, findViewById(R.id.tfl_goods_label), false) as TextView
                tvTag.text = infoTag
                return tvTag
            }
        }

        imageUrls.clear()
        // A null image list leaves imageUrls empty, and then no cover or adapter is set in this
        // bind.
        bean.image?.let {
            imageUrls.addAll(it)
        }

        if (imageUrls.size > 0) {
            if (isVertical) {
                // The first image is the cover, loaded at its original size; the whole list,
                // including that image, goes to the screenshot adapter.
                GlideUtils.load(findViewById<RoundedImageView>(R.id.iv_vertival_img), imageUrls.get(0), R.mipmap.default_icon_5, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                sellScreenshortVerticalAdapter = SellScreenshortVerticalAdapter(imageUrls)
                findViewById<RecyclerView>(R.id.rcy_vertical_img).adapter = sellScreenshortVerticalAdapter;
            } else {
                GlideUtils.load(findViewById<RoundedImageView>(R.id.iv_horizontal_img), imageUrls.get(0), R.mipmap.default_icon_3, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                sellScreenshortAdapter = SellScreenshortAdapter(imageUrls)
                findViewById<RecyclerView>(R.id.rcy_horizontal_img).adapter = sellScreenshortAdapter;
            }
        }

        val relatedProductList = bean.relatedProductList
        // Null or empty hides the related section. One product is shown with "more" hidden and the
        // row not clickable. With two or more, only the first two are shown and "more" opens the
        // full list; for five products, items 0 and 1 appear here.
        if (relatedProductList != null && relatedProductList.size > 0) {
            findViewById<LinearLayout>(R.id.ll_related_container).visibility = View.VISIBLE
            relatedItems.clear()
            if (relatedProductList.size < 2) {
                findViewById<TextView>(R.id.tv_goods_more).visibility = View.GONE
                relatedItems.addAll(relatedProductList);
                findViewById<LinearLayout>(R.id.ll_goods_more).isClickable = false
            } else {
                findViewById<TextView>(R.id.tv_goods_more).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_goods_more).isClickable = true
                //更多
                relatedItems.add(relatedProductList[0]);
                relatedItems.add(relatedProductList[1])
            }
        } else {
            findViewById<LinearLayout>(R.id.ll_related_container).visibility = View.GONE
        }
        // Called after both branches, so an emptied section also refreshes the adapter.
        multiTypeAdapter.notifyDataSetChanged()
        // An is_collect of 1 gives false and the default icon; any other value gives true and the
        // selected icon.
        isCollected = bean.is_collect != 1
        val iconRes = if (isCollected) { R.mipmap.goods_favorite_icon_selected} else { R.mipmap.goods_favorite_icon_default };
        val drawable = mContext.resources.getDrawable(iconRes)
        findViewById<ImageView>(R.id.iv_favorite).setImageDrawable(drawable)

        enableBuy = bean.isEnableBuy
        toPay = bean.isToPay
        findViewById<TextView>(R.id.tv_buy).text = bean.statusText
        // The button label always comes from statusText, but it is enabled and styled as active
        // only when either buy flag is set.
        if (enableBuy || toPay) {
            findViewById<TextView>(R.id.tv_buy).isClickable = true
            findViewById<TextView>(R.id.tv_buy).isEnabled = true
            findViewById<TextView>(R.id.tv_buy).setBackgroundResource(R.drawable.goods_buy_bg)
        } else {
            findViewById<TextView>(R.id.tv_buy).isClickable = false
            findViewById<TextView>(R.id.tv_buy).isEnabled = false
            findViewById<TextView>(R.id.tv_buy).setBackgroundResource(R.mipmap.goods_detail_buy_bt_unable_bg)
        }
        // The game card is clickable only when the server allows the game detail button and the
        // app is not in deal-only mode.
        if (bean.isShowGameDetailBtn) {
            // 只显示交易端开启不可点击
            findViewById<CardView>(R.id.cv_container).isClickable = !SdkConstant.isOnlyShowDeal
        } else {
            findViewById<CardView>(R.id.cv_container).isClickable = false
        }
        // Rebuilt after imageUrls is refilled so the media viewer shows the same images, each
        // tagged with type 1.
        mediaResources.clear()
        imageUrls.forEach { url ->
            mediaResources.add(MediaResource(url, 1))
        }
    }
}
