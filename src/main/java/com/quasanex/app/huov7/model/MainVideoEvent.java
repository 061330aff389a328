package com.quasanex.app.huov7.model;

/** Pauses (true) or resumes (false) the home page video. */
public class MainVideoEvent {
    private final boolean pause;

    public MainVideoEvent(boolean pause) {
        this.pause = pause;
    }

    public boolean isPause() {
        return pause;
    }
}
