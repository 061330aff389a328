/*
 * Groups grid topics under one blowPosition. Each Topic has a title and a flat game list that is
 * not split into rows.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** Grid topics at one position, from specialTopic/listV2. */
public class SpecialGirdListDataBean {
    private int blowPosition;
    private List<Topic> list;

    public int getBlowPosition() {
        return blowPosition;
    }

    public List<Topic> getList() {
        return list;
    }

    /**
     * One topic with a flat list of cells.
     */
    public static class Topic {
        private String title;
        private List<SpecialChildGirdCellBean> gameList;

        public String getTitle() {
            return title;
        }

        public List<SpecialChildGirdCellBean> getGameList() {
            return gameList;
        }
    }
}
