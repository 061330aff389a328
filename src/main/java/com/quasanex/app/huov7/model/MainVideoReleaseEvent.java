/*
 * Carries one release flag, set only through the constructor and read through isRelease.
 */
package com.quasanex.app.huov7.model;

/** Releases the recommend page's video. */
public class MainVideoReleaseEvent {
    private boolean release;

    public boolean isRelease() {
        return release;
    }

    public MainVideoReleaseEvent(boolean release) {
        this.release = release;
    }
}
