package com.quasanex.app.huov7.model;

/** Shows or hides the first-recharge entry on the recommend page. */
public class ShowFirstRechargeEvent {
    private boolean show;

    public boolean isShow() {
        return show;
    }

    public ShowFirstRechargeEvent(boolean show) {
        this.show = show;
    }
}
