package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * A promotion popup: its image and target; target_url_type "1" is a web address, "2" an API path,
 * "3" a screen's class name; login_require 2 asks for login first.
 */
public class HuodongNoticeBean {
    private int id;
    private String image;
    private String target_url;
    private String target_url_type;
    private int login_require;
    /** The notices of activity/placeholderActivity (recommend page). */
    private List<HuodongNoticeBean> list;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTarget_url() {
        return target_url;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }

    public String getTarget_url_type() {
        return target_url_type;
    }

    public void setTarget_url_type(String target_url_type) {
        this.target_url_type = target_url_type;
    }

    public int getLogin_require() {
        return login_require;
    }

    public List<HuodongNoticeBean> getList() {
        return list;
    }
}
