package com.quasanex.app.huov7.model;

/** Pauses (true) or resumes (false) the new-game page video. */
public class NewGameVideoEvent {
    private final boolean pause;

    public NewGameVideoEvent(boolean pause) {
        this.pause = pause;
    }

    public boolean isPause() {
        return pause;
    }
}
