package com.quasanex.app.huov7.model;

/** A game cell of a grid topic. */
public class SpecialChildGirdCellBean {
    private String gameid;
    private String icon;
    private String gamename;

    public String getGameid() {
        return gameid;
    }

    public String getIcon() {
        return icon;
    }

    public String getGamename() {
        return gamename;
    }
}
