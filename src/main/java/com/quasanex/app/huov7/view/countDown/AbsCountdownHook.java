package com.quasanex.app.huov7.view.countDown;

/**
 * One countdown run by {@link CountdownManager}: the seconds left, the view that shows them, and
 * what happens at zero.
 */
public abstract class AbsCountdownHook {
    long remainSeconds;

    public AbsCountdownHook(long remainSeconds) {
        this.remainSeconds = remainSeconds;
    }

    /** Called once when the count reaches zero. */
    public abstract void onFinish();

    /** The view each tick is drawn into. */
    public abstract TextViewTimer getTimerView();

    /** While false the manager drops the countdown without finishing it. */
    public abstract boolean isCountdownEnabled();
}
