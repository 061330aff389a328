/*
 * Builds GameDetailActivity for game 101 and checks the welfare content it hosts: gift tabs,
 * coupons, game activities, the rebate card and feedback. Every opened page's controller goes into
 * pages so tearDown destroys it, and tests that reopen the screen destroy the earlier page first.
 * Both open and tap settle the server and lay the decor view out again, so list rows exist as
 * children before assertions read them. Per-path replies are swapped with server.answer before the
 * open or tap that should see them.
 */
package com.quasanex.app.huov7.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.feedback.ui.FeedBackApplyActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.rebate.ui.RebateActivity;
import com.quasanex.app.huov7.ui.GameActivityPage;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MineGiftCouponListActivityNew;
import com.quasanex.stubserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The game welfare page inside the game detail screen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameWelfareFragmentTest {
    private GameServer server;
    /**
     * Controllers of the pages opened in this test, all destroyed in tearDown. Tests that reopen
     * call pages.remove(0), which works because only one page is open at a time.
     */
    private final List<ActivityController<?>> pages = new ArrayList<>();
    /**
     * The most recently opened page. view, started and layout all read from it.
     */
    private Activity page;

    @Before
    public void setUp() throws Exception {
        server = new GameServer();
        AppApi.baseUrl = server.baseUrl();
        AppApi.apiBaseUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : pages) {
            c.destroy();
        }
        // Reset to null so a value left in this static by one test is not seen by the next.
        SdkConstant.rebateInfoBean = null;
        server.close();
    }

    private void open(boolean unreleased) {
        // Here gameId is a string extra. unreleased true gives the trailer variant, which hides
        // the gift title.
        Intent intent = new Intent().putExtra("gameId", "101").putExtra("unreleased", unreleased);
        ActivityController<GameDetailActivity> c = Robolectric.buildActivity(GameDetailActivity.class, intent).setup();
        pages.add(c);
        page = c.get();
        server.settle();
        layout();
    }

    private void layout() {
        View root = page.getWindow().getDecorView();
        // 4000 pixels tall so the whole welfare content, including a fourth activity row after
        // see-all, is laid out and reachable with getChildAt.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 4000);
    }

    private <V extends View> V view(int id) {
        return page.findViewById(id);
    }

    /**
     * Taps and lets the requests answer (ButterKnife re-enables its clicks on the looper). Twice:
     * settle can end between a reply's callback and the request that callback sends.
     */
    private void tap(View v) {
        v.performClick();
        server.settle();
        server.settle();
        layout();
    }

    /**
     * getNextStartedActivity removes the intent it returns. Each call therefore yields the next
     * started intent, or null when none is left.
     */
    private Intent started() {
        return shadowOf(page).getNextStartedActivity();
    }

    /**
     * Reads a TextView in a laid-out row, so layout must have run since the list last changed.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void opensWithGiftTabsCouponsAndActivities() {
        open(false);
        ViewPager pager = view(R.id.vp_gift);
        assertEquals(2, pager.getAdapter().getCount());
        // The common tab starts disabled because it is the selected one. Tapping the time-limited
        // tab moves the pager to page 1 and swaps which tab is disabled.
        assertFalse(view(R.id.tv_tab_common_gift).isEnabled());
        tap(view(R.id.tv_tab_timelimit_gift));
        assertEquals(1, pager.getCurrentItem());
        assertFalse(view(R.id.tv_tab_timelimit_gift).isEnabled());
        assertTrue(view(R.id.tv_tab_common_gift).isEnabled());

        assertEquals("101", server.last("game/coupon/list").params.get("gameId"));
        RecyclerView coupons = view(R.id.rlv_coupons);
        // Three coupons. Row 0 shows a remaining count and row 2 the sold-out label, which
        // claimStopsAtVerifyDialogOrSoldOutAndReportsRefusal relies on.
        assertEquals(3, coupons.getAdapter().getItemCount());
        assertEquals("剩余40", text(coupons, 0, R.id.tv_remain_count));
        assertEquals("已抢光", text(coupons, 2, R.id.tv_remain_count));

        assertEquals("1", server.last("game/gameActivityList").params.get("type"));
        RecyclerView activities = view(R.id.rlv_game_activities);
        // Three activity rows show at first. Each iv_see_all tap toggles between four and three,
        // and the layout inside tap is what makes the fourth row a child.
        assertEquals(3, activities.getChildCount());
        assertEquals("每日登录送元宝", text(activities, 0, R.id.tv_activity_title));
        tap(view(R.id.iv_see_all));
        assertEquals(4, activities.getChildCount());
        tap(view(R.id.iv_see_all));
        assertEquals(3, activities.getChildCount());

        tap(view(R.id.ll_see_history_activity));
        Intent history = started();
        assertEquals(GameActivityPage.class.getName(), history.getComponent().getClassName());
        assertEquals("101", history.getStringExtra("gameId"));
    }

    @Test
    public void recreatedViewShowsTwoGiftPagesAndThreeActivitiesAgain() {
        open(false);
        FragmentManager fm = ((FragmentActivity) page).getSupportFragmentManager();
        Fragment welfare = fm.findFragmentById(R.id.fl_welfare_container);
        // commitNow runs each transaction at once. Detach then attach destroys and rebuilds the
        // fragment's view while keeping its instance.
        fm.beginTransaction().detach(welfare).commitNow();
        fm.beginTransaction().attach(welfare).commitNow();
        server.settle();
        layout();
        // The counts equal those from the first open, so rebuilding the view adds no gift pages or
        // activity rows.
        assertEquals(2, ((ViewPager) view(R.id.vp_gift)).getAdapter().getCount());
        assertEquals(3, ((RecyclerView) view(R.id.rlv_game_activities)).getChildCount());
    }

    @Test
    public void giftTitleFollowsCommonGiftsOutsideTrailer() {
        open(false);
        assertEquals(View.VISIBLE, view(R.id.ll_gift_title_container).getVisibility());
        assertEquals(2, server.requests().stream().filter(r -> r.path.equals("game/giftList")).count());
        ListView common = (ListView) ((ViewPager) view(R.id.vp_gift)).getChildAt(0);
        // Items of the common gift ListView's adapter are maps, read here by the name key.
        assertEquals("新手礼包", ((Map<?, ?>) common.getAdapter().getItem(0)).get("name"));
        // Destroys the first page so that page and pages hold only the next one opened.
        pages.remove(0).destroy();

        open(true);
        assertEquals(View.GONE, view(R.id.ll_gift_title_container).getVisibility());
        pages.remove(0).destroy();

        // An empty gift list hides the title outside the trailer too. The title depends on both
        // the unreleased flag and having common gifts.
        server.answer("game/giftList", "{\"code\":200,\"msg\":\"ok\",\"data\":[]}");
        open(false);
        assertEquals(View.GONE, view(R.id.ll_gift_title_container).getVisibility());
    }

    @Test
    public void myGiftListOpensAfterLoginCheck() {
        open(false);
        tap(view(R.id.ll_my_gift_list));
        Intent gifts = started();
        assertEquals(MineGiftCouponListActivityNew.class.getName(), gifts.getComponent().getClassName());
        // The gift list screen is started with type 0 and the gift title.
        assertEquals(0, gifts.getIntExtra("type", -1));
        assertEquals("礼包", gifts.getStringExtra("title"));
    }

    @Test
    public void couponTapClaimsAfterLoginAndVerifyThenReloads() {
        open(false);
        RecyclerView coupons = view(R.id.rlv_coupons);
        // With default replies, tapping claimable row 0 passes login and full verification. The
        // took request carries the coupon id and batch code, and the coupon list is requested a
        // second time.
        tap(coupons.getChildAt(0));
        GameServer.Request took = server.last("game/coupon/took");
        assertEquals("501", took.params.get("couponId"));
        assertEquals("B501", took.params.get("couponBatchCode"));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.requests().stream().filter(r -> r.path.equals("game/coupon/list")).count());
    }

    @Test
    public void claimStopsAtVerifyDialogOrSoldOutAndReportsRefusal() {
        open(false);
        RecyclerView coupons = view(R.id.rlv_coupons);
        tap(coupons.getChildAt(2));
        // The sold-out row stops before any login check, so user/isLogin is never requested.
        assertNull(server.last("user/isLogin"));

        // Status 0 from isFullVerify shows a verify dialog with a confirm button, and no claim is
        // sent.
        server.answer("user/isFullVerify", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"status\":0}}");
        tap(coupons.getChildAt(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.tv_confirm) != null);
        assertNull(server.last("game/coupon/took"));

        server.answer("user/isFullVerify", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"status\":3}}");
        // Status 3 passes verification. The took reply with status 0 is then reported by a failure
        // toast.
        server.answer("game/coupon/took", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"status\":0}}");
        tap(coupons.getChildAt(0));
        assertEquals("领取失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyRepliesHideCouponsAndActivities() {
        server.answer("game/coupon/list", "{\"code\":200,\"msg\":\"ok\",\"data\":[]}");
        server.answer("game/gameActivityList", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[]}}");
        open(false);
        // Empty data for coupons and activities hides the coupon list, the activity card and the
        // history link.
        assertEquals(View.GONE, view(R.id.rlv_coupons).getVisibility());
        assertEquals(View.GONE, view(R.id.cv_activities_container).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_see_history_activity).getVisibility());
    }

    @Test
    public void rebateCardShowsHowTheGameDetailGivesTheRebate() {
        open(false);
        // The rebate card follows the game detail reply. The default gives a manual apply mode and
        // a 10% recharge text.
        assertEquals("101", server.last("game/detail").params.get("gameId"));
        assertEquals("手动申请", ((TextView) view(R.id.tv_apply)).getText().toString());
        assertEquals("充值返10%", ((TextView) view(R.id.expandable_text)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.ll_rebate_container).getVisibility());
        tap(view(R.id.tv_rebate_apply));
        assertEquals(RebateActivity.class.getName(), started().getComponent().getClassName());

        tap(view(R.id.iv_rebate_tip));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // The tip dialog closes through its tv_i_know button.
        tip.findViewById(R.id.tv_i_know).performClick();
        assertFalse(tip.isShowing());
        pages.remove(0).destroy();

        // isRebate 1 shows the no-rebate label and hides the apply row. When rebateInfo is missing
        // entirely, the whole rebate card is hidden.
        server.answer("game/detail", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"rebateInfo\":{\"isRebate\":1}}}");
        open(false);
        assertEquals("无返利", ((TextView) view(R.id.tv_apply)).getText().toString());
        assertEquals(View.GONE, view(R.id.ll_rebate_container).getVisibility());
        pages.remove(0).destroy();

        server.answer("game/detail", "{\"code\":200,\"msg\":\"ok\",\"data\":{}}");
        open(false);
        assertEquals(View.GONE, view(R.id.cv_rebate_container).getVisibility());
    }

    @Test
    public void feedbackOpensForLoggedInUserElseLogin() {
        open(false);
        tap(view(R.id.tv_click_feedback));
        Intent feedback = started();
        assertEquals(FeedBackApplyActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("101", feedback.getStringExtra("gameId"));
        // The game name extra comes from the default game detail reply.
        assertEquals("星辰传说", feedback.getStringExtra("gameName"));

        // Code 401 from user/isLogin makes the same tap open the login screen instead of feedback.
        server.answer("user/isLogin", "{\"code\":401,\"msg\":\"not logged in\"}");
        tap(view(R.id.tv_click_feedback));
        assertEquals(LoginActivityV1.class.getName(), started().getComponent().getClassName());
    }
}
