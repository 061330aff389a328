package com.quasanex.app.huov7.model;

import java.util.List;

/** Data of collect/list for games: one page and the cursor of the next. */
public class GameCollectDataBean {
    private long lastId;
    private List<NewGameModel> list;

    public long getLastId() {
        return lastId;
    }

    public List<NewGameModel> getList() {
        return list;
    }
}
