/*
 * Hosts HomeFragment, or GameCategoryFragment, in a bare FragmentActivity against the stub server
 * and checks what the recommend page shows and requests. open commits HomeFragment, waits for
 * answers, lays the window out tall and returns the texts under the recy_main_tj list; count
 * tallies recorded requests by path. The tests cover the first load, a pull that retries only a
 * failed section, an update event that reloads every section, shortcut tiles and icons that start
 * other screens, a failed returning-user check, and the server list tab with its swipe reload.
 */
package com.quasanex.app.huov7.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MainPageUpdateEvent;
import com.quasanex.app.huov7.ui.HuodongWebActivity;
import com.quasanex.app.huov7.ui.Specail_Gift_Activity;
import com.quasanex.app.huov7.ui.fragment.GameCategoryFragment;
import com.quasanex.app.huov7.ui.fragment.HomeFragment;
import com.quasanex.stubserver.GameServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The recommend page as the home tab opens it: sections, reloads, shortcut tiles, icons; tab 1's server row. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    private GameServer server;
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new GameServer();
        AppApi.baseUrl = server.baseUrl();
        AppApi.apiBaseUrl = server.baseUrl();
        SdkConstant.isNewUserAddKingkong = false; // the main screen, opened by an earlier test, may have set it
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // The host is destroyed before the server closes, so the fragment's lifecycle ends while
        // the stub is still up.
        controller.pause().stop().destroy();
        server.close();
    }

    private List<String> open() {
        // commitNow attaches the fragment synchronously, so its views exist when settle and layout
        // follow.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        server.settle();
        HomeScreens.layout(activity);
        return HomeScreens.texts(activity.findViewById(R.id.recy_main_tj));
    }

    private int count(String path) {
        int n = 0;
        for (GameServer.Request r : server.requests()) {
            // Exact path match. Every recorded request counts, so a retry or reload shows up as 2.
            n += r.path.equals(path) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void firstOpenLoadsAndShowsTheSections() {
        List<String> texts = open();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("周年庆典", "玩家小林获得返利 100 元", "充值优惠", "领券中心",
                "剑影江湖", "本周热门", "人气推荐", "小编推荐", "即将开服", "暑期专题", "武侠合集", "精彩活动", "角色扮演", "卡牌", "没有更多数据了")));
    }

    @Test
    public void pullRetriesFailedSectionsAndTabReselectReloadsAll() throws Exception {
        // A body with code 500 followed by stray text makes the banner section fail on first open.
        server.answer("homepage/bannerList", "{\"code\":500}x");
        open();
        // Restores the normal banner answer from the stub's default data file, read as UTF-8, so
        // the retry succeeds.
        server.answer("homepage/bannerList", new String(java.nio.file.Files.readAllBytes(
                GameServer.DEFAULT_DATA.resolve("homepage/bannerList.json")), "UTF-8"));
        // Pull-to-refresh is simulated by calling onRefresh on each child fragment of the home
        // fragment that implements the listener, rather than by swiping.
        activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SwipeRefreshLayout.OnRefreshListener)
                .forEach(f -> ((SwipeRefreshLayout.OnRefreshListener) f).onRefresh());
        server.settle();
        // After the pull, banners were requested twice (the failed load and the retry) while the
        // week ranking, which loaded fine, was requested once. So only failed sections retry.
        assertEquals(2, count("homepage/bannerList"));
        assertEquals(1, count("homepage/weekRankList"));
        // The update event with true then fetches the week ranking again, so it reloads even
        // sections that had succeeded.
        EventBus.getDefault().post(new MainPageUpdateEvent(true));
        server.settle();
        assertEquals(2, count("homepage/weekRankList"));
        HomeScreens.layout(activity);
        assertTrue(HomeScreens.texts(activity.findViewById(R.id.recy_main_tj)).contains("周年庆典"));
    }

    @Test
    public void tilesAndIconsOpenTheirScreens() {
        open();
        RecyclerView tiles = activity.findViewById(R.id.rl_list);
        View serverTile = tiles.getChildAt(0);
        assertTrue(HomeScreens.texts(serverTile).contains("充值优惠"));
        serverTile.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(HuodongWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "web/recharge", web.getStringExtra("url"));
        assertEquals("id=7", web.getStringExtra("postData"));
        // Builds the web screen from the captured intent to check that its title equals the tile's
        // label.
        HuodongWebActivity page = Robolectric.buildActivity(HuodongWebActivity.class, web).setup().get();
        assertEquals("充值优惠", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        android.widget.ImageView gift = activity.findViewById(R.id.iv_gift);
        // The gift icon's image arrives asynchronously. The loop keeps settling the server for up
        // to 5 seconds of wall-clock time until a drawable is set, and the assert fails if none
        // came.
        long end = System.currentTimeMillis() + 5000;
        while (gift.getDrawable() == null && System.currentTimeMillis() < end) {
            server.settle();
        }
        assertTrue(gift.getDrawable() != null);
        gift.performClick();
        assertEquals(Specail_Gift_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void returningUserCheckFailureShowsItsMessage() {
        open();
        // The answer is changed after open, so only the check the click sends gets the failure.
        // Its msg is expected as the toast text.
        server.answer("UserReturn/checkActivityStatus", "{\"code\":500,\"msg\":\"活动未开始\"}");
        activity.findViewById(R.id.iv_old_user).performClick();
        server.settle();
        assertEquals("活动未开始", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverTabListsTheServersAndSwipeReloads() {
        GameCategoryFragment servers = new GameCategoryFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, servers).commitNow();
        server.settle();
        HomeScreens.layout(activity);
        // The whole window is read because this fragment has no recy_main_tj list. The two server
        // rows are matched by their full composed text, spaces included.
        assertTrue(HomeScreens.texts(activity.getWindow().getDecorView())
                .containsAll(Arrays.asList("剑影江湖  双线 88 服  10:00", "星海征途  新服 12 区  14:00")));
        servers.onRefresh();
        server.settle();
        // Two serverList requests are expected: one on opening and one from onRefresh.
        assertEquals(2, count("game/serverList"));
    }
}
