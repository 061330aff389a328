package com.quasanex.app.huov7.video.model;

/** Opens the comment panel of a game's video; tag names the page that asks. */
public class VideoCommentShowEvent {
    private final String gameId;
    private final int commentNum;
    private final String tag;

    public VideoCommentShowEvent(String gameId, int commentNum, String tag) {
        this.gameId = gameId;
        this.commentNum = commentNum;
        this.tag = tag;
    }

    public String getGameId() {
        return gameId;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getTag() {
        return tag;
    }
}
