/*
 * Holds one shortcut tile with a setter for every field, so tiles can be made in code as well as
 * read from a reply. icon is the server image as text, icon_local is the local one as an int, and
 * url is the page to open.
 */
package com.quasanex.app.huov7.model;

/** One shortcut tile: a server icon or a local one, its title, id and page. */
public class KingKongBean {
    private String icon;
    private int icon_local;
    private String title;
    private String id;
    private String url;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIcon_local() {
        return icon_local;
    }

    public void setIcon_local(int icon_local) {
        this.icon_local = icon_local;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
