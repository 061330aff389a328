/*
 * Opens MonthCardActivity with status 1 in its intent against the stub server and checks the card
 * screen built from the user detail and month-card list answers. Further tests follow the record
 * buttons into their record screens, and claim the day's reward against a changed list answer.
 * Others show the load view's error for a failed list or user detail and retry from it, and go
 * from a logged-out buy through the login screen to the payment page. An answer is set before open
 * when the first load should fail, and after open when only a later call should see the change.
 */
package com.quasanex.app.huov7.monthcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.monthcard.ui.MonthCardActivity;
import com.quasanex.app.huov7.monthcard.ui.MonthCardBuyRecordActivity;
import com.quasanex.app.huov7.monthcard.ui.MonthCardReceiveRecordActivity;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.stubserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

/** Month card: the card from user/detail and monthlyCard/list, the daily claim, the load status. */
@RunWith(RobolectricTestRunner.class)
public class MonthCardActivityTest {
    private GameServer server;
    private MonthCardActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new GameServer();
        AppApi.baseUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private void open() {
        // The status extra is forwarded into the list request, as the check that monthlyCard/list
        // carried status 1 shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonthCardActivity.class).putExtra("status", 1);
        activity = Robolectric.buildActivity(MonthCardActivity.class, intent).setup().get();
        server.settle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private long listRequests() {
        return server.requests().stream().filter(r -> r.path.equals("monthlyCard/list")).count();
    }

    @Test
    public void showsTheCardFromTheServersData() {
        open();
        assertEquals("我的省钱卡", text(R.id.tv_titleName));
        assertEquals("小明", text(R.id.tv_nick_name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.monthcard_userinfo).getVisibility());
        assertEquals("周卡", text(R.id.tv_week_card_name));
        assertEquals("每天可领10平台币", text(R.id.tv_week_day_count));
        assertEquals("30", text(R.id.tv_monthcard_price));
        assertEquals("128", text(R.id.tv_extra_amount));
        assertEquals("点击领取", text(R.id.tv_get));
        assertEquals("1", server.last("monthlyCard/list").params.get("status"));
        // A GONE load view means both loads succeeded and the card content is showing.
        assertEquals(View.GONE, activity.findViewById(R.id.loadview).getVisibility());
    }

    @Test
    public void recordButtonsListTheirRecords() {
        open();
        activity.findViewById(R.id.tv_buy_record).performClick();
        assertEquals("充值类型：支付宝", recordRow(MonthCardBuyRecordActivity.class, R.id.tv_monthcard_recharge_type));
        activity.findViewById(R.id.tv_record).performClick();
        assertEquals("+10", recordRow(MonthCardReceiveRecordActivity.class, R.id.tv_amount));
    }

    /** The first row of the record screen the last tap opened, with the server's answer in. */
    private String recordRow(Class<? extends Activity> screen, int id) {
        // Takes the next activity started on the application, checks that it is the expected
        // screen, builds it from that intent, and waits for its answer.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(screen, next).setup().get();
        server.settle();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Measuring with 0 specs (UNSPECIFIED), then laying out at 720x1000, gives the list
        // children to read. Both record answers are expected to hold two rows.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void receivingUpdatesTheState() {
        open();
        // The list answer is replaced before the tap, so the reload after claiming sees isReceive
        // 1 and count 138. The button and the extra amount must then show that state.
        server.answer("monthlyCard/list", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"count\":138,\"isReceive\":1,\"list\":[]}}");
        activity.findViewById(R.id.tv_get).performClick();
        server.settle();
        assertNotNull(server.last("monthlyCard/receive"));
        assertEquals("今日已领取", text(R.id.tv_get));
        assertEquals("138", text(R.id.tv_extra_amount));
    }

    @Test
    public void aFailedListShowsTheErrorAndRetryRequestsAgain() throws Exception {
        // An HTML body makes the list fail on first load, so the load view stays visible with its
        // error child.
        server.answer("monthlyCard/list", "<html>busy</html>");
        open();
        ViewGroup loadview = activity.findViewById(R.id.loadview);
        assertEquals(View.VISIBLE, loadview.getVisibility());
        // Child 1 of the load view is taken as the error view, which ties the test to the load
        // view's child order.
        View error = loadview.getChildAt(1);
        assertEquals(View.VISIBLE, error.getVisibility());
        long before = listRequests();
        // The relative path resolves against the working directory, so the test must run where
        // stubs/server/data exists.
        server.answer("monthlyCard/list", Files.readString(Paths.get("stubs/server/data/monthlyCard/list.json")));
        error.performClick();
        server.settle();
        // The retry must send exactly one more list request and hide the load view once the answer
        // parses.
        assertEquals(before + 1, listRequests());
        assertEquals(View.GONE, loadview.getVisibility());
        assertEquals("周卡", text(R.id.tv_week_card_name));
    }

    @Test
    public void aFailedUserDetailShowsTheError() {
        // A code 500 for user detail alone is enough to bring up the error view.
        server.answer("user/detail", "{\"code\":500,\"msg\":\"busy\"}");
        open();
        ViewGroup loadview = activity.findViewById(R.id.loadview);
        assertEquals(View.VISIBLE, loadview.getChildAt(1).getVisibility());
    }

    @Test
    public void loggedOutBuyThenLoginOpensThePurchasePage() {
        open();
        // The login check answers 401, so tapping buy opens the login screen first.
        server.answer("user/isLogin", "{\"code\":401,\"msg\":\"not logged in\"}");
        activity.findViewById(R.id.tv_buy_monthcard).performClick();
        server.settle();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivityV1.class.getName(), login.getComponent().getClassName());
        LoginActivityV1 loginScreen = Robolectric.buildActivity(LoginActivityV1.class, login).setup().get();
        // Right after the login click, the payment page is expected among the month-card
        // activity's started intents, with no settle in between.
        loginScreen.findViewById(R.id.btn_login).performClick();
        assertEquals(ChargeActivityForWap.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
