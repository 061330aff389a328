package com.quasanex.app.huov7.model;

/** Stops (true) or restarts (false) the home banner's auto loop. */
public class BannerStopLoopEvent {
    private final boolean stop;

    public BannerStopLoopEvent(boolean stop) {
        this.stop = stop;
    }

    public boolean isStop() {
        return stop;
    }
}
