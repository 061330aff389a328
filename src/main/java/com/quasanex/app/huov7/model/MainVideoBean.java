/*
 * Holds the video row's list of GameVideoBean entries; the setter lets the row be filled or
 * replaced after creation.
 */
package com.quasanex.app.huov7.model;

import java.util.List;
import com.quasanex.app.huov7.video.model.GameVideoBean;

/** The video row. */
public class MainVideoBean {
    private List<GameVideoBean> videos;

    public List<GameVideoBean> getVideos() {
        return videos;
    }

    public void setVideos(List<GameVideoBean> videos) {
        this.videos = videos;
    }
}
