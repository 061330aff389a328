/*
 * Gson-mapped holder for one feed row: each field is filled from the JSON key of the same name.
 * Fields with @SerializedName also accept their alternate key, so one class reads records that use
 * either spelling. Getters and setters read and write fields directly with no checks. A key
 * missing from the record leaves the field at its default: null for strings and lists, 0 for ints.
 * The nested GameLabelBean holds the game's labels the same way.
 */
package com.quasanex.app.huov7.video.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A game with its video, a row of the video feed. Read from homepage/videoRecommend, whose records
 * name some fields otherwise (name, playerCount, size, videoDesc).
 */
public class GameVideoBean {
    private String id;
    private String gameId;
    private String icon;
    /**
     * If a record holds both gameName and name, Gson keeps the value of whichever key it reads
     * last.
     */
    @SerializedName(value = "gameName", alternate = {"name"})
    private String gameName;
    /**
     * A missing key leaves 0, which cannot be told apart from a real count of zero.
     */
    @SerializedName(value = "playerNum", alternate = {"playerCount"})
    private int playerNum;
    /**
     * Null, not an empty list, when the key is absent from the record.
     */
    private List<String> gameClassifyList;
    @SerializedName(value = "gameSize", alternate = {"size"})
    private String gameSize;
    private String score;
    private String videoUrl;
    @SerializedName(value = "desc", alternate = {"videoDesc"})
    private String desc;
    private String videoCoverImage;
    private String downUrl;
    private String onlineDesc;
    private int likeNum;
    private int commentNum;
    private int shareNum;
    /** 1 not liked, 2 liked. */
    private int isLike;
    /**
     * Null when the record has no gameLabel key, so callers must check before iterating.
     */
    private List<GameLabelBean> gameLabel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getPlayerNum() {
        return playerNum;
    }

    public void setPlayerNum(int playerNum) {
        this.playerNum = playerNum;
    }

    public List<String> getGameClassifyList() {
        return gameClassifyList;
    }

    public void setGameClassifyList(List<String> gameClassifyList) {
        this.gameClassifyList = gameClassifyList;
    }

    public String getGameSize() {
        return gameSize;
    }

    public void setGameSize(String gameSize) {
        this.gameSize = gameSize;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getVideoCoverImage() {
        return videoCoverImage;
    }

    public void setVideoCoverImage(String videoCoverImage) {
        this.videoCoverImage = videoCoverImage;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getOnlineDesc() {
        return onlineDesc;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public int getIsLike() {
        return isLike;
    }

    /**
     * Accepts any int; callers should store 1 or 2 to match the field's documented values.
     */
    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public List<GameLabelBean> getGameLabel() {
        return gameLabel;
    }

    /** A label of the game; only gtype 1 is shown. Colours are hex without "#". */
    public static class GameLabelBean {
        /**
         * A missing key reads as 0, which is not the shown type 1.
         */
        private int gtype;
        private String name;
        private String font_color;
        private String bg_color;

        public int getGtype() {
            return gtype;
        }

        public String getName() {
            return name;
        }

        public String getFont_color() {
            return font_color;
        }

        public String getBg_color() {
            return bg_color;
        }
    }
}
