package com.quasanex.app.huov7.model;

/** Reloads the recommend page; a special one reloads every section at once. */
public class MainPageUpdateEvent {
    private boolean special;

    public MainPageUpdateEvent() {
    }

    public MainPageUpdateEvent(boolean special) {
        this.special = special;
    }

    public boolean isSpecial() {
        return special;
    }
}
