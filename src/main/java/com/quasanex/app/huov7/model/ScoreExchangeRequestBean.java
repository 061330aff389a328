package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/** Body of score/buy: the id of the item bought with score. */
public class ScoreExchangeRequestBean extends BaseRequestBean {
    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
