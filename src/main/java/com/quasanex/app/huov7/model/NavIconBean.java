package com.quasanex.app.huov7.model;

/** A bottom-bar icon: type 2 home, 4 server list, 6 video, 7 trading, 9 mine. */
public class NavIconBean {
    private int type;
    private String icon;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
