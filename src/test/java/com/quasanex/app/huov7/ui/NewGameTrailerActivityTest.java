/*
 * Robolectric test of the trailer screen. It calls the pull-to-refresh listener directly and
 * checks the spinner stops, then checks that the left title icon finishes the screen.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class NewGameTrailerActivityTest {
    @Test
    public void pullEndsTheRefreshAndBackCloses() throws Exception {
        NewGameTrailerActivity activity = Robolectric.buildActivity(NewGameTrailerActivity.class).setup().get();
        // What a pull does: the spinner shows and the listener is told.
        SwipeRefreshLayout refresh = activity.srfl_game_trailer;
        refresh.setRefreshing(true);
        // SwipeRefreshLayout keeps its listener in the private field mListener with no getter, so
        // reflection reads it. If that field were renamed, getDeclaredField would throw
        // NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        assertFalse(refresh.isRefreshing());
        activity.iv_titleLeft.performClick();
        assertTrue(activity.isFinishing());
    }
}
