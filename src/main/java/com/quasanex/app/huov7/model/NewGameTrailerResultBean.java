/*
 * Wraps a list of NewGameModel games; the same shape serves both recommend lists.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** Reply of homepage/hotRecommendList and homepage/editorRecList. */
public class NewGameTrailerResultBean {
    private List<NewGameModel> data;

    public List<NewGameModel> getData() {
        return data;
    }
}
