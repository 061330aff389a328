/*
 * Wraps the reply's data list of MainGameGridBean; getData() returns null when the list is absent.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** Reply of homepage/classifyRecommend. */
public class ClassifyGameResultBean {
    private List<MainGameGridBean> data;

    public List<MainGameGridBean> getData() {
        return data;
    }
}
