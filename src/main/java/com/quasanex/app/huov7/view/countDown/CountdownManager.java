/*
 * Keeps at most one countdown per key and drives each with a Tick runnable that a main-thread
 * Handler reposts once a second. start first stops any tick under the key, then stores and runs
 * the new one, so the first value is drawn at once. Each tick reschedules itself until its hook
 * reports zero or is disabled. A tick then takes itself out with remove(key, this), which leaves a
 * newer tick under the same key in place.
 */
package com.quasanex.app.huov7.view.countDown;

import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs countdowns by key on the main thread, one tick a second. Starting a key that is running
 * replaces the running countdown.
 */
public class CountdownManager {
    private static CountdownManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Tick> ticks = new HashMap<>();

    public static CountdownManager getInstance() {
        if (instance == null) {
            instance = new CountdownManager();
        }
        return instance;
    }

    public void start(String key, AbsCountdownHook hook) {
        remove(key);
        Tick tick = new Tick(key, hook);
        ticks.put(key, tick);
        tick.run();
    }

    /** Stops the countdown under key without calling its onFinish. */
    public void remove(String key) {
        Tick tick = ticks.remove(key);
        if (tick != null) {
            handler.removeCallbacks(tick);
        }
    }

    private class Tick implements Runnable {
        private final String key;
        private final AbsCountdownHook hook;

        Tick(String key, AbsCountdownHook hook) {
            this.key = key;
            this.hook = hook;
        }

        @Override
        public void run() {
            if (!hook.isCountdownEnabled()) {
                ticks.remove(key, this);
                return;
            }
            // The value is drawn before the zero check, so the last tick shows 0. Started at 2,
            // the ticks draw 2, then 1, then 0 and finish, two seconds after start.
            hook.getTimerView().setTime(Math.max(hook.remainSeconds, 0));
            if (hook.remainSeconds <= 0) {
                ticks.remove(key, this);
                hook.onFinish();
                return;
            }
            hook.remainSeconds--;
            handler.postDelayed(this, DateUtils.SECOND_IN_MILLIS);
        }
    }
}
