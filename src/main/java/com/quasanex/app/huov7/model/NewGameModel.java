/*
 * Holds one game row as read-only text, numbers and lists: identity and icon, player count, labels
 * and types, size and score, two tags, and a video link, description and cover image.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** A game as the home lists send it. */
public class NewGameModel {
    private String id;
    private String gameId;
    private String icon;
    private String name;
    /**
     * playerCount is an int and reads 0 when it was never filled.
     */
    private int playerCount;
    private List<String> gameLabelList;
    private List<String> gameClassifyList;
    /**
     * size and score stay as text, so no number formatting is applied here.
     */
    private String size;
    private String score;
    private String vipLabel;
    private String fineTag;
    private String videoUrl;
    private String videoDesc;
    private String videoCoverImage;

    public String getId() {
        return id;
    }

    public String getGameId() {
        return gameId;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    public List<String> getGameLabelList() {
        return gameLabelList;
    }

    public List<String> getGameClassifyList() {
        return gameClassifyList;
    }

    public String getSize() {
        return size;
    }

    public String getScore() {
        return score;
    }

    public String getVipLabel() {
        return vipLabel;
    }

    public String getFineTag() {
        return fineTag;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public String getVideoCoverImage() {
        return videoCoverImage;
    }
}
