package com.quasanex.app.huov7.coupon.ui.fragment

/** My coupons that were used or have expired. */
class UnavailableCouponFragment : CouponListFragment() {
    override val showAvailable = false

    companion object {
        @JvmStatic
        fun newInstance() = UnavailableCouponFragment()
    }
}
