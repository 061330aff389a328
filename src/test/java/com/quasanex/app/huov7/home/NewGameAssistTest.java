/*
 * Exercises the new-games page in two ways. One is through HomeFragment (and once through
 * MainActivity) against the stub server. The other is through NewGameAssist_Provider, bound
 * directly in a MultiTypeAdapter with beans built by HomeScreens.game. The claim tests tap a
 * coupon and follow the requests it sends, in order: login check, verification check, then the
 * took call, stopping where an answer fails. The provider tests tap the exchange button and drive
 * its spin animation by hand to move between games. HomeFragment.currentIndex is a static set to 0
 * to open on this page and put back to 1 after each test.
 */
package com.quasanex.app.huov7.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NewGameAssistProviderBean;
import com.quasanex.app.huov7.provider.NewGameAssist_Provider;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.fragment.HomeFragment;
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

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/** The new-games page, the home tab's first page: its rows, their coupons and the claim chain; the provider form. */
@RunWith(RobolectricTestRunner.class)
public class NewGameAssistTest {
    private GameServer server;
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new GameServer();
        AppApi.baseUrl = server.baseUrl();
        AppApi.apiBaseUrl = server.baseUrl();
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        // The static outlives the test. Restoring 1 keeps a later test that builds HomeFragment
        // from starting on the new-games page.
        HomeFragment.currentIndex = 1;
        server.close();
    }

    /** The home tab on its new-games page, as the answer fills it; returns the first game's row. */
    private View openCard() {
        HomeFragment.currentIndex = 0;
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        server.settle();
        HomeScreens.layout(activity);
        // The first fl_container found in the laid-out window is taken as the first game's card,
        // and its parent is the clickable row.
        return (View) activity.findViewById(R.id.fl_container).getParent();
    }

    private RecyclerView coupons() {
        return activity.findViewById(R.id.rlv_coupons);
    }

    private void tapCoupon(RecyclerView list, int position) {
        // The row is found by adapter position, which returns null for a row not laid out, so the
        // earlier layout must have bound it. After the click, the server is settled and the window
        // laid out again so the rebound row can be read.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cl_container).performClick();
        server.settle();
        HomeScreens.layout(activity);
    }

    private String status(RecyclerView list, int position) {
        // The status is the row's collected texts as one string. The checks look for the label
        // written vertically, one character per line.
        return HomeScreens.texts(list.findViewHolderForAdapterPosition(position).itemView).toString();
    }

    @Test
    public void newGamesTabOnMainScreenShowsTheAnswerAndHomeRetapReloads() {
        // The static tab index is set before building so MainActivity starts on tab 0.
        MainActivity.currentTab = 0;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        server.settle();
        HomeScreens.layout(main.get());
        main.get().findViewById(R.id.tv_home_new_game).performClick();
        server.settle();
        HomeScreens.layout(main.get());
        List<String> texts = HomeScreens.texts(main.get().findViewById(R.id.vp_home));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("剑影江湖", "角色·仙侠", "8.6", "1.2万人在玩", "满50可用", "剩余10",
                "已抢光", "星海征途", "满100可用")));
        // Tapping that tab again after the page loaded must fetch newGameAssist a second time, for
        // two requests in all.
        main.get().findViewById(R.id.rl_tab_main).performClick();
        server.settle();
        assertEquals(2, server.requests().stream().filter(r -> r.path.equals("homepage/newGameAssist")).count());
        // This activity is torn down here, because tearDown only destroys the bare host.
        main.pause().stop().destroy();
    }

    @Test
    public void tappingTheCardOpensTheGame() {
        openCard().performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("gameId"));
    }

    @Test
    public void claimRunsLoginVerifyTookAndMarksTheCoupon() {
        openCard();
        tapCoupon(coupons(), 0);
        // Opening the card makes exactly one request (index 0), so indexes 1 to 3 are the claim
        // chain in send order.
        List<String> paths = Arrays.asList(server.requests().get(1).path, server.requests().get(2).path, server.requests().get(3).path);
        assertEquals(Arrays.asList("user/isLogin", "user/isFullVerify", "game/coupon/took"), paths);
        assertEquals("11", server.last("game/coupon/took").params.get("couponId"));
        assertEquals("B11", server.last("game/coupon/took").params.get("couponBatchCode"));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertTrue(status(coupons(), 0), status(coupons(), 0).contains("已\n领\n取"));
        // A second tap on the claimed coupon sends nothing: the total stays at the four requests
        // from opening and the first claim.
        tapCoupon(coupons(), 0);
        assertEquals(4, server.requests().size());
    }

    @Test
    public void claimStopsAtEachCheck() {
        openCard();
        // Each block changes one answer and taps again. Answers persist, so later blocks keep
        // earlier ones unless they override them.
        server.answer("user/isLogin", "{\"code\":401,\"msg\":\"未登录\"}");
        tapCoupon(coupons(), 0);
        // When not logged in, the chain stops before the verify call.
        assertNull(server.last("user/isFullVerify"));

        server.answer("user/isLogin", "{\"code\":200,\"msg\":\"ok\",\"data\":{}}");
        // A verify status of 1 opens a dialog instead of claiming, and no took call is sent.
        server.answer("user/isFullVerify", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"status\":1}}");
        tapCoupon(coupons(), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertNull(server.last("game/coupon/took"));

        // A verify status of 3 passes, but took answers status 0, so the failure toast shows and
        // the label keeps its unclaimed form.
        server.answer("user/isFullVerify", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"status\":3}}");
        server.answer("game/coupon/took", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"status\":0}}");
        tapCoupon(coupons(), 0);
        assertEquals("领取失败", ShadowToast.getTextOfLatestToast());
        assertTrue(status(coupons(), 0), status(coupons(), 0).contains("领\n取") && !status(coupons(), 0).contains("已"));
    }

    private RecyclerView list(RecyclerView.Adapter<?> adapter) {
        // Hosts the adapter in a fresh RecyclerView as the activity's content, so the provider
        // tests run without HomeFragment or the server.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        HomeScreens.layout(activity);
        return list;
    }

    /** The provider form with the bean's two games, 剑影江湖 then 星海征途. */
    private MultiTypeAdapter twoGames(NewGameAssistProviderBean bean) {
        bean.getDataList().add(HomeScreens.game(7, "剑影江湖"));
        bean.getDataList().add(HomeScreens.game(8, "星海征途"));
        // The bean is the single item and both games sit in its data list, so the provider shows
        // one row that cycles between them.
        MultiTypeAdapter adapter = new MultiTypeAdapter(new Items(Collections.singletonList(bean)));
        adapter.register(NewGameAssistProviderBean.class, new NewGameAssist_Provider());
        return adapter;
    }

    @Test
    public void providerExchangesToTheNextGameAndWraps() {
        View row = list(twoGames(new NewGameAssistProviderBean())).getChildAt(0);
        assertTrue(HomeScreens.texts(row).contains("剑影江湖"));
        // Two exchanges from the first game go to the second game, then wrap back to the first.
        for (String expected : new String[]{"星海征途", "剑影江湖"}) {
            exchange(row);
            assertTrue(HomeScreens.texts(row).toString(), HomeScreens.texts(row).contains(expected));
        }
    }

    /** Taps 换一换 and plays its spin to the end, after which the next game is bound. */
    private void exchange(View row) {
        row.findViewById(R.id.tv_exchange).performClick();
        Animation spin = row.findViewById(R.id.iv_refresh).getAnimation();
        // The spin is run by hand. One transformation at now starts it, and one a second later is
        // taken as past its end, which assumes the spin lasts under a second. Idling the main
        // looper then runs any posted work.
        long now = AnimationUtils.currentAnimationTimeMillis();
        spin.getTransformation(now, new Transformation());
        spin.getTransformation(now + 1000, new Transformation());
        shadowOf(activity.getMainLooper()).idle();
    }

    @Test
    public void providerRebindsToTheFirstGameWhenARefreshBringsFewerGames() {
        NewGameAssistProviderBean bean = new NewGameAssistProviderBean();
        MultiTypeAdapter adapter = twoGames(bean);
        RecyclerView list = list(adapter);
        exchange(list.getChildAt(0));
        // After moving to the second game, the list shrinks to one. Rebinding must not keep the
        // now out-of-range index 1 and must show the first game instead.
        bean.getDataList().remove(1);
        adapter.notifyItemChanged(0);
        HomeScreens.layout(activity);
        assertTrue(HomeScreens.texts(list).contains("剑影江湖"));
    }
}
