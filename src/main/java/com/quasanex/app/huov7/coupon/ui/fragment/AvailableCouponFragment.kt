package com.quasanex.app.huov7.coupon.ui.fragment

/** My coupons that can still be used. */
class AvailableCouponFragment : CouponListFragment() {
    override val showAvailable = true

    companion object {
        @JvmStatic
        fun newInstance() = AvailableCouponFragment()
    }
}
