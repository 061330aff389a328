/*
 * Wraps the recommended videos as NewGameModel rows, whose video fields carry them.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** Reply of homepage/videoRecommend. */
public class MainVideoResultBean {
    private List<NewGameModel> data;

    public List<NewGameModel> getData() {
        return data;
    }
}
