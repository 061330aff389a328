package com.quasanex.app.huov7.newusergift.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.task.ui.AchievementActivity;
import com.quasanex.app.huov7.task.ui.NewTaskActivity;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.view.countDown.AbsCountdownHook;
import com.quasanex.app.huov7.view.countDown.CountdownManager;
import com.quasanex.app.huov7.view.countDown.TextViewTimer;
import com.quasanex.stubserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The new-user gift screens as the app joins them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewUserGiftTest {
    private static final String STAGE = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"remainTime\":%d,"
            + "\"commonTaskList\":[{\"code\":\"%s\",\"score\":\"10\",\"status\":0}],\"advancedTaskList\":[],"
            + "\"giftDataList\":[{\"giftCode\":\"G1\",\"isTook\":1,\"taskCompletedCount\":1,\"taskTotalCount\":1},"
            + "{\"giftCode\":\"G2\",\"isTook\":2,\"taskCompletedCount\":1,\"taskTotalCount\":1}]}}";
    private GameServer server;
    private final List<ActivityController<?>> pages = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new GameServer();
        AppApi.baseUrl = server.baseUrl();
        AppApi.apiBaseUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        // Pages leave the event bus and the countdowns only when destroyed.
        for (ActivityController<?> c : pages) {
            c.destroy();
        }
        server.close();
    }

    private <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        pages.add(c);
        layout(c.get());
        server.settle();
        layout(c.get());
        return c;
    }

    private static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 4000);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The task rows of a stage page, as their titles. */
    private static View taskRow(NewUserGiftActivity a, int stage, int pos) {
        RecyclerView list = a.fragments.get(stage).getView().findViewById(R.id.rl_list_normal);
        return list.getLayoutManager().findViewByPosition(pos);
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        v.performClick();
        server.settle();
    }

    private List<String> stageTypes() {
        List<String> types = new ArrayList<>();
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
        assertEquals(List.of("1", "2", "3"), stageTypes().stream().sorted().toList());
        View root = a.getWindow().getDecorView();
        assertEquals("领取", text(root, R.id.tv_gift_check_one));
        assertEquals("完成(1/4)", text(root, R.id.tv_progress_right));
        assertEquals("后开启第二阶", text(root, R.id.tv_time_content));
        assertEquals("2天07:33:20", text(root, R.id.tv_count_down_two));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("07:33:19", text(root, R.id.tv_count_down));
        assertEquals("领取648充值卡", text(taskRow(a, 0, 0), R.id.tv_title));
        assertEquals("+10积分", text(taskRow(a, 0, 1), R.id.tv_score));
    }

    @Test
    public void claimedGiftOpensItsPage() {
        NewUserGiftActivity a = open(NewUserGiftActivity.class, null).get();
        tap(a.findViewById(R.id.tv_gift_check_one));
        assertEquals("G100001", server.last("freshman/getGuideTaskGift").params.get("giftCode"));
        assertEquals("礼包领取成功", ShadowToast.getTextOfLatestToast());
        Intent opened = next();
        assertEquals(NewUserGetGiftActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("G100001", opened.getStringExtra("giftCode"));
        assertEquals(6, stageTypes().size());
    }

    @Test
    public void taskRowsClaimScoreAndOpenPages() {
        NewUserGiftActivity a = open(NewUserGiftActivity.class, null).get();
        tap(taskRow(a, 0, 1).findViewById(R.id.tv_get_gift));
        assertEquals("100002", server.last("freshman/getGuideTaskScore").params.get("code"));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, stageTypes().size());
        layout(a);
        tap(taskRow(a, 0, 2).findViewById(R.id.tv_get_gift));
        assertEquals(NewTaskActivity.class.getName(), next().getComponent().getClassName());
        tap(taskRow(a, 0, 0).findViewById(R.id.tv_get_gift));
        assertEquals(NewUsergiftCardActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void timersStopWithThePage() {
        ActivityController<NewUserGiftActivity> c = open(NewUserGiftActivity.class, null);
        TextView top = c.get().findViewById(R.id.tv_count_down);
        String shown = top.getText().toString();
        c.pause().stop().destroy();
        pages.remove(c);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, top.getText().toString());
    }

    @Test
    public void recordsListTakenGiftsAndOpenTheMessage() {
        Activity a = open(NewUserGiftRecordMainActivity.class, null).get();
        assertEquals("0", server.last("freshman/giftTookList").params.get("lastId"));
        assertEquals("20", server.last("freshman/giftTookList").params.get("limit"));
        RecyclerView list = a.findViewById(com.qijin189.zyxsp.R.id.recyclerView);
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("648充值卡", text(row, R.id.tv_title));
        tap(row);
        Intent opened = next();
        assertEquals(NewUserMsgActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("卡号 6480001", opened.getStringExtra("content"));
        assertEquals(1700003600L, opened.getLongExtra("time", 0));
    }

    @Test
    public void messageShowsTitleContentAndTime() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewUserMsgActivity.class)
                .putExtra("content", "卡号 6480001").putExtra("title", "648充值卡").putExtra("time", 1700003600L);
        View root = open(NewUserMsgActivity.class, intent).get().getWindow().getDecorView();
        assertEquals("648充值卡", text(root, R.id.tv_title_inside));
        assertEquals("卡号 6480001", text(root, R.id.tv_content));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1700003600000L)),
                text(root, R.id.tv_time));
    }

    @Test
    public void cardScreenTakesACardAndOpensGames() {
        Activity a = open(NewUsergiftCardActivity.class, null).get();
        assertEquals("648充值卡", text(a.getWindow().getDecorView(), com.qijin189.zyxsp.R.id.tv_titleName));
        RecyclerView list = a.findViewById(R.id.rl_list);
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("剑影江湖", text(row, R.id.tv_game_name));
        tap(row.findViewById(R.id.tv_game_name));
        assertEquals(GameDetailActivity.class.getName(), next().getComponent().getClassName());
        tap(row.findViewById(R.id.tv_get));
        assertEquals("102", server.last("freshman/getRechargeCard").params.get("gameId"));
        assertEquals("领取成功，请去领取记录查看", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    // Rules and error paths

    @Test
    public void stageFailureShowsTheServerMessage() {
        server.answer("freshman/guideTaskDetail", "{\"code\":500,\"msg\":\"busy\"}");
        open(NewUserGiftActivity.class, null);
        assertEquals("busy", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedClaimToastsAndReloads() {
        NewUserGiftActivity a = open(NewUserGiftActivity.class, null).get();
        server.answer("freshman/getGuideTaskGift", "{\"code\":500,\"msg\":\"no\"}");
        tap(a.findViewById(R.id.tv_gift_check_one));
        assertEquals("领取失败", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        assertEquals(6, stageTypes().size());
    }

    @Test
    public void endedPeriodExpiresOpenGiftsAndShowsTheBigGift() {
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

    @Test
    public void emptyRecordsShowTheEmptyRow() {
        server.answer("freshman/giftTookList", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[],\"lastId\":0}}");
        Activity a = open(NewUserGiftRecordMainActivity.class, null).get();
        RecyclerView list = a.findViewById(com.qijin189.zyxsp.R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("亲，没有发现任何记录哦"));
    }

    @Test
    public void recordsPageOnFromTheLastId() {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"title\":\"t").append(i).append("\",\"createTime\":1}");
        }
        server.answer("freshman/giftTookList", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"lastId\":77,\"list\":[" + rows + "]}}");
        Activity a = open(NewUserGiftRecordMainActivity.class, null).get();
        RecyclerView list = a.findViewById(com.qijin189.zyxsp.R.id.recyclerView);
        list.scrollBy(0, 100000);
        server.settle();
        assertEquals("77", server.last("freshman/giftTookList").params.get("lastId"));
        assertEquals(40, list.getAdapter().getItemCount());
    }

    @Test
    public void restartingACountdownKeyReplacesTheRunningOne() {
        List<String> finished = new ArrayList<>();
        TextViewTimer first = new TextViewTimer(RuntimeEnvironment.getApplication());
        TextViewTimer second = new TextViewTimer(RuntimeEnvironment.getApplication());
        CountdownManager.getInstance().start("k", hook(first, 5, finished));
        assertEquals("00:00:05", first.getText().toString());
        CountdownManager.getInstance().start("k", hook(second, 2, finished));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:00:05", first.getText().toString());
        assertEquals("00:00:00", second.getText().toString());
        assertEquals(List.of("00:00:00"), finished);
    }

    private static AbsCountdownHook hook(TextViewTimer view, long sec, List<String> finished) {
        return new AbsCountdownHook(sec) {
            @Override
            public void onFinish() {
                finished.add(view.getText().toString());
            }

            @Override
            public TextViewTimer getTimerView() {
                return view;
            }

            @Override
            public boolean isCountdownEnabled() {
                return true;
            }
        };
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
