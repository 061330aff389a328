package com.quasanex.app.huov7.video.model;

import com.game.sdk.domain.BaseRequestBean;

/** Body of video/like and video/dislike: the video id. */
public class VideoLikeRequestBean extends BaseRequestBean {
    private String id;

    public VideoLikeRequestBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
