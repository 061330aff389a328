package com.quasanex.app.huov7.model;

/** Pauses or plays the server list's videos when the tab changes; index is its sub-tab. */
public class ChoiceVideoPauseOrPlayEvent {
    private final boolean pause;
    private final int tab;
    private final int index;

    public ChoiceVideoPauseOrPlayEvent(boolean pause, int tab) {
        this(pause, tab, 0);
    }

    public ChoiceVideoPauseOrPlayEvent(boolean pause, int tab, int index) {
        this.pause = pause;
        this.tab = tab;
        this.index = index;
    }
}
