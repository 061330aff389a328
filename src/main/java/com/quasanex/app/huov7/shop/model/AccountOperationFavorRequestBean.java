/*
 * Request body for a favourite operation: callers fill id, operation and type through the setters,
 * and the fields inherited from BaseRequestBean travel with them.
 */
package com.quasanex.app.huov7.shop.model;

import com.game.sdk.domain.BaseRequestBean;

/** Request of deal/account/operation_collect: the favourite's id, the operation and its type. */
public class AccountOperationFavorRequestBean extends BaseRequestBean {
    private String id;
    private String operation;
    /**
     * A plain int, so a type that is never set reads 0.
     */
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
