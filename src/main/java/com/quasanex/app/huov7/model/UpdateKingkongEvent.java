package com.quasanex.app.huov7.model;

/** Shows (true) or hides (false) the new-user tile of the shortcut row. */
public class UpdateKingkongEvent {
    private final boolean show;

    public UpdateKingkongEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
