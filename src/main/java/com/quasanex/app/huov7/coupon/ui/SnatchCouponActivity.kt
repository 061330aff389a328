/*
 * Shows the coupon centre as a list grouped by game and lets the user set or cancel calendar
 * reminders for coupons, claim coupons or open a coupon's game. loadCouponList fetches the groups,
 * copies each group's game id into its coupons and marks coupons that already have a matching
 * calendar event. A row click stores the clicked coupon in the coupon field, which every later
 * step and network callback reads. Reminders go through toggleRemind and then addRemind or
 * cancelRemind, either directly or after a permission request whose outcome is routed by
 * pendingRemind. Claiming chains checkLogin(2), requestFullVerify and takeCoupon.
 */
package com.quasanex.app.huov7.coupon.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.comment.adapter.EmptyProvider
import com.quasanex.app.huov7.comment.model.EmptyBean
import com.quasanex.app.huov7.coupon.adapter.SnatchCouponProviderNew
import com.quasanex.app.huov7.coupon.model.SnatchCouponBean
import com.quasanex.app.huov7.coupon.model.SnatchCouponDataBean
import com.quasanex.app.huov7.coupon.model.SnatchCouponResultBeanV2
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.model.TookCouponRequestBean
import com.quasanex.app.huov7.shop.model.CommPageRequstBean
import com.quasanex.app.huov7.snatchtreasure.view.TreasureVerifyOrBindDialogUtil
import com.quasanex.app.huov7.ui.GameDetailActivity
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.OpenSettingDialogUtil
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.util.RxVolleyUtil
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.view.AppBarStateChangeListener
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.log.T
import com.game.sdk.util.DeviceUtil
import com.game.sdk.util.GsonUtil
import com.google.android.material.appbar.AppBarLayout
import com.jaeger.library.StatusBarUtil
import com.kyle.calendarprovider.calendar.CalendarEvent
import com.kyle.calendarprovider.calendar.CalendarProviderManager
import com.kymjs.rxvolley.RxVolley

import kotlinx.android.synthetic.main.activity_snatch_coupon.*

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * Implements the refresh listener so a pull on swrefresh calls loadCouponList, and the
 * EasyPermissions callbacks so calendar permission results reach onPermissionsGranted and
 * onPermissionsDenied.
 */
