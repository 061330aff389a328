package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/** Body posted to a web page: the id of the notice or tile that opens it. */
public class WebRequestBean extends BaseRequestBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
