package com.quasanex.app.huov7.model;

/** Tells the game welfare page whether the game has common gifts. */
public class CommonGiftEvent {
    private boolean hasGift;

    public CommonGiftEvent(boolean hasGift) {
        this.hasGift = hasGift;
    }

    public boolean getHasGift() {
        return hasGift;
    }
}
