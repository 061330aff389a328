/*
 * Wraps what to share: a reply code and data with title, content and url as text, all read-only.
 */
package com.quasanex.app.huov7.model;

/** Reply of share/video: what to share. */
public class ShareResultBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The share payload; any of its three fields stays null if it was never filled.
     */
    public static class DataBean {
        private String title;
        private String content;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
