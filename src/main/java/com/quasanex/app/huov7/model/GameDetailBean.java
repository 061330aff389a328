package com.quasanex.app.huov7.model;

/** The data of game/detail: the game's name and its rebate. */
public class GameDetailBean {
    private String gameName;
    private RebateInfoBean rebateInfo;

    public String getGameName() {
        return gameName;
    }

    public RebateInfoBean getRebateInfo() {
        return rebateInfo;
    }
}
