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
import com.quasanex.app.huov7.adapter.NewGameAssistAdapter;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NewGameAssistProviderBean;
import com.quasanex.app.huov7.provider.NewGameAssist_Provider;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.ui.fragment.HomeFragment;
import com.quasanex.stubserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/** The new-game card on the home tab's first page, its coupons and the claim chain; the list forms. */
@RunWith(RobolectricTestRunner.class)
public class NewGameAssistTest {
    private GameServer server;
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new GameServer();
        AppApi.baseUrl = server.baseUrl();
        AppApi.apiBaseUrl = server.baseUrl();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        HomeFragment.currentIndex = 1;
        server.close();
    }

    /** The home tab on its new-games page, handed one game. */
    private View openCard() {
        HomeFragment.currentIndex = 0;
        HomeFragment home = new HomeFragment();
        home.setNewGameAssistData(HomeScreens.game(7, "剑影江湖"));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        shadowOf(activity.getMainLooper()).idle();
        HomeScreens.layout(activity);
        return activity.findViewById(R.id.fl_container);
    }

    private RecyclerView coupons() {
        return activity.findViewById(R.id.rlv_coupons);
    }

    private void tapCoupon(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cl_container).performClick();
        server.settle();
        HomeScreens.layout(activity);
    }

    private String status(RecyclerView list, int position) {
        return HomeScreens.texts(list.findViewHolderForAdapterPosition(position).itemView).toString();
    }

    @Test
    public void cardShowsTheGameAndItsCoupons() {
        List<String> texts = HomeScreens.texts(openCard());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("剑影江湖", "角色·仙侠", "8.6", "1.2万人在玩")));
        assertTrue(texts.toString(), texts.get(texts.size() - 1).endsWith("上线"));
        assertEquals(2, coupons().getAdapter().getItemCount());
        assertTrue(status(coupons(), 0), status(coupons(), 0).contains("剩余10"));
        assertTrue(status(coupons(), 1), status(coupons(), 1).contains("已抢光"));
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
        List<String> paths = Arrays.asList(server.requests().get(0).path, server.requests().get(1).path, server.requests().get(2).path);
        assertEquals(Arrays.asList("user/isLogin", "user/isFullVerify", "game/coupon/took"), paths);
        assertEquals("11", server.last("game/coupon/took").params.get("couponId"));
        assertEquals("B11", server.last("game/coupon/took").params.get("couponBatchCode"));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertTrue(status(coupons(), 0), status(coupons(), 0).contains("已\n领\n取"));
    }

    @Test
    public void claimStopsAtEachCheck() {
        openCard();
        server.answer("user/isLogin", "{\"code\":401,\"msg\":\"未登录\"}");
        tapCoupon(coupons(), 0);
        assertNull(server.last("user/isFullVerify"));

        server.answer("user/isLogin", "{\"code\":200,\"msg\":\"ok\",\"data\":{}}");
        server.answer("user/isFullVerify", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"status\":1}}");
        tapCoupon(coupons(), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertNull(server.last("game/coupon/took"));

        server.answer("user/isFullVerify", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"status\":3}}");
        server.answer("game/coupon/took", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"status\":0}}");
        tapCoupon(coupons(), 0);
        assertEquals("领取失败", ShadowToast.getTextOfLatestToast());
        assertTrue(status(coupons(), 0), status(coupons(), 0).contains("领\n取") && !status(coupons(), 0).contains("已"));
    }

    private RecyclerView list(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list, new FrameLayout.LayoutParams(-1, -1));
        HomeScreens.layout(activity);
        return list;
    }

    @Test
    public void providerExchangesToTheNextGameAndWraps() {
        NewGameAssistProviderBean bean = new NewGameAssistProviderBean();
        bean.getDataList().add(HomeScreens.game(7, "剑影江湖"));
        bean.getDataList().add(HomeScreens.game(8, "星海征途"));
        MultiTypeAdapter adapter = new MultiTypeAdapter(new Items(Collections.singletonList(bean)));
        adapter.register(NewGameAssistProviderBean.class, new NewGameAssist_Provider());
        View row = list(adapter).getChildAt(0);
        assertTrue(HomeScreens.texts(row).contains("剑影江湖"));
        for (String expected : new String[]{"星海征途", "剑影江湖"}) {
            row.findViewById(R.id.tv_exchange).performClick();
            Animation spin = row.findViewById(R.id.iv_refresh).getAnimation();
            long now = AnimationUtils.currentAnimationTimeMillis();
            spin.getTransformation(now, new Transformation());
            spin.getTransformation(now + 1000, new Transformation());
            shadowOf(activity.getMainLooper()).idle();
            assertTrue(HomeScreens.texts(row).toString(), HomeScreens.texts(row).contains(expected));
        }
    }

    @Test
    public void listRowClaimMarksItsCoupon() {
        RecyclerView list = list(new NewGameAssistAdapter(Collections.singletonList(HomeScreens.game(7, "剑影江湖"))));
        RecyclerView rowCoupons = list.getChildAt(0).findViewById(R.id.rlv_coupons);
        tapCoupon(rowCoupons, 0);
        assertEquals("11", server.last("game/coupon/took").params.get("couponId"));
        assertTrue(status(rowCoupons, 0), status(rowCoupons, 0).contains("已\n领\n取"));
    }
}
