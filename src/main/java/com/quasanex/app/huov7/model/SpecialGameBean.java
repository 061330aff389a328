package com.quasanex.app.huov7.model;

/** A special topic (plain), from specialTopic/list. */
public class SpecialGameBean {
    private String title;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