class SnatchCouponActivity : ImmerseActivity(), SwipeRefreshLayout.OnRefreshListener,
    EasyPermissions.PermissionCallbacks {

    /**
     * Assigned in setupUI before the first load, so every callback that refreshes the list can
     * rely on it.
     */
    lateinit var adapter: MultiTypeAdapter
    /**
     * Backing list of the adapter: it holds either the SnatchCouponDataBean game groups or a
     * single EmptyBean placeholder, never both.
     */
    var items = Items()
    /**
     * Replaced by the server's list on each successful load. The coupons inside it are the same
     * objects the rows show, so changing a coupon's status and calling notifyDataSetChanged
     * updates its row.
     */
    private var dataList = ArrayList<SnatchCouponDataBean>()
    /**
     * Last clicked coupon, set before toggleRemind or checkLogin(2) runs. Network and permission
     * callbacks read it with !!, so they act on whichever coupon was clicked most recently when
     * they fire.
     */
    private var coupon: SnatchCouponBean? = null

    // 注册日历提醒时需要的参数
    private var calendarEvent: CalendarEvent? = null

    /**
     * Read and write are requested and checked together; hasCalendarPermission is true only when
     * both are granted.
     */
    var permissions = arrayOf(
        Manifest.permission.WRITE_CALENDAR,
        Manifest.permission.READ_CALENDAR
    )

    /**
     * Records what the outstanding permission request was for: true means add a reminder, false
     * means cancel one. onPermissionsGranted reads it.
     */
    private var pendingRemind = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_snatch_coupon)
        setupUI()
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setStatusBarDarkFont(this, false)
    }

    /**
     * The adapter and its providers are registered before loadCouponList, so a fast response
     * always has an adapter to fill.
     */
    fun setupUI() {
        // 返回键
        iv_titleLeft.setOnClickListener { finish() }

        // 优惠券列表
        tv_titleRight.setOnClickListener {
            // After the login check succeeds, type 1 opens CouponActivity.
            checkLogin(1)
        }

        recyclerView.layoutManager = MyLinearLayoutManager(mContext)
        recyclerView.itemAnimator = RecyclerViewNoAnimator()
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})

        adapter = MultiTypeAdapter(items)
        adapter.register(SnatchCouponDataBean::class.java, SnatchCouponProviderNew().also {
            it.onButtonClickListener = object : SnatchCouponProviderNew.OnButtonClickListener {
                override fun onCouponClick(
                    coupon: SnatchCouponBean,
                    isRelease: Int,
                    issueTime: Long
                ) {
                    this@SnatchCouponActivity.coupon = coupon
                    // Status 1 and 5 both toggle the reminder. Status 5 is set when a reminder
                    // exists, by addRemind or by the calendar match in loadCouponList, and status
                    // 1 is set by cancelRemind. Status 2 starts the claim chain, status 3 is set
                    // after a successful claim, and any value not listed does nothing.
                    when (coupon.status) {
                        1 -> toggleRemind()
                        2 -> checkLogin(2)
                        3 -> {
                            // The provider hands on the game's isRelease and issue time: a game
                            // not released yet (0) opens in trailer mode, any other by its id alone.
                            if (isRelease == 0) {
                                GameDetailActivity.start(
                                    mContext, coupon.gameId.toString(), true, issueTime
                                )
                            } else {
                                GameDetailActivity.start(
                                    mContext,
                                    coupon.gameId.toString()
                                )
                            }
                        }
                        4 -> T.show(mContext, "优惠券已领完")
                        5 -> toggleRemind()
                    }
                }
            }
        })
        // The placeholder row type used when the list is empty or the request fails.
        adapter.register(EmptyBean::class.java, EmptyProvider(null))
        recyclerView.adapter = adapter


        //下拉布局
        swrefresh.setOnRefreshListener(this)
        // The first load goes through the same function as pull-to-refresh.
        loadCouponList()

        //appBarLayout
        appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            // Only the fully expanded and fully collapsed states change anything: expanded uses
            // white title text and icons on a transparent status bar, collapsed uses dark text, a
            // white status bar and dark status bar icons.
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
                when (state) {
                    AppBarStateChangeListener.State.EXPANDED -> {
                        // 完全展开
                        iv_titleLeft.setImageResource(R.mipmap.icon_back)
                        tv_titleName.setTextColor(resources.getColor(R.color.white))
                        tv_titleRight.setTextColor(resources.getColor(R.color.white))
                        //将状态栏TextColor改为白色
                        StatusBarUtils.setTransparent(mActivity)
                        StatusBarUtils.setStatusBarDarkFont(
                            mActivity,
                            false
                        )
                    }
                    AppBarStateChangeListener.State.COLLAPSED -> {
                        // 完全折叠
                        iv_titleLeft.setImageResource(R.mipmap.treasure_back_ic)
                        tv_titleName.setTextColor(resources.getColor(R.color.color_black_25))
                        tv_titleRight.setTextColor(resources.getColor(R.color.color_black_25))
                        //将状态栏TextColor改为黑色
                        StatusBarUtil.setColor(
                            mActivity,
                            resources.getColor(R.color.white), 0
                        )
                        StatusBarUtils.setStatusBarDarkFont(
                            mActivity,
                            true
                        )
                    }
                }
            }

            // An offset of 0 means the header is fully expanded. Any negative offset disables
            // pull-to-refresh and stops a running spinner, so a refresh can only start from the
            // expanded header.
            override fun onVerticalOffsetChanged(verticalOffset: Int) {
                L.d("onOffsetChanged", "verticalOffset ===> $verticalOffset")
                //当AppBarLayout展开时启用下拉刷新
                if (verticalOffset >= 0) {
                    swrefresh.isEnabled = true
                } else {
                    swrefresh.isRefreshing = false
                    swrefresh.isEnabled = false
                }
            }

        })
    }

    /**
     * 请求优惠券数据
     */
    fun loadCouponList() {
        // The same path names both the common parameters and the URL.
        val httpParams = AppApi.getCommonHttpParams("coupon/couponCenterListV2")
        RxVolleyUtil.request(AppApi.getUrl("coupon/couponCenterListV2"), httpParams,
            object : HttpJsonCallBackDialog<SnatchCouponResultBeanV2>() {
                override fun onDataSuccess(data: SnatchCouponResultBeanV2?) {
                    super.onDataSuccess(data)
                    swrefresh.isRefreshing = false
                    val couponData = data?.data
                    // A null or empty list falls through to the placeholder branch.
                    if (!couponData.isNullOrEmpty()) {
                        items.clear()
                        dataList.clear()
                        // The clear above empties the old list before the reference is replaced
                        // with the response's list.
                        dataList = couponData
                        //日历中存在的提醒
                        var calendarEventList: List<CalendarEvent>? = ArrayList()
                        if (hasCalendarPermission()) {
                            calendarEventList =
                                CalendarProviderManager.queryAccountEvent(
                                    mContext,
                                    CalendarProviderManager.obtainCalendarAccountID(mContext)
                                )
                        }
                        L.d(TAG, "提醒的数量为：${calendarEventList?.size}")
                        //所有优惠券集合
                        val couponList = ArrayList<SnatchCouponBean>()
                        // Flattens every group's coupons into one list and copies the group's
                        // gameId into each coupon, which the status 3 click needs. For example, a
                        // group with gameId 7 and two coupons gives both coupons gameId 7, and
                        // couponList gains two entries.
                        for (i in 0 until dataList.size) {
                            val gameCoupons = dataList[i]
                            val list = gameCoupons.couponList
                            for (k in 0 until list.size) {
                                list[k].gameId = gameCoupons.gameId
                            }
                            couponList.addAll(list)
                        }
                        // This pass only ever upgrades coupons to reminded; coupons without a
                        // matching event keep the status the server sent.
                        for (i in 0 until couponList.size) {
                            val coupon = couponList[i]
                            if (calendarEventList.isNullOrEmpty()) {
                                continue
                            }
                            for (event in calendarEventList) {
                                // A coupon counts as reminded when an event's description equals
                                // "gameName(id)". This is the same text toggleRemind builds as the
                                // event description, so both formats must change together.
                                if (!TextUtils.isEmpty(event.description)
                                    && event.description == (coupon.gameName + "(" + CommonUtil.longToString(
                                        coupon.activityCouponId
                                    ) + ")")
                                ) {
                                    // Status 5 replaces whatever status the server sent.
                                    coupon.status = 5
                                    coupon.isRemind = true
                                    L.d(TAG, "${coupon.gameName}已提醒")
                                    break
                                }
                            }
                        }
                        // The rows are the game groups; the coupons stay nested inside them.
                        items.addAll(dataList)
                    } else {
                        items.clear()
                        items.add(EmptyBean("暂无开启的优惠券", R.color.white))
                    }
                    adapter.notifyDataSetChanged()
                }

                // A failure replaces any list on screen with the placeholder.
                override fun onFailure(errorNo: Int, strMsg: String?, code: String?) {
                    L.d(TAG, "$errorNo $strMsg")
                    swrefresh.isRefreshing = false
                    items.clear()
                    items.add(EmptyBean("暂无开启的优惠券", R.color.white))
                    adapter.notifyDataSetChanged()
                }
            }
        )
    }

    override fun onRefresh() = loadCouponList()

    /**
     * 是否读取日历权限
     */
    private fun hasCalendarPermission(): Boolean {
        // Checks both permissions in the array at once.
        return EasyPermissions.hasPermissions(mContext, *permissions)
    }

    /**
     * 系统日历权限回调，同意
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Adding and cancelling both use request code 150, so pendingRemind, set in toggleRemind,
        // decides which action runs once access is granted.
        if (pendingRemind) {
            addRemind()
        } else {
            cancelRemind()
        }
    }

    /**
     * 系统日历权限回调，拒绝
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // If any permission was permanently denied, EasyPermissions' settings dialog is shown;
        // otherwise the app's own dialog offers to open permission settings. Neither path retries
        // the reminder.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            L.d(TAG, "onPermissionsDenied 权限被永久拒绝")
            for (perm in perms) {
                L.d(TAG, "被永久拒绝的权限是 -->  $perm")
            }
            val dialog = AppSettingsDialog.Builder(this)
                .setRationale("读写日历权限被永久拒绝，无法进行游戏预约。打开应用设置以修改应用权限")
                .setThemeResId(R.style.Theme_AppCompat_DayNight_Dialog)
                .build()
            dialog.show()
        } else {
            val openSettingDialogUtil = OpenSettingDialogUtil()
            openSettingDialogUtil.show(
                mContext,
                "读写日历权限未开启，请在权限管理中找到读写日历权限，并开启。",
                object : OpenSettingDialogUtil.OpenSettingListener {
                    override fun cancel() {
                    }

                    override fun onConfirm() {
                        DeviceUtil.openSettingPermission(mContext)
                    }

                })
        }
    }

    /**
     * 系统权限授权回调
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to EasyPermissions, which dispatches it to the granted or denied
        // callbacks above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * 切换优惠券的提醒状态
     */
    fun toggleRemind() {
        // 开抢时间用作添加事件的开始时间。
        val begin = coupon!!.startTime * 1000

        // 日历中显示事件的标题，使用游戏名+优惠金额
        val title = coupon!!.gameName + "(${"¥" + coupon!!.amount}" + ")" + "-优惠券开抢提醒"

        // 日历中显示事件的描述
        val description = "${coupon!!.gameName}(${CommonUtil.longToString(coupon!!.activityCouponId)})"

        // 日历中事件的附加说明
        val remark = (coupon!!.gameName + "海量充值优惠券5分钟后开抢")

        // 开抢时间单位为秒
        calendarEvent = CalendarEvent(title, description, remark, begin, begin, 5, null)

        // 是否需要提醒
        if (!coupon!!.isRemind) {
            // calendarEvent is built before this branch even when cancelling, because cancelRemind
            // matches events by its description. isRemind decides the direction, and it is kept in
            // step with the calendar by loadCouponList, addRemind and cancelRemind.
            if (hasCalendarPermission()) {
                addRemind()
            } else {
                EasyPermissions.requestPermissions(
                    PermissionRequest.Builder(this, 150, *permissions)
                        .setRationale("添加提醒需要读写日历权限，否则无法添加，是否同意")
                        .setPositiveButtonText("是")
                        .setNegativeButtonText("否")
                        .setTheme(R.style.Theme_AppCompat_Light_Dialog)
                        .build()
                )
                // The grant arrives later through onRequestPermissionsResult, and by then this
                // flag tells onPermissionsGranted to add rather than cancel.
                pendingRemind = true
            }
        } else {
            if (hasCalendarPermission()) {
                cancelRemind()
            } else {
                EasyPermissions.requestPermissions(
                    PermissionRequest.Builder(this, 150, *permissions)
                        .setRationale("取消提醒需要读写日历权限，否则无法取消，是否同意")
                        .setPositiveButtonText("是")
                        .setNegativeButtonText("否")
                        .setTheme(R.style.Theme_AppCompat_Light_Dialog)
                        .build()
                )
                // Cancelling deletes an event, so it asks for both calendar permissions as adding
                // does. Both use request code 150.
                pendingRemind = false
            }
        }
    }

    /**
     * 添加日历提醒
     */
    fun addRemind() {
        // Only a result of 0 counts as success. Any other value changes neither the coupon nor the
        // server and shows no message.
        val result = CalendarProviderManager.addCalendarEvent(mContext, calendarEvent)
        if (result == 0) {
            T.show(mContext, "添加成功，开抢前5分钟会收到提醒")
            // 直接更改数据源并刷新列表
            coupon!!.isRemind = true
            coupon!!.status = 5
            adapter.notifyDataSetChanged()

            // 调用接口，通知服务器
            couponReservation(1)
        }
    }

    /**
     * 取消提醒
     */
    fun cancelRemind() {
        //先把日历中的提醒查出
        val calendarAccountId = CalendarProviderManager.obtainCalendarAccountID(mContext)
        // Queries the same calendar account that loadCouponList checks.
        val accountEvents =
            CalendarProviderManager.queryAccountEvent(
                mContext,
                calendarAccountId
            )
        // With no events on the account, nothing is deleted, and the coupon stays marked as
        // reminded.
        if (accountEvents.isNullOrEmpty()) {
            return
        }

        // 查出本次事件的提醒
        for (event in accountEvents) {
            if (!TextUtils.isEmpty(event.description))
                // Events are matched by their description against that of the calendarEvent built
                // in the last toggleRemind call. Only the first match is handled, because the loop
                // returns after it.
                if (event.description == calendarEvent!!.description) {
                    // 如果有事件的提醒，则直接删除
                    val result = CalendarProviderManager.deleteCalendarEvent(mContext, event.id)
                    // Any result other than -2 counts as success here, unlike addRemind, which
                    // requires exactly 0.
                    if (result != -2) {
                        T.show(mContext, "取消提醒成功")
                        coupon!!.isRemind = false
                        // Status 1 makes the next click add a reminder again.
                        coupon!!.status = 1
                        adapter.notifyDataSetChanged()
                        // 调用接口，通知服务器
                        couponReservation(2)
                    }
                    return
                }
        }
    }

    /**
     * 告诉服务器是设置还是取消提醒
     */
    private fun couponReservation(type: Int) {
        // type is 1 after adding a reminder and 2 after cancelling. The reply is ignored, so local
        // and calendar state do not depend on the server.
        val httpParams = AppApi.getCommonHttpParams("coupon/couponPrebook")
        httpParams.put("activityCouponId", coupon!!.activityCouponId)
        httpParams.put("type", type)
        RxVolleyUtil.request(AppApi.getUrl("coupon/couponPrebook"), httpParams, object : HttpJsonCallBackDialog<Any>() {
            override fun onDataSuccess(data: Any) {}
        })
    }


    /**
     * 判断用户是否完成实名认证或绑定手机号码
     */
    private fun requestFullVerify() {
        // The request body is an empty BaseRequestBean. The callback is given build.authkey, which
        // it uses along with the response.
        val requestBean = BaseRequestBean()
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(requestBean))
        val callback = object : HttpCallbackDecode<OptStatusBean>(mContext, build.authkey) {
            override fun onDataSuccess(data: OptStatusBean) {
                // Status 0 or 1 shows the verify-or-bind dialog instead of claiming, and 2, 3 or 4
                // continue to takeCoupon. Any other status does nothing.
                when (data.status) {
                    0, 1 -> {
                        TreasureVerifyOrBindDialogUtil().show(mContext)
                    }
                    2, 3, 4 -> {
                        takeCoupon()
                    }
                }
            }

            override fun onDataSuccess(data: OptStatusBean, code: String, strMsg: String) {
                super.onDataSuccess(data, code, strMsg)
            }

            override fun onFailure(code: String, msg: String) {
                L.d(TAG, "$code $msg")
            }
        }
        // Messages and the loading indicator are all turned off, so a failure here is only logged.
        callback.setShowTs(false)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        RxVolley.post(AppApi.getUrl("user/isFullVerify"), build.httpParams, callback)
    }

    /**
     * 领取当前优惠券
     */
    private fun takeCoupon() {
        // The claim identifies the coupon by its couponId together with its batch code.
        val beanRequest = TookCouponRequestBean()
        beanRequest.couponId = coupon!!.couponId
        beanRequest.couponBatchCode = coupon!!.couponBatchCode

        val build = HttpParamsBuild(GsonUtil.getGson().toJson(beanRequest))
        val callback = object : HttpCallbackDecode<OptStatusBean>(mContext, build.authkey) {
            override fun onDataSuccess(data: OptStatusBean, code: String, strMsg: String) {
                // Only data.status 1 counts as claimed. Setting the coupon to status 3 makes its
                // next click open the game instead of claiming again.
                if (data.status == 1) {
                    T.show(mContext, "领取成功")
                    coupon!!.status = 3
                    adapter.notifyDataSetChanged()
                } else {
                    T.show(mContext, "领取失败")
                }
            }

            override fun onFailure(code: String, msg: String) {
                L.d(TAG, "$code $msg")
                // The server's message is shown to the user as it is.
                T.show(mContext, msg)
            }

            // Left empty; the three-argument overload above handles the result.
            override fun onDataSuccess(data: OptStatusBean?) {

            }
        }
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        RxVolley.post(AppApi.getUrl("game/coupon/took"), build.httpParams, callback)
    }

    /**
     * 确认已登录后，type为1跳转到优惠券页，为2校验实名认证与手机绑定
     */
    private fun checkLogin(type: Int) {
        val beanRequest = CommPageRequstBean()
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(beanRequest))
        // Any success response counts as logged in. On failure only a log line is written here,
        // and setShowTs(true) is passed where requestFullVerify passes false.
        val callback = object : HttpCallbackDecode<Any>(mContext, build.authkey) {
            override fun onDataSuccess(data: Any) {
                when (type) {
                    // Type 1 comes from the title's right button and type 2 from a click on a
                    // status 2 coupon.
                    1 -> CouponActivity.start(mContext)
                    2 -> requestFullVerify()
                }
            }

            override fun onFailure(code: String, msg: String) {
                L.d(TAG, "$code $msg")
            }
        }
        callback.setShowTs(true)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        RxVolley.post(AppApi.getUrl("user/isLogin"), build.httpParams, callback)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Only the context is needed; the activity loads all its data itself.
            val intent = Intent(context, SnatchCouponActivity::class.java)
            context.startActivity(intent)
        }
    }
}
