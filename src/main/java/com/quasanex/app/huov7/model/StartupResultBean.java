package com.quasanex.app.huov7.model;

/** What the start-up check brings; the update info is left as a sticky event for the main screen. */
public class StartupResultBean {

    /** up_status "1" offers an update, "2" forces it. */
    public static class UpdateInfo {
        private String up_status;
        private String url;
        private String content;
        private String version;

        public String getUp_status() {
            return up_status;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public String getVersion() {
            return version;
        }
    }
}
