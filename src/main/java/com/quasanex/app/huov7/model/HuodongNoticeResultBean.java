/*
 * Wraps one promotion popup in data alongside a reply code, with getters only.
 */
package com.quasanex.app.huov7.model;

/** Reply of activity/popupActivity. */
public class HuodongNoticeResultBean {
    private int code;
    private HuodongNoticeBean data;

    public int getCode() {
        return code;
    }

    public HuodongNoticeBean getData() {
        return data;
    }
}
