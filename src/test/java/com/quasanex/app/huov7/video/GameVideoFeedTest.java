/*
 * Robolectric tests host GameVideoFragment in a plain FragmentActivity, served by a local
 * GameServer. The server's recommend answer comes from /video/feed.json, with its placeholder host
 * rewritten to the server's URL. setUp resets the static position, initialises TasksManager,
 * attaches the fragment and lays out the decor at 720x1280 so the RecyclerView has bound rows. The
 * helpers read rows by adapter position, tap past the click guard, read like icons by resource id
 * and send raw touch events. Download tests bind the downloader's service in-process and poll the
 * looper and server with fixed bounds. Only tests that check posted events register on EventBus.
 */
package com.quasanex.app.huov7.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.rebate.view.RebateGameTagView;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.video.model.CloseVideoCommentDialogEvent;
import com.quasanex.app.huov7.video.model.GameVideoBean;
import com.quasanex.app.huov7.video.model.MainVideoUpdateEvent;
import com.quasanex.app.huov7.video.model.VideoCommentShowEvent;
import com.quasanex.app.huov7.video.model.VideoStopPlayEvent;
import com.quasanex.app.huov7.video.ui.fragment.GameVideoFragment;
import com.quasanex.app.huov7.video.ui.fragment.VideoCommentDialogFragment;
import com.quasanex.app.huov7.view.RoundProgressBar;
import com.quasanex.stubserver.GameServer;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The video tab hosted in a plain activity, answered by the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameVideoFeedTest {
    private GameServer server;
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private RecyclerView list;
    /**
     * Filled only in tests that register this instance on the bus; it then receives every posted
     * event through onEvent(Object).
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        server = new GameServer();
        AppApi.baseUrl = server.baseUrl();
        // Both static base URLs point at this test's server, so every request goes to it.
        AppApi.apiBaseUrl = server.baseUrl();
        try (InputStream in = getClass().getResourceAsStream("/video/feed.json")) {
            // The URLs in the feed file name a fixed local host; rewriting them to the server's
            // base URL makes those URLs reach this test's server.
            server.answer("homepage/videoRecommend", new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    .replace("http://127.0.0.1/", server.baseUrl()));
        }
        // Static and set by scrolling, so a value left by an earlier test, such as 1, would
        // otherwise carry over.
        GameVideoFragment.currentPosition = 0;
        // Initialised before the fragment attaches; the download tests later read statuses from it
        // by game id.
        TasksManager.getInstance().init();
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new GameVideoFragment()).commitNow();
        // Answers the recommend request; the layout after it creates the rows the helpers read.
        server.settle();
        layout();
        list = activity.findViewById(R.id.rcy_game_video);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Takes the activity and fragment down before the server closes.
        controller.pause().stop().destroy();
        server.close();
    }

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    private void layout() {
        measure();
        // Idling the main looper runs work posted during layout, such as binding and scroll
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void measure() {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        // A fixed 720x1280 frame keeps the number of rows on screen the same in every run.
        decor.layout(0, 0, 720, 1280);
    }

    /** The downloader's own service, bound in this process. */
    private void bindDownloader() {
        // Creates the service in this process and takes the binder it returns from onBind.
        IBinder service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get()
                .onBind(new Intent());
        // After this, binding to the service component hands the app that same binder instead of
        // finding no service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class),
                service);
        // In one process the service takes the downloader's message route; give it back to the app's side.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // scroll and lay out before reading another position.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    /** Taps a row's view past the 500 ms fast-click guard and lets the requests answer. */
    private void tap(int position, int id) throws InterruptedException {
        // This is a real sleep, so each tap adds half a second of wall time to the test.
        Thread.sleep(510);
        row(position).findViewById(id).performClick();
        server.settle();
    }

    private int likeIcon(int position) {
        // getCreatedFromResId gives the drawable's source resource id, which the tests compare
        // with R.mipmap ids.
        return shadowOf(row(position).findViewById(R.id.iv_thumbs_up).getBackground()).getCreatedFromResId();
    }

    private void touch(View view, int action, long downTime, long eventTime) {
        // Touches at (10,10) with no meta state; the caller picks the down and event times so the
        // gaps between taps are exact.
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, eventTime, action, 10, 10, 0));
    }

    @Test
    public void feedShowsGameTagsCountsAndLikeState() {
        // The feed file holds two videos.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("神兵天降", text(0, R.id.tv_game_name));
        assertEquals("VIP1", text(0, R.id.tv_vip_level));
        assertEquals("角色·仙侠", text(0, R.id.tv_game_type));
        assertEquals("13200人玩过", text(0, R.id.tv_played_count));
        assertEquals("新服福利", text(0, R.id.tv_game_des));
        assertEquals("12", text(0, R.id.tv_video_thumbs_up_count));
        assertEquals("3", text(0, R.id.tv_video_comment_count));
        assertEquals("4", text(0, R.id.tv_video_share_count));
        assertEquals("512M", text(0, R.id.tv_game_size));
        RebateGameTagView tags = row(0).findViewById(R.id.gameTagView);
        assertEquals(1, tags.getChildCount());
        assertEquals("满V", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals(R.mipmap.video_thumbs_up_default, likeIcon(0));
        assertNotNull(server.last("homepage/videoRecommend"));
    }

    @Test
    public void likeThenUnlikeMovesCountByOne() throws InterruptedException {
        tap(0, R.id.ll_thumbs_up_container);
        assertNotNull(server.last("user/isLogin"));
        // The like goes out only after the login check, with id 501 taken from the first video.
        assertEquals("501", server.last("video/like").params.get("id"));
        // A successful like moves the count from 12 to 13, and the second tap below moves it back
        // to 12.
        assertEquals("13", text(0, R.id.tv_video_thumbs_up_count));
        assertEquals(R.mipmap.video_thumbs_up, likeIcon(0));

        tap(0, R.id.ll_thumbs_up_container);
        assertEquals("501", server.last("video/dislike").params.get("id"));
        assertEquals("12", text(0, R.id.tv_video_thumbs_up_count));
        assertEquals(R.mipmap.video_thumbs_up_default, likeIcon(0));
    }

    @Test
    public void doubleTapLikesAndSingleTapPauses() throws InterruptedException {
        EventBus.getDefault().register(this);
        View heart = row(0).findViewById(R.id.heart);
        long t = SystemClock.uptimeMillis();
        // Two taps 150 ms apart count as a double tap: the like is sent and no single-click event
        // is posted.
        touch(heart, MotionEvent.ACTION_DOWN, t, t);
        touch(heart, MotionEvent.ACTION_UP, t, t + 50);
        touch(heart, MotionEvent.ACTION_DOWN, t + 150, t + 150);
        touch(heart, MotionEvent.ACTION_UP, t + 150, t + 200);
        server.settle();
        assertEquals("501", server.last("video/like").params.get("id"));
        assertEquals("13", text(0, R.id.tv_video_thumbs_up_count));
        assertTrue(events.stream().noneMatch(e -> e.getClass().getSimpleName().equals("SimpleClickEvent")));

        // Starting 1000 ms later keeps this tap from pairing with the earlier ones.
        t = SystemClock.uptimeMillis() + 1000;
        touch(heart, MotionEvent.ACTION_DOWN, t, t);
        touch(heart, MotionEvent.ACTION_UP, t, t + 50);
        // 400 ms of looper time is enough for the single tap to be confirmed, which posts
        // SimpleClickEvent and shows the paused play icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(events.stream().anyMatch(e -> e.getClass().getSimpleName().equals("SimpleClickEvent")));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.center_start).getVisibility());
    }

    @Test
    public void commentOpensPanelWhichCloseEventCloses() throws InterruptedException {
        EventBus.getDefault().register(this);
        tap(0, R.id.ll_comment_container);
        VideoCommentShowEvent show = (VideoCommentShowEvent) events.stream()
                .filter(e -> e instanceof VideoCommentShowEvent).findFirst().get();
        // The event carries game id 11, the comment count 3 and the sending fragment's tag.
        assertEquals("11", show.getGameId());
        assertEquals(3, show.getCommentNum());
        assertEquals("RecommendVideoDKFragment", show.getTag());

        // As MainActivity.onVideoCommentShowEvent does it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                VideoCommentDialogFragment.newInstance(show.getGameId(), show.getCommentNum()), "videoFragment")
                .commitNow();
        // The panel shows the count passed to newInstance.
        assertEquals("3条评论", ((TextView) activity.findViewById(R.id.tv_comment_count)).getText().toString());
        EventBus.getDefault().post(new CloseVideoCommentDialogEvent());
        // Idling lets the panel's removal run before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("videoFragment"));
    }

    @Test
    public void shareOpensShareSheet() throws InterruptedException {
        tap(0, R.id.ll_share_container);
        // The share request names the video by its id 501 under videoId.
        assertEquals("501", server.last("share/video").params.get("videoId"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share text comes wrapped in a chooser, with the inner send intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("来看看这个游戏视频 http://127.0.0.1/share/video/111", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void gameInfoOpensGameDetail() throws InterruptedException {
        tap(0, R.id.ll_game_info_container);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The game detail screen gets the game id 11 from the tapped video.
        assertEquals("11", intent.getStringExtra("gameId"));
    }

    @Test
    public void downloadOffWifiAsksThenDownloadsAndShowsProgress() throws InterruptedException {
        // Must run before the tap, so the download can reach the service in this process.
        bindDownloader();
        tap(0, R.id.rl_download_status_container);
        // The first tap only asks, because the test device is off Wi-Fi; no apk request leaves
        // before confirming.
        assertNull(server.last("apk/11.apk"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_download_confirm).performClick();
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.download_status_container).getVisibility());
        // Right after confirming, the row swaps the download icon for the progress container.
        assertEquals(View.GONE, row(0).findViewById(R.id.iv_download).getVisibility());
        // The downloader reports on its own threads: wait (bounded) for the finished report.
        for (int i = 0; i < 50 && server.last("op/activity/gameDownloadNotify") == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            server.settle();
        }
        assertNotNull(server.last("apk/11.apk"));
        assertNotNull(server.last("op/activity/gameDownloadNotify"));
        assertEquals("安装", text(0, R.id.tv_download_progress));
        assertEquals(100, ((RoundProgressBar) row(0).findViewById(R.id.rpb_game_download)).getValue());
        // TasksManager reports status 104 for game 11 after the download finishes.
        assertEquals(104, TasksManager.getInstance().getStatus("11"));
    }

    @Test
    public void aDownloadLeavesItsRowOnceReusedForAnotherGame() throws InterruptedException {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 5; i++) {
            // Builds five videos; for example i=1 gives id 601, game 31 and downUrl pointing at
            // apk/31.apk on the server.
            rows.append(i > 1 ? "," : "").append("{\"id\":\"60").append(i).append("\",\"gameId\":\"3").append(i)
                    .append("\",\"videoUrl\":\"v\",\"downUrl\":\"").append(server.baseUrl()).append("apk/3").append(i).append(".apk\"}");
        }
        server.answer("homepage/videoRecommend", "{\"code\":200,\"msg\":\"ok\",\"data\":[" + rows + "]}");
        // Position 0 reloads the feed, so the five-video answer replaces the file's two videos.
        EventBus.getDefault().post(new MainVideoUpdateEvent(0));
        server.settle();
        layout();
        bindDownloader();
        tap(0, R.id.rl_download_status_container);
        // Keeps the row view itself, so its later reuse can be checked after scrolling.
        View first = row(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_download_confirm).performClick();
        // Scrolled on before game 31's download reports: its row is then reused for game 32.
        for (int p : new int[] {2, 3, 4, 1}) {
            // Each scroll is followed by measure so rows recycle; after ending at 1, the kept view
            // holds game 32.
            list.scrollToPosition(p);
            measure();
        }
        assertEquals("32", ((GameVideoBean) first.getTag()).getGameId());
        // Up to 30 settles, stopping once game 31 reaches status 104.
        for (int i = 0; i < 30 && TasksManager.getInstance().getStatus("31") != 104; i++) {
            server.settle();
        }
        server.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, first.findViewById(R.id.download_status_container).getVisibility());
        // The reused row, now showing game 32, must not show game 31's progress.
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_download).getVisibility());
    }

    @Test
    public void currentPositionFollowsRowAndStopEventPauses() {
        list.smoothScrollToPosition(1);
        // Twenty rounds of 100 ms of looper time plus layout let the smooth scroll finish and
        // update the static position.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            layout();
        }
        assertEquals(1, GameVideoFragment.currentPosition);
        EventBus.getDefault().post(new VideoStopPlayEvent(true));
        // The stop event pauses the current row and shows its play icon.
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.center_start).getVisibility());
        EventBus.getDefault().post(new VideoStopPlayEvent(false, 1));
        // With position 1 the event resumes that row and hides the icon again.
        assertEquals(View.GONE, row(1).findViewById(R.id.center_start).getVisibility());
    }

    // Rules the feed rests on.

    @Test
    public void likeWhenNotLoggedInStartsLogin() throws InterruptedException {
        // Code 1002 from the login check stops the like before any request is sent.
        server.answer("user/isLogin", "{\"code\":1002,\"msg\":\"not logged in\"}");
        tap(0, R.id.ll_thumbs_up_container);
        assertNull(server.last("video/like"));
        assertEquals("12", text(0, R.id.tv_video_thumbs_up_count));
        assertEquals(LoginActivityV1.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void likeCountMovesOnlyOnStatusOneAndKeepsLargeCountsFormatted() throws InterruptedException {
        // The like answer reports status 0, so the count and the icon stay as they were.
        server.answer("video/like", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"status\":0}}");
        tap(0, R.id.ll_thumbs_up_container);
        assertEquals("12", text(0, R.id.tv_video_thumbs_up_count));
        assertEquals(R.mipmap.video_thumbs_up_default, likeIcon(0));

        list.scrollToPosition(1);
        layout();
        // Large counts show in 万 units.
        assertEquals("1.2万", text(1, R.id.tv_video_thumbs_up_count));
        tap(1, R.id.ll_thumbs_up_container);
        // The second video starts liked, so its tap sends a dislike for 502; the count keeps its 万
        // text and the icon returns to the default.
        assertEquals("502", server.last("video/dislike").params.get("id"));
        assertEquals("1.2万", text(1, R.id.tv_video_thumbs_up_count));
        assertEquals(R.mipmap.video_thumbs_up_default, likeIcon(1));
    }
}
