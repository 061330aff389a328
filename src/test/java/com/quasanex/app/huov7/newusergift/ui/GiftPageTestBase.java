/*
 * Shared setup for the new-user gift tests. Each test gets a fresh GameServer, and its base URL
 * replaces both AppApi URLs. Every page opened through open is kept in pages, so tearDown can
 * destroy it before the server closes. open builds and sets up an activity, lays it out, settles
 * the server and lays it out again. tap and next then drive clicks and read the activity that the
 * app started.
 */
package com.quasanex.app.huov7.newusergift.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.stubserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Server stand-in, page opening and screen reading for the new-user gift tests. */
public abstract class GiftPageTestBase {
    protected GameServer server;
    /**
     * A subclass that destroys a page itself removes it from this list, so tearDown does not
     * destroy it a second time.
     */
    protected final List<ActivityController<?>> pages = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new GameServer();
        AppApi.baseUrl = server.baseUrl();
        AppApi.apiBaseUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        // Pages leave the event bus and the countdowns only when destroyed.
        for (ActivityController<?> c : pages) {
            c.destroy();
        }
        server.close();
    }

    protected <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        pages.add(c);
        layout(c.get());
        // The second layout pass covers any views that changed while the server settled after
        // setup.
        server.settle();
        layout(c.get());
        return c;
    }

    protected static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        // A fixed 720 x 4000 px window is tall enough for the rows near the top of a list to be
        // laid out, so findViewByPosition can return them.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 4000);
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static Intent next() {
        // Removes and returns the oldest started intent not yet read, or null when none is
        // pending.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps as a user would, past the app's 500 ms double-tap guard. */
    protected void tap(View v) {
        try {
            // 550 ms is past the 500 ms guard, so back-to-back taps in one test are not swallowed.
            // This sleeps in real time, adding about half a second per tap.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        v.performClick();
        server.settle();
    }
}
