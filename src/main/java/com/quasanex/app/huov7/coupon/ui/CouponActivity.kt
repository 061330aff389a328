package com.quasanex.app.huov7.coupon.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.adapter.VpAdapter
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.coupon.model.CouponCountEvent
import com.quasanex.app.huov7.coupon.ui.fragment.AvailableCouponFragment
import com.quasanex.app.huov7.coupon.ui.fragment.UnavailableCouponFragment
import com.quasanex.app.huov7.util.StatusBarUtils

import kotlinx.android.synthetic.main.activity_coupon.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CouponActivity : ImmerseActivity() {

    private var pagerAdapter: VpAdapter? = null
    private lateinit var availableCouponFragment: AvailableCouponFragment
    private lateinit var unavailableCouponFragment: UnavailableCouponFragment

    private var fragments: MutableList<Fragment> = mutableListOf()
    private val tabTitles = arrayOf("可用优惠券", "不可用优惠券")

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, CouponActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setStatusBarDarkFont(this, true)
    }

    fun setupUI() {
        // Cleared first so a repeat call doesn't append duplicate pages.
        fragments.clear()
        tv_titleName.text = "优惠券"
        tv_titleRight.text = "使用说明"
        tv_titleRight.setTextColor(resources.getColor(R.color.gray_95))
        iv_titleLeft.visibility = View.VISIBLE
        tv_titleRight.visibility = View.VISIBLE

        availableCouponFragment = AvailableCouponFragment.newInstance()
        unavailableCouponFragment = UnavailableCouponFragment.newInstance()

        fragments.add(availableCouponFragment)
        fragments.add(unavailableCouponFragment)

        // Fragment order must match tabTitles: available first, unavailable second.
        pagerAdapter = VpAdapter(supportFragmentManager, fragments, tabTitles)
        // Both pages stay alive, so each fragment is created up front and can report its count.
        viewpager.offscreenPageLimit = 2
        viewpager.setCanScroll(true)
        viewpager.adapter = pagerAdapter

        tablayout.setViewPager(viewpager)

        // 30dp converted to pixels for the tab indicator.
        tablayout.setIndicatorWidth(BaseAppUtil.dip2px(mContext, 30f).toFloat())

        iv_titleLeft.setOnClickListener {
            finish()
        }

        //使用说明
        tv_titleRight.setOnClickListener {
            WebViewActivity.start(it.context, "http://www.coupon-help.example/operation-api/page/privilege-voucher.html")
        }
    }

    /**
     * Counts of 99 or more show as "(99+)", so 98 gives "(98)" and 99 gives "(99+)". Title indexes
     * 0 and 1 follow the tabTitles order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponCountEvent(event: CouponCountEvent) {
        if (event.availableCount < 99) {
            tablayout.getTitleView(0).text = tabTitles[0]+"(${event.availableCount})"
        } else {
            tablayout.getTitleView(0).text = tabTitles[0]+"(99+)"
        }

        if (event.unavailableCount < 99) {
            tablayout.getTitleView(1).text = tabTitles[1]+"(${event.unavailableCount})"
        } else {
            tablayout.getTitleView(1).text = tabTitles[1]+"(99+)"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon)
        // Registered after setContentView because the handler writes to tablayout's title views.
        EventBus.getDefault().register(this)
        setupUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in onCreate so the bus stops holding this activity.
        EventBus.getDefault().unregister(this)
    }
}
