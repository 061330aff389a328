/*
 * Robolectric tests host the user-centre fragment against a local GameServer. The server's base
 * URL replaces AppApi.baseUrl before each test. Each test checks what the fragment shows, what it
 * writes into the static SdkConstant fields, which requests it sends and which EventBus events it
 * posts. A test can change a server answer with server.answer before or between steps. open() must
 * run before the view helpers, because it sets host and fragment and waits for the profile
 * request. tap() clicks a view and settles the server, and started() pops the next started
 * activity's simple class name.
 */
package com.quasanex.app.huov7.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.MainVpAdapter;
import com.quasanex.app.huov7.comment.ui.CommentOfReplyListActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CheckUpdateEvent;
import com.quasanex.app.huov7.model.LogoutEvent;
import com.quasanex.app.huov7.model.MessageCountUpdateEvent;
import com.quasanex.app.huov7.model.PersonalCenterUpdateEvent;
import com.quasanex.app.huov7.task.model.UpdateScoreEvent;
import com.quasanex.app.huov7.ui.MessageNewActivity;
import com.quasanex.stubserver.GameServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {
    /**
     * Created in setUp and closed in tearDown, so no test sees another test's overridden answers
     * or recorded requests.
     */
    private GameServer server;
    /**
     * Set only by open(); text, visibility, tap and started dereference host or fragment and throw
     * if a test skips open().
     */
    private AppCompatActivity host;
    private UserCenterFragment fragment;
    /**
     * JUnit makes a new instance per test, so this list starts empty in each test and collects
     * only the two event types subscribed below.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * Lets openFillsProfileCountersAndBadge check that loading the profile posts at least one
     * update check.
     */
    @Subscribe
    public void onCheckUpdate(CheckUpdateEvent e) {
        events.add(e);
    }

    /**
     * Every message-count event is kept, so the profile test can sum their system counts across
     * all posts.
     */
    @Subscribe
    public void onMessageCount(MessageCountUpdateEvent e) {
        events.add(e);
    }

    @Before
    public void setUp() throws Exception {
        server = new GameServer();
        // AppApi.baseUrl is static, so it must point at this test's server before any fragment
        // sends a request.
        AppApi.baseUrl = server.baseUrl();
        // Registering before open() means events posted while the fragment first loads are
        // captured.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default bus is process-wide; without this, a finished test instance would keep
        // receiving events posted in later tests.
        EventBus.getDefault().unregister(this);
        server.close();
    }

    private void open() {
        // setup() takes the activity through create, start and resume, so the fragment is added to
        // a live container.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new UserCenterFragment();
        // commitNow attaches the fragment at once, so getView() is non-null when the helpers run
        // right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The first request of a run can be slow to leave; wait for it (bounded), then settle.
        long end = System.currentTimeMillis() + 5000;
        // Exits as soon as the server has recorded a user/detail request, or after 5000 ms of wall
        // time, whichever comes first.
        while (server.last("user/detail") == null && System.currentTimeMillis() < end) {
            server.settle();
        }
        // Runs once more even when the loop body never ran, so the replies to the detail request
        // get answered before the asserts.
        server.settle();
    }

    private String text(int id) {
        // Casts to TextView, so passing the id of a non-text view throws ClassCastException.
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return fragment.getView().findViewById(id).getVisibility();
    }

    private void tap(int id) {
        fragment.getView().findViewById(id).performClick();
        // Settling after the click lets any request the click sends get its answer before the
        // caller asserts.
        server.settle();
    }

    private String started() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        // getNextStartedActivity consumes the intent, so repeated calls walk through started
        // activities in order. For example, com.quasanex.app.huov7.ui.MessageNewActivity becomes
        // MessageNewActivity, and null means nothing was started.
        return intent == null ? null : intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void openFillsProfileCountersAndBadge() {
        open();
        assertEquals("小明", text(R.id.tv_nickName));
        assertEquals("账号：xiaoming01", text(R.id.tv_account));
        assertEquals("手机：138****5678", text(R.id.tv_mobile));
        assertEquals("实名认证：已认证", text(R.id.tv_verify_status));
        assertEquals("12.5", text(R.id.tv_coin_amount));
        assertEquals("860", text(R.id.tv_my_score));
        assertEquals("3张可用", text(R.id.tv_coupon_count));
        assertEquals("2025.12.31到期>", text(R.id.tv_vip_expiration_time));
        assertEquals("我的省钱卡", text(R.id.tv_monthcard_status));
        assertEquals(View.VISIBLE, visibility(R.id.iv_monthcard_tip));
        assertEquals(View.VISIBLE, visibility(R.id.iv_have_feedback));
        // The four counters are joined with spaces so one assert covers footprints 12, comments 5,
        // answers 2 and likes 31.
        assertEquals("12 5 2 31", text(R.id.tv_footprint_amount) + " " + text(R.id.tv_comment_amount) + " "
                + text(R.id.tv_answer_amount) + " " + text(R.id.tv_thumbs_up_amount));
        assertEquals(View.VISIBLE, visibility(R.id.iv_task_status));
        assertEquals(View.VISIBLE, visibility(R.id.iv_backmoney_status));
        assertEquals(View.GONE, visibility(R.id.iv_active_status));
        assertEquals("2", text(R.id.tv_msg_count));
        assertEquals(View.VISIBLE, visibility(R.id.tv_msg_count));
        assertTrue(SdkConstant.isLogin);
        assertEquals("小明", SdkConstant.nickName);
        assertEquals(1, SdkConstant.monthlycardInfo.getStatus());
        assertTrue(events.stream().anyMatch(e -> e instanceof CheckUpdateEvent));
        // Sums getSysMsgCount over every captured event and expects 2, the same figure the badge
        // shows.
        assertEquals(2, events.stream().filter(e -> e instanceof MessageCountUpdateEvent)
                .mapToInt(e -> ((MessageCountUpdateEvent) e).getSysMsgCount()).sum());
    }

    @Test
    public void mineTabIsTheUserCentre() {
        // Needs no open(); it only checks that page 4 of the main pager adapter is a
        // UserCenterFragment.
        assertTrue(new MainVpAdapter(Robolectric.buildActivity(AppCompatActivity.class).setup().get()
                .getSupportFragmentManager()).getItem(4) instanceof UserCenterFragment);
    }

    @Test
    public void badgeCapsAtNinetyNineAndZeroHidesIt() {
        // Both counts are above 99, so the badge must show the capped text rather than a number.
        server.answer("user/msg/count", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"allCount\":200,\"systemMessageCount\":150}}");
        open();
        assertEquals("99+", text(R.id.tv_msg_count));
        // Asserts right after post with no settle, so hiding the badge on zero counts must happen
        // during the post itself.
        EventBus.getDefault().post(new MessageCountUpdateEvent(false, 0, 0));
        assertEquals(View.GONE, visibility(R.id.tv_msg_count));
    }

    @Test
    public void notLoggedInShowsGuest() {
        // Code 1002 for the profile makes the fragment fall back to the guest view with zeroed
        // amounts.
        server.answer("user/detail", "{\"code\":1002,\"msg\":\"not logged in\"}");
        open();
        assertEquals("登录/注册", text(R.id.tv_nickName));
        assertEquals("账号：游客", text(R.id.tv_account));
        assertEquals("0.0", text(R.id.tv_coin_amount));
        assertEquals("开通省钱卡", text(R.id.tv_monthcard_status));
        assertNull(SdkConstant.vipInfo);
        assertNull(SdkConstant.monthlycardInfo);
        // In the guest state the fragment must not ask for user centre info at all.
        assertNull(server.last("user/userCenterInfo"));
    }

    @Test
    public void pullAndEventsReload() {
        open();
        server.answer("user/detail", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"nickname\":\"小红\",\"myintegral\":\"5\","
                + "\"monthlycard\":{\"status\":2}}}");
        // Replaces only the detail answer, so other requests during the refresh keep the default
        // answers.
        fragment.onRefresh();
        server.settle();
        assertEquals("小红", text(R.id.tv_nickName));
        // Monthly card status 2 in the new answer yields the expired text.
        assertEquals("已到期>", text(R.id.tv_monthcard_expiration_time));
        // Two message-count requests: one from open() and one from this refresh.
        assertEquals(2, server.requests().stream().filter(r -> r.path.equals("user/msg/count")).count());

        server.answer("amount/userAmountInfo", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"score_remain\":999}}");
        // The score event fetches amount info again, and its score_remain of 999 becomes the score
        // text.
        EventBus.getDefault().post(new UpdateScoreEvent());
        server.settle();
        assertEquals("999", text(R.id.tv_my_score));

        server.answer("user/detail", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"nickname\":\"小刚\",\"monthlycard\":{}}}");
        // A personal-centre update reloads the profile; the empty monthlycard object must not stop
        // the nickname from updating.
        EventBus.getDefault().post(new PersonalCenterUpdateEvent());
        server.settle();
        assertEquals("小刚", text(R.id.tv_nickName));

        EventBus.getDefault().post(new LogoutEvent());
        // Logout is checked with no settle, so the reset to guest must happen within the post.
        assertEquals("账号：游客", text(R.id.tv_account));
    }

    @Test
    public void scoreFailureShowsZero() {
        open();
        // A code 500 from the score endpoint must still leave a score, shown as 0.
        server.answer("amount/userAmountInfo", "{\"code\":500,\"msg\":\"busy\"}");
        EventBus.getDefault().post(new UpdateScoreEvent());
        server.settle();
        assertEquals("0", text(R.id.tv_my_score));
    }

    @Test
    public void gatedEntryOpensOnlyAfterLoginCheck() {
        open();
        tap(R.id.rl_msg_container);
        assertEquals("MessageNewActivity", started());
        // Exactly one login check so far: the message entry asked the server first, then opened
        // its screen.
        assertEquals(1, server.requests().stream().filter(r -> r.path.equals("user/isLogin")).count());
        tap(R.id.ll_favorite_container);
        assertEquals("MyFavoriteActivity", started());

        // With a not-logged-in answer the entry opens nothing and toasts the server's msg.
        server.answer("user/isLogin", "{\"code\":1002,\"msg\":\"请先登录\"}");
        tap(R.id.ll_footprint_container);
        assertNull(started());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // Any non-success code behaves the same way; here 500 toasts "服务繁忙".
        server.answer("user/isLogin", "{\"code\":500,\"msg\":\"服务繁忙\"}");
        tap(R.id.ll_footprint_container);
        assertNull(started());
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void messageEntryListsInteractiveMessagesAndOpensReplies() {
        open();
        tap(R.id.rl_msg_container);
        // Builds the message screen from the intent the fragment started, so it gets the same
        // extras.
        MessageNewActivity messages = Robolectric.buildActivity(MessageNewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        server.settle();
        View root = messages.getWindow().getDecorView();
        // The RecyclerView creates child rows only during layout, so the decor is measured and
        // laid out at 720x1200 before counting children.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1200);
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        // The default interactive-list answer yields two rows.
        assertEquals(2, list.getChildCount());
        assertEquals("同意，这个副本很难", ((TextView) list.getChildAt(0).findViewById(R.id.tv_reply_content)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.vip_level).getVisibility());
        list.getChildAt(0).performClick();
        Intent reply = shadowOf(messages).getNextStartedActivity();
        assertEquals(CommentOfReplyListActivity.class.getName(), reply.getComponent().getClassName());
        // Clicking the first row opens its reply thread with targetId 701 taken from that item.
        assertEquals("701", reply.getStringExtra("targetId"));
        // A reload with the like first rebinds the like's row to the reply, which must show its text.
        server.answer("user/msg/interactiveList", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"type\":23,\"fromUserInfo\":{},\"toUserInfo\":{}},{\"type\":21,\"fromUserInfo\":{},\"toUserInfo\":{}}]}}");
        // Page 1 reloads the first page from the new answer: type 23 first, then type 21.
        messages.loadData(1);
        server.settle();
        // Measure and layout again so the reused children are rebound to the reloaded items before
        // they are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1200);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.tv_reply_content).getVisibility());
    }

    @Test
    public void directEntryOpensWithoutLoginCheck() {
        open();
        tap(R.id.ll_contact_service_container);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The contact entry opens a web page whose url is the server base URL plus
        // system/helpInfoH5.
        assertEquals(server.baseUrl() + "system/helpInfoH5", intent.getStringExtra("url"));
        tap(R.id.rl_setting_container);
        assertEquals("SettingActivity", started());
        // Neither the contact nor the settings entry sent a login check.
        assertNull(server.last("user/isLogin"));
    }

    @Test
    public void feedbackOpensListOrApplyForm() {
        open();
        tap(R.id.ll_feedback_container);
        // The default feedback/list answer has entries, so the list screen opens.
        assertEquals("FeedBackListActivity", started());
        server.answer("feedback/list", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[]}}");
        // An empty list opens the apply form instead.
        tap(R.id.ll_feedback_container);
        assertEquals("FeedBackApplyActivity", started());
        server.answer("feedback/list", "{\"code\":200,\"msg\":\"ok\"}");
        // A reply with no data at all also opens the apply form.
        tap(R.id.ll_feedback_container);
        assertEquals("FeedBackApplyActivity", started());
    }

    @Test
    public void everyTenthDeviceTapTogglesChannelLine() {
        open();
        // Nine taps leave the line hidden and the tenth shows it; ten taps on the line itself hide
        // it again.
        for (int i = 0; i < 9; i++) {
            tapQuietly(R.id.ll_device_info_container);
        }
        assertEquals(View.GONE, visibility(R.id.tv_umeng_devicetoken));
        tapQuietly(R.id.ll_device_info_container);
        assertEquals(View.VISIBLE, visibility(R.id.tv_umeng_devicetoken));
        for (int i = 0; i < 10; i++) {
            tapQuietly(R.id.tv_umeng_devicetoken);
        }
        assertEquals(View.GONE, visibility(R.id.tv_umeng_devicetoken));
    }

    /** A tap that sends no request; idling lets the debounced listener take the next one. */
    private void tapQuietly(int id) {
        fragment.getView().findViewById(id).performClick();
        // Idling the main looper runs the work the click posted, which is what lets the next tap
        // be accepted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
