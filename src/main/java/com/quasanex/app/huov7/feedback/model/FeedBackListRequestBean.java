package com.quasanex.app.huov7.feedback.model;

import com.game.sdk.domain.BaseRequestBean;

/** Body of feedback/list: page and page size. */
public class FeedBackListRequestBean extends BaseRequestBean {
    private int page;
    private int offset;

    public FeedBackListRequestBean(int page, int offset) {
        this.page = page;
        this.offset = offset;
    }
}
