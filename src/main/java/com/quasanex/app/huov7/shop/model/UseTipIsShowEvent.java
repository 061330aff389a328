package com.quasanex.app.huov7.shop.model;

/** Posted when the goods detail page is left. */
public class UseTipIsShowEvent {
    private boolean isShow;

    public UseTipIsShowEvent(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }
}
