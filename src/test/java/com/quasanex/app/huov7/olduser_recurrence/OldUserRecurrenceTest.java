/*
 * Robolectric tests of OldUserRecurrenceActivity, its dialogs, and RecurrenceGetRecordActivity,
 * run against a fresh GameServer whose URL replaces both AppApi base URLs. Before any screen
 * opens, setUp turns the red envelope flag on and answers the identity check with status 2. Tests
 * then replace the activity detail answer through detail, open the screen, and tap views and
 * dialog buttons. They check the requests the server recorded, the latest dialog and toast, and
 * the started intents. The class keeps its own list of opened controllers, which tearDown destroys
 * before closing the server.
 */
package com.quasanex.app.huov7.olduser_recurrence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.olduser_recurrence.ui.OldUserRecurrenceActivity;
import com.quasanex.app.huov7.olduser_recurrence.ui.RecurrenceGetRecordActivity;
import com.quasanex.app.huov7.olduser_recurrence.view.OldUserRecurrenceDialogUtil;
import com.quasanex.app.huov7.task.ui.TaskHallMainActivity;
import com.quasanex.app.huov7.ui.IdentifyWebActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.stubserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import java.util.ArrayList;
import java.util.List;

/** The returning-user event: its screen, its dialogs and the record screen. */
@RunWith(RobolectricTestRunner.class)
public class OldUserRecurrenceTest {
    /**
     * Path of the detail request. countOf(DETAIL) before and after an action shows whether that
     * action reloaded the screen.
     */
    private static final String DETAIL = "UserReturn/activityDetail";
    private GameServer server;
    private OldUserRecurrenceActivity activity;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new GameServer();
        AppApi.baseUrl = server.baseUrl();
        AppApi.apiBaseUrl = server.baseUrl();
        // SdkConstant.isOpenRedEnvelope is static and closedRedEnvelopeOpensBeforeLoading sets it
        // to false, so it is set back to true before every test.
        SdkConstant.isOpenRedEnvelope = true;
        // Status 2 is the default identity answer. verifyTipOpensIdentifyPage queues 0 instead to
        // reach the verify tip.
        verified(2);
    }

    private void verified(int status) {
        server.answer("user/isFullVerify", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"status\":" + status + "}}");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            c.destroy();
        }
        server.close();
    }

    /**
     * Each call builds a new activity and points activity at it, so one test can open several
     * screens, each after queuing a different detail answer.
     */
    private void open() {
        ActivityController<OldUserRecurrenceActivity> c = Robolectric.buildActivity(OldUserRecurrenceActivity.class).setup();
        opened.add(c);
        activity = c.get();
        server.settle();
    }

    /**
     * Queues a detail answer with the given points, remaining activity time and claimed flag. The
     * answer has no gift bags and a single task with id 12, type 2, status 3 and completion 3.
     */
    private void detail(String ptb, long timeLeft, int claimed) {
        server.answer(DETAIL, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"ptbValue\":" + ptb + ",\"activityTimeRemaining\":"
                + timeLeft + ",\"ptbReceivingStatus\":" + claimed + ",\"giftBagTimeRemaining\":0,\"giftBagStatusList\":[],"
                + "\"taskList\":[{\"id\":12,\"completion\":3,\"type\":2,\"status\":3,\"nextTask\":3}]}}");
    }

    private View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** A user's tap, long after the last one (the screens ignore taps closer than 500 ms). */
    private void tap(View v) throws Exception {
        // Clears CommonUtil's static lastClickTime through reflection instead of sleeping, so the
        // 500 ms guard never blocks. assertTrue fails when the view has no click listener
        // attached.
        java.lang.reflect.Field last = CommonUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        assertTrue(v.performClick());
        server.settle();
    }

    private String rowText(int row, int id) {
        RecyclerView list = activity.findViewById(com.qijin189.zyxsp.R.id.recyclerView);
        // measure(0, 0) is UNSPECIFIED on both axes. The fixed 1000 x 2000 layout then creates the
        // rows, so getChildAt(row) can return them. row is a child index, not an adapter position.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private int countOf(String path) {
        // Counts all recorded requests to the exact path, including ones made before the test's
        // action.
        return (int) server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void screenShowsTasksPointsAndGifts() throws Exception {
        open();
        // With the default detail, row 0 is done, row 1 can be claimed, row 2 is not yet done, and
        // row 3 leads to a task page.
        assertEquals("领取回归三重礼（1/1次）", rowText(0, R.id.tv_title));
        assertEquals("已完成", rowText(0, R.id.tv_get));
        assertEquals("领取", rowText(1, R.id.tv_get));
        assertEquals("未完成", rowText(2, R.id.tv_get));
        assertEquals("前往", rowText(3, R.id.tv_get));
        assertEquals("立即领取", ((TextView) activity.findViewById(R.id.tv_promptly_get)).getText().toString());
        assertEquals("距活动结束还剩", ((TextView) activity.findViewById(R.id.tv_end_countdown_pre)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_gift_count_down).getVisibility());
        // The triple-gift card is sized in dp, so the expected height goes through the same dip2px
        // conversion.
        assertEquals(BaseAppUtil.dip2px(activity, 154f),
                activity.findViewById(R.id.cv_triple_gift_container).getLayoutParams().height);
        assertEquals(R.mipmap.recurrence_gift_pickup_icon,
                shadowOf(activity.findViewById(R.id.iv_first_gift_icon).getBackground()).getCreatedFromResId());
        // The amount is checked only after two seconds of main-looper time have passed.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("30.50平台币", ((TextView) activity.findViewById(R.id.tv_amount)).getText().toString());
    }

    @Test
    public void claimTaskShowsTotalAndReloads() throws Exception {
        open();
        int before = countOf(DETAIL);
        RecyclerView list = activity.findViewById(com.qijin189.zyxsp.R.id.recyclerView);
        // Called only to lay out the list, so getChildAt(1) returns a row.
        rowText(1, R.id.tv_get);
        tap(list.getChildAt(1).findViewById(R.id.tv_get));
        assertEquals("12", server.last("UserReturn/collectTaskPtb").params.get("id"));
        // The claimed amount appears in a dialog as +5.0, and the screen requests its detail
        // exactly once more.
        assertEquals("+5.0", ((TextView) dialogView(R.id.tv_increase_count)).getText().toString());
        assertEquals(before + 1, countOf(DETAIL));
    }

    @Test
    public void goTaskOpensTaskHall() throws Exception {
        open();
        RecyclerView list = activity.findViewById(com.qijin189.zyxsp.R.id.recyclerView);
        rowText(3, R.id.tv_get);
        tap(list.getChildAt(3).findViewById(R.id.tv_get));
        assertEquals(TaskHallMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void firstGiftCollectsChosenCard() throws Exception {
        open();
        // The first gift makes a giftBagDetail request of type 1 and opens a card dialog. Tapping
        // child 1 selects the card that the collect request sends as cardId 2.
        tap(activity.findViewById(R.id.ll_first_gift_container));
        assertEquals("1", server.last("UserReturn/giftBagDetail").params.get("type"));
        RecyclerView cards = (RecyclerView) dialogView(com.qijin189.zyxsp.R.id.recyclerView);
        cards.measure(0, 0);
        cards.layout(0, 0, 1000, 1000);
        tap(cards.getChildAt(1));
        tap(dialogView(R.id.tv_get_gift));
        GameServer.Request r = server.last("UserReturn/collectGiftBag");
        assertEquals("1", r.params.get("type"));
        assertEquals("2", r.params.get("cardId"));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // After a successful collect, the gift countdown text becomes visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_open_gift_count_down).getVisibility());
    }

    @Test
    public void secondAndThirdGiftCollectWithoutCard() throws Exception {
        open();
        // Gifts two and three need no card: collectGiftBag gets type 2 or 3 with cardId 0.
        tap(activity.findViewById(R.id.ll_second_gift_container));
        tap(dialogView(R.id.ll_get_gift_container));
        assertEquals("2", server.last("UserReturn/collectGiftBag").params.get("type"));
        assertEquals("0", server.last("UserReturn/collectGiftBag").params.get("cardId"));
        tap(activity.findViewById(R.id.ll_third_gift_container));
        tap(dialogView(R.id.ll_get_gift_container));
        assertEquals("3", server.last("UserReturn/collectGiftBag").params.get("type"));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullPointsClaimTotal() throws Exception {
        // 88.0 points, time left and nothing claimed: the button opens the red envelope dialog,
        // whose button claims the total and reloads the detail once.
        detail("88.0", 1000000, 0);
        open();
        tap(activity.findViewById(R.id.tv_promptly_get));
        // Counted after the dialog opens, so only the reload caused by the claim is measured.
        int before = countOf(DETAIL);
        tap(dialogView(R.id.tv_get_red_envelope));
        assertTrue(server.last("UserReturn/collectTotalPtb") != null);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, countOf(DETAIL));
    }

    @Test
    public void closedRedEnvelopeOpensBeforeLoading() throws Exception {
        // With the flag false, opening makes no detail request and shows the red envelope dialog
        // instead. Tapping it, idling 1 s and settling sets the flag back to true. The next
        // dialog's iv_get then starts the first detail load.
        SdkConstant.isOpenRedEnvelope = false;
        open();
        assertNull(server.last(DETAIL));
        tap(dialogView(R.id.iv_open_red_envelope));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        server.settle();
        assertTrue(SdkConstant.isOpenRedEnvelope);
        tap(dialogView(R.id.iv_get));
        assertTrue(server.last(DETAIL) != null);
    }

    @Test
    public void titleRecordAndRule() throws Exception {
        open();
        tap(activity.findViewById(R.id.rule_button));
        Dialog rule = ShadowDialog.getLatestDialog();
        // Tapping tv_i_know closes the rule dialog. tv_record in the title bar then starts the
        // record screen.
        tap(dialogView(R.id.tv_i_know));
        assertFalse(rule.isShowing());
        tap(activity.findViewById(com.qijin189.zyxsp.R.id.tv_record));
        Intent record = nextStarted();
        assertEquals(RecurrenceGetRecordActivity.class.getName(), record.getComponent().getClassName());
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"title\":\"t").append(i).append("\"}");
        }
        server.answer("UserReturn/recordList", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"lastId\":77,\"list\":[" + rows + "]}}");
        // The record screen is built from the intent the app started, after its 20-row answer with
        // lastId 77 has been queued.
        RecurrenceGetRecordActivity screen = Robolectric.buildActivity(RecurrenceGetRecordActivity.class, record).setup().get();
        server.settle();
        // The first page of records is requested with lastId 0.
        assertEquals("0", server.last("UserReturn/recordList").params.get("lastId"));
        RecyclerView list = screen.findViewById(com.qijin189.zyxsp.R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 600);
        assertEquals("t0", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The list is shrunk to 600 px first, so this scroll reaches the end and requests the next
        // page with lastId 77. The same 20-row answer comes back, giving 40 rows.
        list.scrollBy(0, 100000);
        server.settle();
        assertEquals("77", server.last("UserReturn/recordList").params.get("lastId"));
        assertEquals(40, list.getAdapter().getItemCount());
        tap(screen.findViewById(com.qijin189.zyxsp.R.id.iv_titleLeft));
        assertTrue(screen.isFinishing());
        tap(activity.findViewById(R.id.back_button));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeDialogOpensEvent() throws Exception {
        // The home dialog only needs a host activity; the record screen is used as that host here.
        new OldUserRecurrenceDialogUtil().show(Robolectric.buildActivity(RecurrenceGetRecordActivity.class).setup().get());
        Dialog d = ShadowDialog.getLatestDialog();
        tap(d.findViewById(R.id.iv_old_user_recurrence));
        assertFalse(d.isShowing());
        assertEquals(OldUserRecurrenceActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // Rules and error paths.

    @Test
    public void pointRulesOfClaimButton() throws Exception {
        // Three cases, each on a new screen. Points already claimed (1) show 已领取 and toast. Time 0
        // shows 活动已结束 and toasts the expiry. 20.0 points with time left opens a dialog with a
        // progress bar and sends no collectTotalPtb request.
        detail("88.0", 1000000, 1);
        open();
        assertEquals("已领取", ((TextView) activity.findViewById(R.id.tv_promptly_get)).getText().toString());
        tap(activity.findViewById(R.id.tv_promptly_get));
        assertEquals("平台币已领取", ShadowToast.getTextOfLatestToast());
        detail("20.0", 0, 0);
        open();
        assertEquals("活动已结束", ((TextView) activity.findViewById(R.id.tv_end_countdown_pre)).getText().toString());
        tap(activity.findViewById(R.id.tv_promptly_get));
        assertEquals("活动结束，平台币已失效", ShadowToast.getTextOfLatestToast());
        detail("20.0", 1000000, 0);
        open();
        tap(activity.findViewById(R.id.tv_promptly_get));
        assertTrue(dialogView(R.id.pb_progressBar) != null);
        assertNull(server.last("UserReturn/collectTotalPtb"));
    }

    @Test
    public void firstGiftNeedsChosenCard() throws Exception {
        open();
        tap(activity.findViewById(R.id.ll_first_gift_container));
        // Collecting without first picking a card toasts a prompt and sends no collectGiftBag
        // request.
        tap(dialogView(R.id.tv_get_gift));
        assertEquals("请先选择一张充值卡", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("UserReturn/collectGiftBag"));
    }

    @Test
    public void doneTaskRowNoLongerClaims() throws Exception {
        open();
        RecyclerView list = activity.findViewById(com.qijin189.zyxsp.R.id.recyclerView);
        rowText(1, R.id.tv_get);
        // The reload answer holds four copies of a task with status 3. Every row turns 已完成, and
        // its button no longer takes clicks, so performClick returns false.
        String done = "{\"id\":13,\"completion\":3,\"type\":2,\"status\":3,\"nextTask\":3}";
        server.answer(DETAIL, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"ptbValue\":35.5,\"activityTimeRemaining\":1000000,\"ptbReceivingStatus\":0,"
                + "\"giftBagTimeRemaining\":0,\"giftBagStatusList\":[],\"taskList\":[" + String.join(",", java.util.Collections.nCopies(4, done)) + "]}}");
        tap(list.getChildAt(1).findViewById(R.id.tv_get));
        for (int row = 0; row < 4; row++) {
            assertEquals("已完成", rowText(row, R.id.tv_get));
            assertFalse(list.getChildAt(row).findViewById(R.id.tv_get).performClick());
        }
        // Settling after the extra clicks proves none of them reached the server: the claim is
        // still counted once.
        server.settle();
        assertEquals(1, countOf("UserReturn/collectTaskPtb"));
    }

    @Test
    public void failedOrEmptyDetailShowsNoData() throws Exception {
        // A failed detail shows the no-data container and hides the list.
        server.answer(DETAIL, "{\"code\":500,\"msg\":\"busy\"}");
        open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_nodata_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(com.qijin189.zyxsp.R.id.recyclerView).getVisibility());
    }

    @Test
    public void verifyTipOpensIdentifyPage() throws Exception {
        // Status 0 makes the claim button show the verify tip. Confirming it opens
        // IdentifyWebActivity with the server's base URL followed by web/indentify/appindex_new.
        verified(0);
        open();
        tap(activity.findViewById(R.id.tv_promptly_get));
        tap(dialogView(R.id.tv_confirm));
        Intent web = nextStarted();
        assertEquals(IdentifyWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "web/indentify/appindex_new", web.getStringExtra("url"));
    }
}
