/*
 * Robolectric tests of the permission gate, the start page and the main screen, run against a
 * local GameServer whose answers a test can replace path by path. setUp points both API base URLs
 * at the server and resets the static current tab. tearDown runs down the recorded activities,
 * closes the server and restores the statics a start-up reply can change, so one test's settings
 * don't reach the next. server.settle() sits between the steps that send requests and the asserts
 * that depend on their replies.
 */
package com.quasanex.app.huov7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.game.sdk.SdkConstant;
import com.liang530.views.viewpager.SViewPager;
import com.quasanex.app.huov7.adapter.MainVpAdapter;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.StartupResultBean;
import com.quasanex.app.huov7.newusergift.ui.NewUserGiftActivity;
import com.quasanex.app.huov7.ui.HuodongWebActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.PermissionActivity;
import com.quasanex.app.huov7.ui.StartActivity;
import com.quasanex.app.huov7.ui.fragment.CustomerServiceWebFragment;
import com.quasanex.stubserver.GameServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private GameServer server;
    /**
     * Holds the controllers from launch and from messageBadgeCapsAt99, for tearDown. Activities
     * built directly with buildActivity(...).setup().get() are not in it.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new GameServer();
        // Both bases point at the same server, so requests built from either one reach the answers
        // the test set.
        AppApi.baseUrl = AppApi.apiBaseUrl = server.baseUrl();
        // currentTab is static and outlives a test, so it is reset to the first tab before each
        // one.
        MainActivity.currentTab = 0;
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            // Runs each controller through pause, stop and destroy in lifecycle order.
            controller.pause().stop().destroy();
        }
        server.close();
        // The start-up answer's settings are statics: back to what the other tests expect.
        SdkConstant.Pop_target_url_type = "0";
        SdkConstant.isHideDeal = false;
        SdkConstant.isShowSnatchTreasure = 0;
        // The update info is a sticky event, so it would otherwise reach subscribers registered in
        // a later test.
        EventBus.getDefault().removeStickyEvent(StartupResultBean.UpdateInfo.class);
    }

    /**
     * setup takes the activity through create, start, resume and visible. intent may be null for a
     * plain launch.
     */
    private <T extends android.app.Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private Intent nextStarted() {
        // Robolectric keeps started intents in a queue and each call takes one off. Two calls
        // therefore return two different starts, or null once the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private MainActivity main() {
        MainActivity activity = launch(MainActivity.class, null);
        server.settle();
        return activity;
    }

    /** The start page, its start-up request answered, then the main screen it opens. */
    private MainActivity startUp(Intent start) {
        // StartActivity sends the start-up request. Once its reply is settled, it must have
        // started MainActivity, and that intent is launched as the app would launch it.
        launch(StartActivity.class, start);
        server.settle();
        Intent mainIntent = nextStarted();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        MainActivity main = launch(MainActivity.class, mainIntent);
        server.settle();
        return main;
    }

    /** Closes the new-user dialog and taps the dialog that follows; the URL of the page it opens. */
    private String urlAfterNewUserDialog() {
        // The new-user dialog comes first. Closing it and idling the main looper lets the next
        // queued dialog show, and that must be a different dialog.
        Dialog newUser = ShadowDialog.getLatestDialog();
        newUser.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog next = ShadowDialog.getLatestDialog();
        assertTrue(next != newUser && next.isShowing());
        // The popup must have its image set before it is tapped.
        assertNotNull(next.findViewById(R.id.iv_huodong).getBackground());
        next.findViewById(R.id.iv_huodong).performClick();
        Intent page = nextStarted();
        assertEquals(HuodongWebActivity.class.getName(), page.getComponent().getClassName());
        return page.getStringExtra("url");
    }

    @Test
    public void heldPermissionsOpenMainOnFirstTab() {
        // With both permissions already held, the gate asks nothing, finishes and starts
        // StartActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionActivity gate = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertTrue(gate.isFinishing());
        Intent start = nextStarted();
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
        MainActivity main = startUp(start);
        // With no position extra the main screen stays on tab 0, the value setUp reset currentTab
        // to.
        assertEquals(0, ((SViewPager) main.findViewById(R.id.main_vp)).getCurrentItem());
    }

    @Test
    public void startupUpdateShowsTheUpdatePrompt() {
        // The start-up answer carries updateInfo with up_status "1". The update dialog that
        // follows must show the version from that reply.
        server.answer("system/startup", "{\"code\":200,\"data\":{\"updateInfo\":{\"up_status\":\"1\","
                + "\"url\":\"https://example.com/app.apk\",\"content\":\"修复\",\"version\":\"2.1.0\"}}}");
        startUp(null);
        Dialog update = ShadowDialog.getLatestDialog();
        TextView version = update.findViewById(R.id.tv_version);
        assertEquals("2.1.0", version.getText().toString());
        // The title is read as the first child of the version text's parent, so this assert
        // depends on that layout order.
        assertEquals("发现新版本", ((TextView) ((android.view.ViewGroup) version.getParent()).getChildAt(0)).getText().toString());
    }

    @Test
    public void startupPromotionFollowsTheQueuedDialogsAndOpensItsPage() {
        // Under the server's default start-up answer, the promotion popup follows the new-user
        // dialog and opens the promotion's URL.
        startUp(null);
        assertEquals("https://example.com/promotion", urlAfterNewUserDialog());
    }

    @Test
    public void failedStartupStillOpensMainWithoutPromotion() {
        // A body that is not JSON: the main screen must still open, and the popup after the
        // new-user dialog then opens a different URL from the one in the promotion test.
        server.answer("system/startup", "<html>busy</html>");
        startUp(null);
        assertEquals("https://example.com/event", urlAfterNewUserDialog());
    }

    @Test
    public void startupHideDealPutsCustomerServiceOnTab3() {
        // isHideDeal true changes the tab set, so the page at index 3 is the customer-service web
        // fragment. tearDown sets the static back to false.
        server.answer("system/startup", "{\"code\":200,\"data\":{\"isHideDeal\":true}}");
        MainActivity main = startUp(null);
        MainVpAdapter adapter = (MainVpAdapter) ((SViewPager) main.findViewById(R.id.main_vp)).getAdapter();
        assertTrue(adapter.getItem(3) instanceof CustomerServiceWebFragment);
    }

    @Test
    public void linkWithNonNumericFlagStillStarts() {
        // All of SdkConstant.mPerms are held, so the gate should pass straight on to StartActivity
        // even though the link's flag parameter is not a number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SdkConstant.mPerms);
        PermissionActivity gate = launch(PermissionActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("huov7://open?flag=abc")));
        assertTrue(gate.isFinishing());
        assertEquals(StartActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void partialGrantKeepsTheGateUpForTheDenial() {
        PermissionActivity gate = launch(PermissionActivity.class, null);
        // The rule box must be checked before agreeing. Only then does the gate go on to request
        // permissions.
        Dialog agreement = ShadowDialog.getLatestDialog();
        ((CheckBox) agreement.findViewById(R.id.cb_rule)).setChecked(true);
        agreement.findViewById(R.id.tv_agree).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The results report the first permission granted and the second denied. The gate must
        // stay open for the denial.
        gate.onRequestPermissionsResult(125, SdkConstant.mPerms, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(!gate.isFinishing());
    }

    @Test
    public void refusedAgreementFinishes() {
        PermissionActivity gate = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        // Agreeing with the box unchecked leaves the dialog up. Only denying finishes the gate.
        agreement.findViewById(R.id.tv_agree).performClick();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.tv_deny).performClick();
        assertTrue(gate.isFinishing());
    }

    @Test
    public void positionExtraOpensTabAndTabTapsSwitchPage() {
        // position 4 in the launch intent selects the fifth page.
        MainActivity main = launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 4));
        server.settle();
        SViewPager pager = main.findViewById(R.id.main_vp);
        assertEquals(4, pager.getCurrentItem());
        main.findViewById(R.id.rl_tab_main).performClick();
        assertEquals(0, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rl_tab_server).performClick();
        assertEquals(1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click guard open again for the next test
    }

    @Test
    public void messageBadgeCapsAt99() {
        // allCount 130 is over 99, so the badge must read "99+" rather than the number.
        server.answer("user/msg/count", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"allCount\":130,\"systemMessageCount\":120}}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        // Window focus is given before settling, because the count request answered here is made
        // once the window has focus.
        controller.windowFocusChanged(true);
        server.settle();
        assertEquals("99+", ((TextView) controller.get().findViewById(R.id.tv_msg_count)).getText().toString());
    }

    @Test
    public void newUserDialogTapOpensGiftScreenWhenLoggedIn() {
        // Under the default showControl answer, the new-user dialog is the latest one. Tapping its
        // image while logged in must open the gift screen.
        main();
        Dialog newUser = ShadowDialog.getLatestDialog();
        newUser.findViewById(R.id.iv_huodong).performClick();
        server.settle();
        assertEquals(NewUserGiftActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void failedShowControlQueuesNoNewUserDialog() {
        // showControl answers 401. The screen must stay open and every dialog shown must be
        // cancelable.
        server.answer("freshman/showControl", "{\"code\":401}");
        MainActivity main = main();
        assertTrue(!main.isFinishing());
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue(shadowOf(shown).isCancelable()); // the new-user dialog is the one that is not
        }
    }

    @Test
    public void closingReturningUserDialogShowsTheQueuedPopup() {
        // showControl asks for neither the task popup nor the access popup, and isReturnUser marks
        // a returning user with a popup, so the returning-user dialog is the latest one shown.
        server.answer("freshman/showControl", "{\"code\":200,\"data\":{\"isTaskPop\":false,\"isShowAccess\":false}}");
        server.answer("homepage/isReturnUser", "{\"code\":200,\"data\":{\"isReturnUser\":1,\"isShowPopup\":1}}");
        main();
        Dialog returning = ShadowDialog.getLatestDialog();
        returning.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog next = ShadowDialog.getLatestDialog();
        assertTrue(next != returning && next.isShowing());
        assertNotNull(next.findViewById(R.id.iv_huodong));
    }

    @Test
    public void twoBackPressesWithinTwoSecondsFinish() {
        // A single press leaves the screen open. A second press right after it must finish the
        // screen.
        MainActivity main = main();
        main.onBackPressed();
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
