package com.quasanex.app.huov7.model;

/** A banner, activity or rebate-message entry: its image, text and link. */
public class AdImage {
    private String image;
    private String title;
    private String url;
    private String type;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
