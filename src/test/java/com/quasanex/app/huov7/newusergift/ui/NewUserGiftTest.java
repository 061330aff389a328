/*
 * Robolectric tests of NewUserGiftActivity, its three stage fragments in a ViewPager, and the
 * claim flows that lead to the gift page, the card screen, task pages and coupons. Each stage
 * loads through freshman/guideTaskDetail with type 1, 2 or 3. stageTypes lists the type of every
 * such request the server recorded, so its size shows how many stage loads an action caused. STAGE
 * is a format string for a one-task stage answer, filled with the remaining time and the task
 * code. Tests queue it to force the expired, reported-task and score-row cases.
 */
package com.quasanex.app.huov7.newusergift.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.coupon.ui.CouponActivity;
import com.quasanex.app.huov7.task.ui.AchievementActivity;
import com.quasanex.app.huov7.task.ui.NewTaskActivity;
import com.quasanex.stubserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The gift page and its stage pages as the app joins them; then their rules and error paths. */
@RunWith(RobolectricTestRunner.class)
public class NewUserGiftTest extends GiftPageTestBase {
    /**
     * %d is remainTime and %s is the code of the single common task. Gift G1 has isTook 1 and G2
     * has isTook 2, and each has its only task completed.
     */
    private static final String STAGE = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"remainTime\":%d,"
            + "\"commonTaskList\":[{\"code\":\"%s\",\"score\":\"10\",\"status\":0}],\"advancedTaskList\":[],"
            + "\"giftDataList\":[{\"giftCode\":\"G1\",\"isTook\":1,\"taskCompletedCount\":1,\"taskTotalCount\":1},"
            + "{\"giftCode\":\"G2\",\"isTook\":2,\"taskCompletedCount\":1,\"taskTotalCount\":1}]}}";
    /** A task row of a stage page. */
    private static View taskRow(NewUserGiftActivity a, int stage, int pos) {
        // fragments holds one fragment per stage, indexed from 0. The task list of each fragment
        // is rl_list_normal.
        RecyclerView list = a.fragments.get(stage).getView().findViewById(R.id.rl_list_normal);
        return list.getLayoutManager().findViewByPosition(pos);
    }

    private List<String> stageTypes() {
        List<String> types = new ArrayList<>();
        // Walks every recorded request in order and keeps only the stage loads.
        for (GameServer.Request r : server.requests()) {
            if (r.path.equals("freshman/guideTaskDetail")) {
                types.add(r.params.get("type"));
            }
        }
        return types;
    }

    @Test
    public void giftPageShowsStagesCardsAndTimers() {
        NewUserGiftActivity a = open(NewUserGiftActivity.class, null).get();
        // Sorted so the check does not depend on the order in which the three stage loads arrive.
        assertEquals(List.of("1", "2", "3"), stageTypes().stream().sorted().toList());
        View root = a.getWindow().getDecorView();
        assertEquals("领取", text(root, R.id.tv_gift_check_one));
        assertEquals("完成(1/4)", text(root, R.id.tv_progress_right));
        assertEquals("后开启第二阶", text(root, R.id.tv_time_content));
        assertEquals("2天07:33:20", text(root, R.id.tv_count_down_two));
        // One second of main-looper time takes the top countdown down by one, from 07:33:20 to
        // 07:33:19.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("07:33:19", text(root, R.id.tv_count_down));
        assertEquals("领取648充值卡", text(taskRow(a, 0, 0), R.id.tv_title));
        assertEquals("+10积分", text(taskRow(a, 0, 1), R.id.tv_score));
    }

