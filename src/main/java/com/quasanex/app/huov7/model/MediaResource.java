package com.quasanex.app.huov7.model;

import java.io.Serializable;

/** A picture or video to show in the media viewer: its URL and type. */
public class MediaResource implements Serializable {
    private String url;
    private int type;

    public MediaResource(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }
}
