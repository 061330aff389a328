/*
 * Robolectric tests of the gift record list, the message screen and the recharge card screen. Each
 * screen is opened through GiftPageTestBase.open against the GameServer's default answers, unless
 * the test queues its own with server.answer. Assertions check both sides: the request parameters
 * the server recorded, and the texts, toasts and started intents on the app side. The later tests
 * cover the empty and failure rows, paging by lastId, and what CountdownManager does with two
 * starts under one key.
 */
package com.quasanex.app.huov7.newusergift.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.view.countDown.AbsCountdownHook;
import com.quasanex.app.huov7.view.countDown.CountdownManager;
import com.quasanex.app.huov7.view.countDown.TextViewTimer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The record, message and card screens as the app joins them; then paging and the countdowns. */
@RunWith(RobolectricTestRunner.class)
public class NewUserGiftScreensTest extends GiftPageTestBase {
    @Test
    public void recordsListTakenGiftsAndOpenTheMessage() {
        Activity a = open(NewUserGiftRecordMainActivity.class, null).get();
        // The first page is always requested with lastId 0 and a page size of 20.
        assertEquals("0", server.last("freshman/giftTookList").params.get("lastId"));
        assertEquals("20", server.last("freshman/giftTookList").params.get("limit"));
        RecyclerView list = a.findViewById(com.qijin189.zyxsp.R.id.recyclerView);
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("648充值卡", text(row, R.id.tv_title));
        tap(row);
        // Tapping a record starts NewUserMsgActivity, with the record's content and its time in
        // seconds as extras.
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
        // The expected text uses the same pattern and the JVM's default time zone, so the check
        // holds in any zone. 1700003600 s is passed to Date as 1700003600000 ms.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1700003600000L)),
                text(root, R.id.tv_time));
    }

    @Test
    public void cardScreenTakesACardAndOpensGames() {
        Activity a = open(NewUsergiftCardActivity.class, null).get();
        // The title bar id comes from the com.qijin189.zyxsp.R class, not from the app's own R.
        assertEquals("648充值卡", text(a.getWindow().getDecorView(), com.qijin189.zyxsp.R.id.tv_titleName));
        RecyclerView list = a.findViewById(R.id.rl_list);
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("剑影江湖", text(row, R.id.tv_game_name));
        // Tapping the game name opens GameDetailActivity. Tapping tv_get on the same row instead
        // claims a card for that row's game, sent as gameId 102.
        tap(row.findViewById(R.id.tv_game_name));
        assertEquals(GameDetailActivity.class.getName(), next().getComponent().getClassName());
        tap(row.findViewById(R.id.tv_get));
        assertEquals("102", server.last("freshman/getRechargeCard").params.get("gameId"));
        assertEquals("领取成功，请去领取记录查看", ShadowToast.getTextOfLatestToast());
        // A successful claim toasts its message and finishes the card screen.
        assertTrue(a.isFinishing());
    }

    // Rules and error paths: the empty row, paging, countdown replacement

    @Test
    public void emptyRecordsShowTheEmptyRow() {
        // An empty list with lastId 0 leaves the adapter with exactly one item, the empty-row
        // message.
        server.answer("freshman/giftTookList", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[],\"lastId\":0}}");
        Activity a = open(NewUserGiftRecordMainActivity.class, null).get();
        RecyclerView list = a.findViewById(com.qijin189.zyxsp.R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        // texts walks the whole list, so the check does not depend on which view inside the row
        // holds the message.
        assertTrue(texts(list).contains("亲，没有发现任何记录哦"));
    }

    @Test
    public void failedRecordsShowTheFailureRowWhichReloads() throws Exception {
        // A code 500 answer puts the failure row at position 0, and tapping that row loads the
        // list again.
        server.answer("freshman/giftTookList", "{\"code\":500,\"msg\":\"busy\"}");
        Activity a = open(NewUserGiftRecordMainActivity.class, null).get();
        RecyclerView list = a.findViewById(com.qijin189.zyxsp.R.id.recyclerView);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("加载失败，点击重试", text(row, R.id.tv_empty_text));
        // Queues the JSON file under stubs/server/data, read relative to the test's working
        // directory, so the retry returns the same 648充值卡 row that the first test sees.
        server.answer("freshman/giftTookList", Files.readString(Paths.get("stubs/server/data/freshman/giftTookList.json")));
        tap(row);
        // Lays out again so the reloaded rows exist before findViewByPosition is called.
        layout(a);
        assertEquals("648充值卡", text(list.getLayoutManager().findViewByPosition(1), R.id.tv_title));
    }

    @Test
    public void recordsPageOnFromTheLastId() {
        // Twenty rows, the same number as the requested limit, plus lastId 77. The same answer is
        // served for the next page too, so one page-on gives 20 + 20 = 40 items.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"title\":\"t").append(i).append("\",\"createTime\":1}");
        }
        server.answer("freshman/giftTookList", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"lastId\":77,\"list\":[" + rows + "]}}");
        Activity a = open(NewUserGiftRecordMainActivity.class, null).get();
        RecyclerView list = a.findViewById(com.qijin189.zyxsp.R.id.recyclerView);
        // The list is shrunk to 600 px, shorter than the 4000 px window from open, so scrolling by
        // 100000 px moves it to its last row.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 600);
        list.scrollBy(0, 100000);
        server.settle();
        // The second request carries the lastId of 77 from the first answer, not 0.
        assertEquals("77", server.last("freshman/giftTookList").params.get("lastId"));
        assertEquals(40, list.getAdapter().getItemCount());
    }

    @Test
    public void restartingACountdownKeyReplacesTheRunningOne() {
        // Collects the timer's text at each onFinish call. The final check shows how many finishes
        // fired and what each showed.
        List<String> finished = new ArrayList<>();
        TextViewTimer first = new TextViewTimer(RuntimeEnvironment.getApplication());
        TextViewTimer second = new TextViewTimer(RuntimeEnvironment.getApplication());
        CountdownManager.getInstance().start("k", hook(first, 5, finished));
        // Starting a hook shows the full time at once: 5 s is formatted as 00:00:05.
        assertEquals("00:00:05", first.getText().toString());
        // A second start under the same key k replaces the first. After 3 s, the first view is
        // still at 00:00:05, the 2 s one has reached 00:00:00, and exactly one onFinish has fired.
        CountdownManager.getInstance().start("k", hook(second, 2, finished));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:00:05", first.getText().toString());
        assertEquals("00:00:00", second.getText().toString());
        assertEquals(List.of("00:00:00"), finished);
    }

    /**
     * Builds an always-enabled hook of sec seconds bound to view. When it finishes, it records the
     * view's text into finished.
     */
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

    /**
     * Depth-first in child order: a TextView adds its own text, and a ViewGroup adds the texts of
     * all its descendants.
     */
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