    @Test
    public void claimedGiftOpensItsPage() {
        NewUserGiftActivity a = open(NewUserGiftActivity.class, null).get();
        // Claiming the first gift sends its giftCode, toasts, starts NewUserGetGiftActivity with
        // the same code, and reloads all three stages.
        tap(a.findViewById(R.id.tv_gift_check_one));
        assertEquals("G100001", server.last("freshman/getGuideTaskGift").params.get("giftCode"));
        assertEquals("礼包领取成功", ShadowToast.getTextOfLatestToast());
        Intent opened = next();
        assertEquals(NewUserGetGiftActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("G100001", opened.getStringExtra("giftCode"));
        // 3 loads from opening plus 3 from the reload after the claim gives 6.
        assertEquals(6, stageTypes().size());
        // The started intent is opened for real, so the gift page's freshman/checkGift request
        // carries the code from the extra.
        NewUserGetGiftActivity gift = open(NewUserGetGiftActivity.class, opened).get();
        assertEquals("G100001", server.last("freshman/checkGift").params.get("giftCode"));
        assertEquals("第一天基础任务礼包", text(gift.getWindow().getDecorView(), com.qijin189.zyxsp.R.id.tv_titleName));
        RecyclerView items = gift.findViewById(R.id.rl_list);
        // The default gift holds three items. Position 1 is the coupon, whose status view leads to
        // CouponActivity.
        assertEquals(3, items.getAdapter().getItemCount());
        View coupon = items.getLayoutManager().findViewByPosition(1);
        assertEquals("5元无门槛优惠券", text(coupon, R.id.tv_title));
        tap(coupon.findViewById(com.qijin189.zyxsp.R.id.tv_status));
        assertEquals(CouponActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void taskRowsClaimScoreAndOpenPages() {
        NewUserGiftActivity a = open(NewUserGiftActivity.class, null).get();
        // Claiming a task's score reloads just one stage: the 3 loads from opening plus 1 gives 4.
        tap(taskRow(a, 0, 1).findViewById(R.id.tv_get_gift));
        assertEquals("100002", server.last("freshman/getGuideTaskScore").params.get("code"));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, stageTypes().size());
        // Lays out again so the reloaded rows can be found by position.
        layout(a);
        // Rows 2 and 0 hold other kinds of task: row 2 opens NewTaskActivity and row 0 opens
        // NewUsergiftCardActivity.
        tap(taskRow(a, 0, 2).findViewById(R.id.tv_get_gift));
        assertEquals(NewTaskActivity.class.getName(), next().getComponent().getClassName());
        tap(taskRow(a, 0, 0).findViewById(R.id.tv_get_gift));
        assertEquals(NewUsergiftCardActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void reloadedRowShowsItsScoreAgain() {
        NewUserGiftActivity a = open(NewUserGiftActivity.class, null).get();
        // The default row 0 hides its score.
        assertEquals(View.GONE, taskRow(a, 0, 0).findViewById(R.id.tv_score).getVisibility());
        // After the claim, the stage reloads with STAGE, whose single task has status 0. The new
        // row 0 must show its score rather than keep the hidden state of the row shown before.
        server.answer("freshman/guideTaskDetail", String.format(STAGE, 200000, "100002"));
        tap(taskRow(a, 0, 1).findViewById(R.id.tv_get_gift));
        layout(a);
        assertEquals(View.VISIBLE, taskRow(a, 0, 0).findViewById(R.id.tv_score).getVisibility());
    }

    @Test
    public void timersStopWithThePage() {
        ActivityController<NewUserGiftActivity> c = open(NewUserGiftActivity.class, null);
        TextView top = c.get().findViewById(R.id.tv_count_down);
        String shown = top.getText().toString();
        // The page is taken through pause, stop and destroy by hand, then removed from pages.
        // Three more seconds of looper time must leave the captured text unchanged.
        c.pause().stop().destroy();
        pages.remove(c);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, top.getText().toString());
    }

    @Test
    public void recreatedPageReloadsItsStages() {
        ActivityController<NewUserGiftActivity> c = open(NewUserGiftActivity.class, null);
        // Recreating the page loads each stage again, so each type appears twice.
        c.recreate();
        server.settle();
        assertEquals(List.of("1", "1", "2", "2", "3", "3"), stageTypes().stream().sorted().toList());
    }

    @Test
    public void pageDetachedByThePagerComesBack() {
        NewUserGiftActivity a = open(NewUserGiftActivity.class, null).get();
        // Lowering the offscreen limit to 1 detaches the third stage page. Raising it to 3 brings
        // that page back and it loads once more, giving 3 + 1 = 4 stage loads.
        a.viewPager.setOffscreenPageLimit(1);
        a.viewPager.setOffscreenPageLimit(3);
        server.settle();
        assertEquals(4, stageTypes().size());
    }

    // Rules and error paths

    @Test
    public void earlyStageEventsWaitForAllThreeLists() {
        open(NewUserGiftActivity.class, null);
        // Nothing may be logged under the EventBus tag by the time all three stage lists have
        // loaded.
        assertEquals(List.of(), ShadowLog.getLogsForTag("EventBus"));
    }

    @Test
    public void stageFailureShowsTheServerMessage() {
        server.answer("freshman/guideTaskDetail", "{\"code\":500,\"msg\":\"busy\"}");
        open(NewUserGiftActivity.class, null);
        // A failed stage load toasts the server's msg exactly as it was sent.
        assertEquals("busy", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedClaimToastsAndReloads() {
        NewUserGiftActivity a = open(NewUserGiftActivity.class, null).get();
        // Queued after opening, so only the claim fails. The page toasts a fixed text, starts
        // nothing, and still reloads all three stages (3 + 3 = 6).
        server.answer("freshman/getGuideTaskGift", "{\"code\":500,\"msg\":\"no\"}");
        tap(a.findViewById(R.id.tv_gift_check_one));
        assertEquals("领取失败", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        assertEquals(6, stageTypes().size());
    }

    @Test
    public void endedPeriodExpiresOpenGiftsAndShowsTheBigGift() {
        // remainTime 0 ends the period. The first gift (isTook 1) reads 已过期 and the second (isTook
        // 2) reads 查看. The big-gift block shows, the top timer block hides, and the task button
        // hides.
        server.answer("freshman/guideTaskDetail", String.format(STAGE, 0, "100005"));
        NewUserGiftActivity a = open(NewUserGiftActivity.class, null).get();
        assertEquals("已过期", text(a.getWindow().getDecorView(), R.id.tv_gift_check_one));
        assertEquals("查看", text(a.getWindow().getDecorView(), R.id.tv_gift_check_two));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_big_gift).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_top_time).getVisibility());
        assertEquals(View.GONE, taskRow(a, 0, 0).findViewById(R.id.tv_get_gift).getVisibility());
    }

    @Test
    public void reportedTaskOpensItsPageOnlyWhenAccepted() {
        // With task code 200004 and 3600 s left, the timer caption switches to the closing text.
        // The go button first reports the task to freshman/scanPlatformTask and opens
        // AchievementActivity only when the answer is code 200.
        server.answer("freshman/guideTaskDetail", String.format(STAGE, 3600, "200004"));
        NewUserGiftActivity a = open(NewUserGiftActivity.class, null).get();
        assertEquals("后新人引导任务关闭", text(a.getWindow().getDecorView(), R.id.tv_time_content));
        View go = taskRow(a, 0, 0).findViewById(R.id.tv_get_gift);
        server.answer("freshman/scanPlatformTask", "{\"code\":500,\"msg\":\"no\"}");
        tap(go);
        assertEquals("任务失败", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        server.answer("freshman/scanPlatformTask", "{\"code\":200,\"msg\":\"ok\"}");
        tap(go);
        assertEquals("200004", server.last("freshman/scanPlatformTask").params.get("code"));
        assertEquals(AchievementActivity.class.getName(), next().getComponent().getClassName());
    }
}
