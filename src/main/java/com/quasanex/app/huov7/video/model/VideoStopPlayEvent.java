package com.quasanex.app.huov7.video.model;

/** Stops (true) the feed's video, or plays (false) the one at position. */
public class VideoStopPlayEvent {
    private final boolean stop;
    private final int position;

    public VideoStopPlayEvent(boolean stop) {
        this(stop, -1);
    }

    public VideoStopPlayEvent(boolean stop, int position) {
        this.stop = stop;
        this.position = position;
    }

    public boolean isStop() {
        return stop;
    }

    public int getPosition() {
        return position;
    }
}
