/*
 * Wraps the banner images for the banner row, set only by the constructor.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** The banner row. */
public class TjAdTop {
    private List<AdImage> bannerList;

    public List<AdImage> getBannerList() {
        return bannerList;
    }

    public TjAdTop(List<AdImage> bannerList) {
        this.bannerList = bannerList;
    }
}
