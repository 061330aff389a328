/*
 * Opens MyFavoriteActivity from a built LoginActivityV1 and checks the goods and games favourites
 * lists. open stores the controller for tearDown. layout finds the list again through current(),
 * which asks the ViewPager's VpAdapter for the fragment at the current item. Tests check the
 * collect/list and operation_collect requests for type, paging and delete parameters, and the
 * rows, toasts and reload counts that follow.
 */
package com.quasanex.app.huov7.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MyFavoriteActivity;
import com.quasanex.stubserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** My favourites as the mine tab opens them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyFavoriteFragmentTest {
    private GameServer server;
    /**
     * Set by open. tearDown calls destroy on it with no null check, so every test must call open.
     */
    private ActivityController<MyFavoriteActivity> controller;
    private MyFavoriteActivity page;

    @Before
    public void setUp() throws Exception {
        server = new GameServer();
        AppApi.baseUrl = server.baseUrl();
        AppApi.apiBaseUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.close();
    }

    /** Opens the screen through MyFavoriteActivity.start(context, position), as the mine tab does. */
    private RecyclerView open(int position) {
        Activity from = Robolectric.buildActivity(LoginActivityV1.class).setup().get();
        MyFavoriteActivity.start(from, position);
        Intent intent = shadowOf(from).getNextStartedActivity();
        controller = Robolectric.buildActivity(MyFavoriteActivity.class, intent).setup();
        page = controller.get();
        server.settle();
        return layout();
    }

    /** Lays the screen out and returns the list of the tab shown. */
    private RecyclerView layout() {
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1200);
        return current().getView().findViewById(R.id.recyclerView);
    }

    private MyFavoriteFragment current() {
        ViewPager pager = page.findViewById(R.id.viewpager);
        // The cast assumes the adapter's item at the current position is a MyFavoriteFragment.
        return (MyFavoriteFragment) ((VpAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private long listRequests() {
        // Counts every collect/list request so far, which shows whether a delete triggered a
        // reload.
        return server.requests().stream().filter(r -> r.path.equals("collect/list")).count();
    }

    @Test
    public void opensOnGoodsAndSecondTabListsGames() {
        RecyclerView list = open(0);
        GameServer.Request sent = server.last("collect/list");
        // Position 0 opens the goods tab: type 1, a page size of 20, and lastId 0 for the first
        // page.
        assertEquals("1", sent.params.get("type"));
        assertEquals("20", sent.params.get("limit"));
        assertEquals("0", sent.params.get("lastId"));
        assertEquals(2, list.getChildCount());
        assertEquals("80级满装备账号", text(list, 0, R.id.tv_goods_title));
        assertEquals("128.00", text(list, 0, R.id.tv_price));

        ((ViewGroup) page.findViewById(R.id.tablayout)).getChildAt(1).performClick();
        // The tab tap just before this switches the pager to the games tab. layout() runs again so
        // that list is laid out before row 1 is read.
        server.settle();
        assertEquals("2", server.last("collect/list").params.get("type"));
        assertEquals("剑影江湖", text(layout(), 1, R.id.tv_game_name));
    }

    @Test
    public void gamesListDeletesAGameAndReloads() {
        RecyclerView list = open(1);
        assertEquals("2", server.last("collect/list").params.get("type"));
        assertEquals("剑影江湖", text(list, 1, R.id.tv_game_name));

        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        // A second settle is needed because the delete reply's callback sends the reload request.
        server.settle();
        server.settle();
        GameServer.Request delete = server.last("deal/account/operation_collect");
        assertEquals("101", delete.params.get("id"));
        assertEquals("2", delete.params.get("operation"));
        assertEquals("2", delete.params.get("type"));
        assertEquals("删除收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, listRequests());
        // The reload restarts from lastId 0, so a delete refreshes from the first page.
        assertEquals("0", server.last("collect/list").params.get("lastId"));
    }

    @Test
    public void nextPageSendsTheLastIdOfThePreviousReply() {
        open(1);
        // loadData(2) asks for the next page directly. The lastId it sends, 12, comes from the
        // previous games reply.
        current().loadData(2);
        server.settle();
        assertEquals("12", server.last("collect/list").params.get("lastId"));
    }

    @Test
    public void refusedDeleteKeepsTheList() {
        // Code 500 for the delete shows the failure toast and sends no reload, so collect/list
        // keeps only the one request from opening.
        server.answer("deal/account/operation_collect", "{\"code\":500,\"msg\":\"busy\"}");
        RecyclerView list = open(1);
        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        server.settle();
        assertEquals("删除收藏失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, listRequests());
    }
}
