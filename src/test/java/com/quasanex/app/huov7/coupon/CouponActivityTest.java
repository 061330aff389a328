/*
 * Drives the coupon screen under Robolectric against a local stub server. Each test builds
 * CouponActivity after pointing AppApi at the server, then reads the first page's list and the two
 * tab titles. The first test checks the list rows, the request count and the counts in the titles
 * as loaded from the stub data. The second posts a CouponCountEvent on the default EventBus and
 * checks how the titles render large counts.
 */
package com.quasanex.app.huov7.coupon;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.coupon.model.CouponCountEvent;
import com.quasanex.app.huov7.coupon.ui.CouponActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.stubserver.GameServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My coupons: the available tab first, the counts in the tab titles. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {
    private GameServer server;
    private CouponActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new GameServer();
        AppApi.baseUrl = server.baseUrl();
        activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        server.settle();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * A view with the id that is not a TextView throws ClassCastException, and a missing id throws
     * NullPointerException, so either fails the test at once.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void firstTabListsTheAvailableCoupons() {
        SViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        Fragment first = ((VpAdapter) pager.getAdapter()).getItem(0);
        RecyclerView list = first.getView().findViewById(R.id.rv_coupons);
        // The RecyclerView is measured and laid out at 480x800 by hand so it creates child views.
        // Without this, getChildAt returns null even though the adapter count is right.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Two of the three coupons are unused and unexpired.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("满100减10", text(list.getChildAt(0), R.id.tv_coupon_name));
        assertEquals("¥30", text(list.getChildAt(1), R.id.tv_coupon_amount));
        // The message prints the recorded requests, so a failure shows which calls were actually
        // made. Exactly two are expected after opening.
        assertEquals(server.requests().toString(), 2, server.requests().size());
        SlidingTabLayout tabs = activity.findViewById(R.id.tablayout);
        assertEquals("可用优惠券(2)", tabs.getTitleView(0).getText().toString());
        assertEquals("不可用优惠券(1)", tabs.getTitleView(1).getText().toString());
    }

    @Test
    public void countsOf99OrMoreShowAs99Plus() {
        // Available 99 must show as "99+" while unavailable 98 shows plainly, which pins the
        // cut-off at 99 from both sides.
        EventBus.getDefault().post(new CouponCountEvent(99, 98));
        SlidingTabLayout tabs = activity.findViewById(R.id.tablayout);
        assertEquals("可用优惠券(99+)", tabs.getTitleView(0).getText().toString());
        assertEquals("不可用优惠券(98)", tabs.getTitleView(1).getText().toString());
    }
}
