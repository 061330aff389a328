/*
 * Wraps the hot type list in data, which holds null until something fills it.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** Reply of classify/hot. */
public class HotClassifyResultBean {
    private List<HotClassify> data;

    public List<HotClassify> getData() {
        return data;
    }
}
