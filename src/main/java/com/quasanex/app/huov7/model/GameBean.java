/*
 * A mutable bean for one game cell, where every field has a getter and a setter. Size and score
 * are kept as strings and shown as given, with no parsing. The two string lists are kept apart and
 * are not derived from each other.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** A game cell of the home rows. */
public class GameBean {
    private String gameid;
    private String icon;
    private String gamename;
    private int playerCount;
    /**
     * This list and gameTypeList are separate fields, and setting one leaves the other untouched.
     */
    private List<String> type;
    private List<String> gameTypeList;
    /**
     * Kept as text, so no unit or number format is applied here.
     */
    private String size;
    /**
     * Kept as a string, so sorting or comparing by score needs parsing first.
     */
    private String score;
    private String vipLabel;
    /**
     * Set and read as given; no value is checked here.
     */
    private String finetag;

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    public void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }

    public List<String> getType() {
        return type;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    public List<String> getGameTypeList() {
        return gameTypeList;
    }

    public void setGameTypeList(List<String> gameTypeList) {
        this.gameTypeList = gameTypeList;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getVipLabel() {
        return vipLabel;
    }

    public void setVipLabel(String vipLabel) {
        this.vipLabel = vipLabel;
    }

    public String getFinetag() {
        return finetag;
    }

    public void setFinetag(String finetag) {
        this.finetag = finetag;
    }
}
