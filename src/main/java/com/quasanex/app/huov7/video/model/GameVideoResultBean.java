package com.quasanex.app.huov7.video.model;

import java.util.List;

/** Reply of homepage/videoRecommend read as the video feed's rows. */
public class GameVideoResultBean {
    private int code;
    private List<GameVideoBean> data;

    public int getCode() {
        return code;
    }

    public List<GameVideoBean> getData() {
        return data;
    }
}
