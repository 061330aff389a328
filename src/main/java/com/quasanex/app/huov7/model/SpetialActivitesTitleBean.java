/*
 * Pairs a slot title with its activity images. Both are set only by the constructor, so a slot is
 * made in code and then read.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** A slot title with its activities. */
public class SpetialActivitesTitleBean {
    private String title;
    private List<AdImage> list;

    public String getTitle() {
        return title;
    }

    public List<AdImage> getList() {
        return list;
    }

    public SpetialActivitesTitleBean(String title, List<AdImage> list) {
        this.title = title;
        this.list = list;
    }
}
