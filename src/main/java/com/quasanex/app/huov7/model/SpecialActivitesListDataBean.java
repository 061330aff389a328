package com.quasanex.app.huov7.model;

import java.util.List;

/** A titled list of activities at one position, from Homepage/mainTopic. */
public class SpecialActivitesListDataBean {
    private String title;
    private int blowPosition;
    private List<AdImage> list;

    public String getTitle() {
        return title;
    }

    public int getBlowPosition() {
        return blowPosition;
    }

    public List<AdImage> getList() {
        return list;
    }
}
