/*
 * Wraps the home banner reply: data splits into the banner entries and a separate activity image
 * list.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** Reply of homepage/bannerList. */
public class MainBannerResultBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * bannerList is an AdImageKeyBean rather than a plain list like activityList.
         */
        private AdImageKeyBean bannerList;
        private List<AdImage> activityList;

        public AdImageKeyBean getBannerList() {
            return bannerList;
        }

        public List<AdImage> getActivityList() {
            return activityList;
        }
    }
}
