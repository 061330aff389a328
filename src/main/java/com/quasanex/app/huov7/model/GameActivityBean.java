package com.quasanex.app.huov7.model;

/** One activity of a game (game/gameActivityList); the list is ordered by validType. */
public class GameActivityBean {
    private String title;
    private int validType;

    public String getTitle() {
        return title;
    }

    public int getValidType() {
        return validType;
    }
}
