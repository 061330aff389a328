/*
 * An outgoing request with setters only; the values are sent by their field names. Any field left
 * unset stays 0, so a first page has lastId 0.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/** Request of collect/list: type 1 goods, 2 games; paged by lastId. */
public class CollectListRequestBean extends BaseRequestBean {
    private long lastId;
    private int limit;
    private int type;

    public void setLastId(long lastId) {
        this.lastId = lastId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setType(int type) {
        this.type = type;
    }
}
