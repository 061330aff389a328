package com.quasanex.app.huov7.video.model;

/** Reloads the video feed from the given row. */
public class MainVideoUpdateEvent {
    private final int position;

    public MainVideoUpdateEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
