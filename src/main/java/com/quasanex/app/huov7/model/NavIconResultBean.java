/*
 * Wraps the bottom-bar icons: a reply code plus data, whose list holds one NavIconBean per icon.
 * Every level has getters only.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** Reply of bootScreenImage/navIcon. */
public class NavIconResultBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NavIconBean> list;

        public List<NavIconBean> getList() {
            return list;
        }
    }
}
