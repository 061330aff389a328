/*
 * Holds the start-up reply in flat fields: an update block, the popup's image, target and login
 * flag, switches for deals, videos and anti-addiction, two int flags and a video link. Every field
 * is read-only, and pop_target_url_type starts as "0" rather than null.
 */
package com.quasanex.app.huov7.model;

/**
 * What the start-up check (system/startup) brings: the update info, left as a sticky event for the
 * main screen, the start-up promotion and the server switches.
 */
public class StartupResultBean {
    private UpdateInfo updateInfo;
    private String pop_image;
    private String pop_target_url;
    /** "0" when no promotion is configured. */
    private String pop_target_url_type = "0";
    private int pop_check_login;
    private boolean isHideDeal;
    private boolean isOnlyShowDeal;
    private boolean isOnlyShowVideo;
    private boolean isOpenAntiAddiction;
    /**
     * isShowSnatchTreasure and isShowWeal are ints, not booleans like the switches above, so their
     * values are codes rather than true or false.
     */
    private int isShowSnatchTreasure;
    private int isShowWeal;
    private String videoUrl;

    public UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public String getPop_image() {
        return pop_image;
    }

    public String getPop_target_url() {
        return pop_target_url;
    }

    public String getPop_target_url_type() {
        return pop_target_url_type;
    }

    public int getPop_check_login() {
        return pop_check_login;
    }

    public boolean isHideDeal() {
        return isHideDeal;
    }

    public boolean isOnlyShowDeal() {
        return isOnlyShowDeal;
    }

    public boolean isOnlyShowVideo() {
        return isOnlyShowVideo;
    }

    public boolean isOpenAntiAddiction() {
        return isOpenAntiAddiction;
    }

    public int getIsShowSnatchTreasure() {
        return isShowSnatchTreasure;
    }

    public int getIsShowWeal() {
        return isShowWeal;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /** up_status "1" offers an update, "2" forces it. */
    public static class UpdateInfo {
        /**
         * Every update field is text, up_status and version included, so any comparison on them is
         * a string comparison.
         */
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
