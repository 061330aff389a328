package com.quasanex.app.huov7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.liang530.views.viewpager.SViewPager;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.newusergift.ui.NewUserGiftActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.PermissionActivity;
import com.quasanex.app.huov7.ui.StartActivity;
import com.quasanex.stubserver.GameServer;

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
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new GameServer();
        AppApi.baseUrl = AppApi.apiBaseUrl = server.baseUrl();
        MainActivity.currentTab = 0;
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        server.close();
    }

    private <T extends android.app.Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private MainActivity main() {
        MainActivity activity = launch(MainActivity.class, null);
        server.settle();
        return activity;
    }

    @Test
    public void heldPermissionsOpenMainOnFirstTab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionActivity gate = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertTrue(gate.isFinishing());
        Intent start = nextStarted();
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
        StartActivity startActivity = Robolectric.buildActivity(StartActivity.class, start).setup().get();
        Intent mainIntent = shadowOf(startActivity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        MainActivity main = launch(MainActivity.class, mainIntent);
        server.settle();
        assertEquals(0, ((SViewPager) main.findViewById(R.id.main_vp)).getCurrentItem());
    }

    @Test
    public void refusedAgreementFinishes() {
        PermissionActivity gate = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.tv_agree).performClick();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.tv_deny).performClick();
        assertTrue(gate.isFinishing());
    }

    @Test
    public void positionExtraOpensTabAndTabTapsSwitchPage() {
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
    }

    @Test
    public void messageBadgeCapsAt99() {
        server.answer("user/msg/count", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"allCount\":130,\"systemMessageCount\":120}}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        controller.windowFocusChanged(true);
        server.settle();
        assertEquals("99+", ((TextView) controller.get().findViewById(R.id.tv_msg_count)).getText().toString());
    }

    @Test
    public void newUserDialogTapOpensGiftScreenWhenLoggedIn() {
        main();
        Dialog newUser = ShadowDialog.getLatestDialog();
        newUser.findViewById(R.id.iv_huodong).performClick();
        server.settle();
        assertEquals(NewUserGiftActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void failedShowControlQueuesNoNewUserDialog() {
        server.answer("freshman/showControl", "{\"code\":401}");
        MainActivity main = main();
        assertTrue(!main.isFinishing());
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue(shadowOf(shown).isCancelable()); // the new-user dialog is the one that is not
        }
    }

    @Test
    public void twoBackPressesWithinTwoSecondsFinish() {
        MainActivity main = main();
        main.onBackPressed();
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
