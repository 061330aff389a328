package com.quasanex.app.huov7.model;

import java.util.List;

/** A grid of games by type, from homepage/classifyRecommend. */
public class MainGameGridBean {
    private String title;
    private List<GameBean> list;

    public String getTitle() {
        return title;
    }

    public List<GameBean> getList() {
        return list;
    }
}
