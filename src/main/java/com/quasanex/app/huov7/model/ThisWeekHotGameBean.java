package com.quasanex.app.huov7.model;

import java.util.List;

/** A titled row of games in rows of three (the last row null-padded). */
public class ThisWeekHotGameBean {
    private String title;
    private List<List<GameBean>> weekHotGameBean;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<List<GameBean>> getWeekHotGameBean() {
        return weekHotGameBean;
    }

    public void setWeekHotGameBean(List<List<GameBean>> weekHotGameBean) {
        this.weekHotGameBean = weekHotGameBean;
    }
}
