/*
 * Tests the coupon centre screen against the stub server. open builds SnatchCouponActivity, waits
 * for the answers and lays out the game list. The couponButton helpers reach into a game row's
 * nested coupon list to find one coupon's status button. Tests cover the listing, taking a coupon
 * (request parameters and the new button label), the verification gate, the use button of an
 * unreleased game, and failed refreshes. server.answer overrides one path's response before the
 * step that needs it, and layout is rerun after each change so rebound rows are read.
 */
package com.quasanex.app.huov7.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.coupon.ui.SnatchCouponActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.stubserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Coupon centre: the games and coupons from coupon/couponCenterListV2, and taking a coupon. */
@RunWith(RobolectricTestRunner.class)
public class SnatchCouponActivityTest {
    private GameServer server;
    private SnatchCouponActivity activity;
    /**
     * Set only by open, so every helper that reads it needs open to have run first.
     */
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // Only the server starts here. The activity is built per test in open, so a test can
        // change an answer (as anUnverifiedUserTakesNothing does) before the first load.
        server = new GameServer();
        AppApi.baseUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private void open() {
        activity = Robolectric.buildActivity(SnatchCouponActivity.class).setup().get();
        server.settle();
        list = activity.findViewById(R.id.recyclerView);
        layout();
    }

    /**
     * The 1600 height lets both game rows and their nested coupon lists create child views for the
     * helpers to read.
     */
    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The status button of a coupon of the first game. */
    private TextView couponButton(int index) {
        return couponButton(0, index);
    }

    /**
     * game and index are positions among laid-out children, not adapter positions. They match only
     * while every row fits in the 1600-pixel layout.
     */
    private TextView couponButton(int game, int index) {
        RecyclerView coupons = list.getChildAt(game).findViewById(R.id.rlv_coupons);
        return coupons.getChildAt(index).findViewById(R.id.tv_coupon_button);
    }

    @Test
    public void listsTheGamesAndTheirCoupons() {
        open();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("星辰传说", text(list.getChildAt(0), R.id.tv_game_name));
        assertEquals("角色扮演·仙侠", text(list.getChildAt(0), R.id.tv_game_type));
        assertEquals("1.3万人在玩", text(list.getChildAt(0), R.id.tv_played_count));
        assertEquals("立即领取", couponButton(0).getText().toString());
        assertEquals("提醒我", couponButton(1).getText().toString());
    }

    @Test
    public void takingACouponSendsItsIdAndBatchCodeAndMarksItTaken() {
        open();
        couponButton(0).performClick();
        // The server is settled before last is read so the took request has been recorded.
        server.settle();
        GameServer.Request took = server.last("game/coupon/took");
        assertEquals("501", took.params.get("couponId"));
        assertEquals("B501", took.params.get("couponBatchCode"));
        // Laying out again lets the row rebind with its new status before the button text is
        // compared.
        layout();
        assertEquals("去使用", couponButton(0).getText().toString());
    }

    @Test
    public void anUnverifiedUserTakesNothing() {
        // status 0 makes the user unverified. The test then expects exactly one verify call, no
        // took call, and an unchanged button label.
        server.answer("user/isFullVerify", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"status\":0}}");
        open();
        couponButton(0).performClick();
        server.settle();
        assertEquals(1, server.requests().stream().filter(r -> r.path.equals("user/isFullVerify")).count());
        assertNull(server.last("game/coupon/took"));
        layout();
        assertEquals("立即领取", couponButton(0).getText().toString());
    }

    @Test
    public void useOnAnUnreleasedGameOpensItsPageInTrailerMode() {
        open();
        TextView use = couponButton(1, 0);
        assertEquals("去使用", use.getText().toString());
        use.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getBooleanExtra("unreleased", false));
        // 0 is the default when the extra is absent, so a missing issue time fails this check.
        assertEquals(1893456000000L, page.getLongExtra("issueTime", 0));
    }

    @Test
    public void failedRefreshesLeaveOneEmptyRow() {
        open();
        // An HTML body is not the JSON the screen parses. Two failed refreshes in a row must still
        // leave exactly one row, the empty placeholder, not two.
        server.answer("coupon/couponCenterListV2", "<html>busy</html>");
        activity.onRefresh();
        server.settle();
        activity.onRefresh();
        server.settle();
        layout();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("暂无开启的优惠券", text(list.getChildAt(0), R.id.tv_empty_text));
    }
}
