/*
 * Wraps the server's shortcut tiles. Unlike the other replies it has a constructor, so a tile list
 * can also be wrapped in code.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** Reply of homepage/customList: the server's shortcut tiles. */
public class MainKingKongResultBean {
    private List<KingKong> data;

    public List<KingKong> getData() {
        return data;
    }

    public MainKingKongResultBean(List<KingKong> data) {
        this.data = data;
    }

    /**
     * A server tile, read-only: icon, title, id and url as text, with no local icon.
     */
    public static class KingKong {
        private String icon;
        private String title;
        private String id;
        private String url;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }
}
