package com.quasanex.app.huov7.model;

import java.util.List;

/** The banner list of homepage/bannerList. */
public class AdImageKeyBean {
    private List<AdImage> list;

    public List<AdImage> getList() {
        return list;
    }
}
