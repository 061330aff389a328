/*
 * Holds the reply's code and data; the activities sit in data.list. Either getData() or getList()
 * can return null, so a caller needs both checks.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** Reply of game/gameActivityList: data.list holds the game's activities. */
public class GameActivityResultBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GameActivityBean> list;

        public List<GameActivityBean> getList() {
            return list;
        }
    }
}
