/*
 * Robolectric tests that drive the goods detail screen against a local GameServer. Before each
 * test, both AppApi base URLs are pointed at that server, and it is closed after the test. Each
 * test opens goods 8801 through open(). Some first swap one endpoint's reply with server.answer or
 * edit the stored read.json text. The tests then tap views through tap() and check the requests
 * returned by server.last, along with views, toasts, dialogs and started intents. Both helpers
 * call server.settle after starting or clicking, so replies are applied before any assertion runs.
 */
package com.quasanex.app.huov7.shop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qijin189.zyxsp.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MyFavoriteActivity;
import com.quasanex.stubserver.GameServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * RobolectricTestRunner supplies a simulated Android framework, so activities can be built and
 * views clicked on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailNewActivityTest {
    private GameServer server;
    /**
     * The default deal/account/read reply body. Tests restore it, or alter fields in it with
     * String.replace, before answering that path.
     */
    private String read;

    @Before
    public void setUp() throws Exception {
        server = new GameServer();
        // Both base URLs are static fields. They are set before any activity is built so that
        // requests built from them reach this server.
        AppApi.baseUrl = server.baseUrl();
        AppApi.apiBaseUrl = server.baseUrl();
        // Read as UTF-8 so the Chinese text in the JSON survives. The substrings that later tests
        // replace must appear verbatim in this file, or replace changes nothing and those tests
        // see the default reply.
        read = new String(Files.readAllBytes(GameServer.DEFAULT_DATA.resolve("deal/account/read.json")), StandardCharsets.UTF_8);
    }

    @After
    public void tearDown() {
        // Closed after each test so the next setUp starts its own server with no recorded
        // requests.
        server.close();
    }

    /** Opens the page the way GoodsDetailNewActivity.start does and lets the requests answer. */
    private GoodsDetailNewActivity open() {
        Context app = RuntimeEnvironment.getApplication();
        // The id goes in as an int. showsTheGoods expects it to arrive at the server as the string
        // "8801".
        Intent intent = new Intent(app, GoodsDetailNewActivity.class).putExtra("id", 8801).putExtra("isVertical", false);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // first requests are already issued when settle runs.
        GoodsDetailNewActivity activity = Robolectric.buildActivity(GoodsDetailNewActivity.class, intent).setup().get();
        server.settle();
        return activity;
    }

    private void tap(GoodsDetailNewActivity activity, int id) {
        // Only the click runs here. The settle after it answers any request the click sent before
        // the caller asserts.
        activity.findViewById(id).performClick();
        server.settle();
    }

    private String text(GoodsDetailNewActivity activity, int id) {
        // The cast requires the id to name a TextView or a subclass.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheGoods() {
        GoodsDetailNewActivity activity = open();
        assertEquals("8801", server.last("deal/account/read").params.get("id"));
        // A hidden loadview means the load succeeded. aFailedLoadShowsErrorAndRetries checks the
        // visible case.
        assertEquals(View.GONE, activity.findViewById(R.id.loadview).getVisibility());
        assertEquals("星海传说", text(activity, R.id.tv_game_name));
        assertEquals("区服：双线1服", text(activity, R.id.tv_server_name));
        assertEquals("累计充值金额：¥648.0", text(activity, R.id.tv_total_recharge_count));
        // Tags: nickname, days, and the second password hidden until bought.
        ViewGroup tags = activity.findViewById(R.id.tfl_goods_label);
        assertEquals(3, tags.getChildCount());
        assertEquals("二级密码购买后可见", ((TextView) tags.getChildAt(2)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_second_pwd_container).getVisibility());
        // Three related goods: two shown, "more" offered.
        RecyclerView related = activity.findViewById(R.id.recyclerView_related);
        assertEquals(2, related.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_goods_more).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.horizontal_layout).getVisibility());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rcy_horizontal_img)).getAdapter().getItemCount());
        // read.json has enableBuy true and toPay false, so the button is enabled with the buy
        // label. aPendingOrderIsPaidByItsOrderId flips both flags.
        assertTrue(activity.findViewById(R.id.tv_buy).isEnabled());
        assertEquals("立即购买", text(activity, R.id.tv_buy));
    }

    @Test
    public void buyChecksUnpaidOrdersThenOpensThePayPage() {
        GoodsDetailNewActivity activity = open();
        tap(activity, R.id.tv_buy);
        // Buying first asks deal/account/hasUnpaidOrder. A non-null last() result shows that
        // request was sent.
        assertTrue(server.last("deal/account/hasUnpaidOrder") != null);
        // With the default reply no unpaid order is reported, so a confirm dialog appears. The pay
        // page starts after its tv_confirm is clicked.
        Dialog hint = ShadowDialog.getLatestDialog();
        // The confirm id comes from the app package R, not from the R class imported for this
        // screen's layout ids.
        hint.findViewById(com.quasanex.app.huov7.R.id.tv_confirm).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChargeActivityForWap.class.getName(), pay.getComponent().getClassName());
        // The pay page gets the account/buy URL built by AppApi.getUrl and the goods id as an int
        // extra.
        assertEquals(AppApi.getUrl("account/buy"), pay.getStringExtra("url"));
        assertEquals(8801, pay.getIntExtra("id", 0));
    }

    @Test
    public void buyingStillWorksWhenTheSellConfigFailed() {
        // A non-JSON body for the sell config request. The test shows the buy flow still reaches
        // its dialog.
        server.answer("deal/account/unlogin_sellconf", "<html>busy</html>");
        GoodsDetailNewActivity activity = open();
        tap(activity, R.id.tv_buy);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anUnpaidOrderBlocksBuying() {
        // Status 1 in this reply blocks buying: a toast is shown and no dialog is created, so
        // getLatestDialog stays null.
        server.answer("deal/account/hasUnpaidOrder", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"status\":1}}");
        GoodsDetailNewActivity activity = open();
        tap(activity, R.id.tv_buy);
        assertEquals("请先支付或取消待支付订单之后，再继续购买", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aPendingOrderIsPaidByItsOrderId() {
        // Both edits rely on exact substrings of read.json. The flags become enableBuy false and
        // toPay true, and the empty order_id becomes A77.
        server.answer("deal/account/read", read
                .replace("\"enableBuy\":true,\"toPay\":false", "\"enableBuy\":false,\"toPay\":true")
                .replace("\"order_id\":\"\"", "\"order_id\":\"A77\""));
        GoodsDetailNewActivity activity = open();
        tap(activity, R.id.tv_buy);
        // In this state the tap opens the pay page at once, with no dialog. The page loads
        // account/toPay and carries the order id instead of the goods id.
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppApi.getUrl("account/toPay"), pay.getStringExtra("url"));
        assertEquals("A77", pay.getStringExtra("order_id"));
        // A null result means hasUnpaidOrder was never requested, so a pending order skips that
        // check.
        assertNull(server.last("deal/account/hasUnpaidOrder"));
    }

    @Test
    public void favouriteTogglesOnAndOff() throws Exception {
        GoodsDetailNewActivity activity = open();
        tap(activity, R.id.iv_favorite);
        GameServer.Request add = server.last("deal/account/operation_collect");
        // The first tap adds the favourite: operation 1, the goods id, and type 1. Type 1 is the
        // same type the favourites goods tab lists with.
        assertEquals("1", add.params.get("operation"));
        assertEquals("8801", add.params.get("id"));
        assertEquals("1", add.params.get("type"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        Thread.sleep(500); // taps closer than 500 ms count as one
        tap(activity, R.id.iv_favorite);
        // Operation 2 on the second tap shows the icon switches from adding to removing.
        assertEquals("2", server.last("deal/account/operation_collect").params.get("operation"));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedLoadShowsErrorAndRetries() {
        // Code 500 fails the load. The loadview stays visible and the game name stays empty.
        server.answer("deal/account/read", "{\"code\":500,\"msg\":\"busy\"}");
        GoodsDetailNewActivity activity = open();
        ViewGroup loadview = activity.findViewById(R.id.loadview);
        assertEquals(View.VISIBLE, loadview.getVisibility());
        assertEquals("", text(activity, R.id.tv_game_name));
        // The normal reply is restored before retrying so the retry can succeed.
        server.answer("deal/account/read", read);
        // The retry control is taken as loadview's second child. Reordering loadview's children
        // would break this tap.
        loadview.getChildAt(1).performClick();
        server.settle();
        assertEquals(View.GONE, loadview.getVisibility());
        assertEquals("星海传说", text(activity, R.id.tv_game_name));
    }

    @Test
    public void aShownSecondPasswordIsCopied() {
        // A non-empty second_pwd makes the password row visible. With the default empty value,
        // showsTheGoods finds it hidden.
        server.answer("deal/account/read", read.replace("\"second_pwd\":\"\"", "\"second_pwd\":\"pw123\""));
        GoodsDetailNewActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_second_pwd_container).getVisibility());
        tap(activity, R.id.tv_copy_password);
        // Robolectric keeps a working clipboard, so the copied text can be read back as the first
        // item of the primary clip.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("pw123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aFavouriteGoodsRowOpensItsDetail() {
        // MyFavoriteActivity.start needs a context to start from. A built LoginActivityV1 serves
        // as that context, and the intent it records builds the favourites page.
        Activity from = Robolectric.buildActivity(LoginActivityV1.class).setup().get();
        MyFavoriteActivity.start(from, 0);
        MyFavoriteActivity page = Robolectric.buildActivity(MyFavoriteActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        server.settle();
        View root = page.getWindow().getDecorView();
        // RecyclerView rows exist as children only after measure and layout. The decor view is
        // therefore laid out at 720x1200 before getChildAt is called.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1200);
        RecyclerView list = page.findViewById(com.quasanex.app.huov7.R.id.recyclerView);
        // Child 1 is the second laid-out row. Its intent is expected to carry goods id 302.
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(302, detail.getIntExtra("id", 0));
    }

    @Test
    public void aRelatedGoodsRowReplacesThisDetailPage() {
        GoodsDetailNewActivity activity = open();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1200);
        RecyclerView related = activity.findViewById(R.id.recyclerView_related);
        // The first related row holds goods 8802. Tapping it starts a new detail page for that id.
        related.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(8802, next.getIntExtra("id", 0));
        // The current detail page finishes itself as the new one starts.
        assertTrue(activity.isFinishing());
    }
}
