/*
 * Wraps the plain topic reply as a list, one entry per position.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** Reply of specialTopic/list. */
public class SpecialListResultBean {
    private List<SpecialListDataBean> data;

    public List<SpecialListDataBean> getData() {
        return data;
    }
}
