/*
 * Fetches all of the user's coupons in one request and splits them into available and unavailable
 * ones, then shows the half chosen by the subclass's showAvailable. The fragment owns the coupon
 * list and hands that same list to the adapter. So each reply clears the list, refills it, then
 * calls notifyDataSetChanged. After every load, both counts are posted on the default EventBus, so
 * the tab titles can update from whichever page loaded.
 */
package com.quasanex.app.huov7.coupon.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.coupon.adapter.CouponListAdapter
import com.quasanex.app.huov7.coupon.model.CouponBean
import com.quasanex.app.huov7.coupon.model.CouponCountEvent
import com.quasanex.app.huov7.coupon.model.CouponResultBean
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.quasanex.rxvolley.NetRequest
import org.greenrobot.eventbus.EventBus

/**
 * One page of my coupons: loads the user's coupons (game/coupon/list), shows the available or the
 * unavailable (used or expired) ones, and posts both counts for the tab titles.
 */
abstract class CouponListFragment : Fragment() {
    /** true: the coupons still usable; false: the used or expired ones. */
    abstract val showAvailable: Boolean

    /**
     * This list is also the adapter's list, so it is changed in place and never replaced.
     */
    private val coupons = ArrayList<CouponBean>()
    private val adapter = CouponListAdapter(coupons)
    /**
     * It is set in onCreateView before the request goes out, so the reply callback can use it.
     */
    private lateinit var emptyView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_coupon_list, container, false)
        val recyclerView: RecyclerView = view.findViewById(R.id.rv_coupons)
        recyclerView.layoutManager = MyLinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        emptyView = view.findViewById(R.id.tv_coupon_empty)
        // The request goes out every time the view is created, so coming back to the page loads
        // the coupons again.
        loadCoupons()
        return view
    }

    private fun loadCoupons() {
        val request = NetRequest.with(this)
        request.setParams(AppApi.getCommonHttpParams("game/coupon/list"))
        request.send(AppApi.getUrl("game/coupon/list"), object : HttpJsonCallBackDialog<CouponResultBean>() {
            override fun onDataSuccess(data: CouponResultBean) {
                // now is in milliseconds, and expiredTime is in seconds, so it is scaled by 1000
                // below.
                val now = System.currentTimeMillis()
                // A null data list counts as empty and gives 0 and 0. A coupon is available when
                // isUsed is 0 and its expiry is later than now. For example, expiredTime 100 s
                // becomes 100000 ms, which is available when now is 50000 ms. A used coupon, or
                // one already expired, goes to unavailable.
                val (available, unavailable) = (data.data ?: arrayListOf<CouponBean>())
                    .partition { it.isUsed == 0 && it.expiredTime * 1000 > now }
                coupons.clear()
                coupons.addAll(if (showAvailable) available else unavailable)
                adapter.notifyDataSetChanged()
                // The empty notice shows only when the chosen half has no coupons.
                emptyView.visibility = if (coupons.isEmpty()) View.VISIBLE else View.GONE
                // Both counts are posted whichever half this page shows, so one page's load can
                // set both tab titles.
                EventBus.getDefault().post(CouponCountEvent(available.size, unavailable.size))
            }
        })
    }
}
