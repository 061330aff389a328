package com.quasanex.app.huov7.newusergift.model;

/** Posted when the new-user gift page should reload its stages (after a claim, a return, a timer). */
public class GetGiftSuccessEvent {
    private int type;

    public GetGiftSuccessEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
