/*
 * Holds a grid topic's title and its cells already cut into rows. Both have setters, so code can
 * build the rows after the reply arrives.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** A titled grid topic in rows of three (the last row null-padded). */
public class SpecialGirdGameBean {
    private String title;
    /**
     * Each inner list is one row of cells.
     */
    private List<List<SpecialChildGirdCellBean>> specialGirdGameBean;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<List<SpecialChildGirdCellBean>> getSpecialGirdGameBean() {
        return specialGirdGameBean;
    }

    public void setSpecialGirdGameBean(List<List<SpecialChildGirdCellBean>> specialGirdGameBean) {
        this.specialGirdGameBean = specialGirdGameBean;
    }
}
