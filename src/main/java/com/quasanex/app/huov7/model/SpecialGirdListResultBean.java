/*
 * Wraps the grid topic reply as a list, one entry per position.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** Reply of specialTopic/listV2. */
public class SpecialGirdListResultBean {
    private List<SpecialGirdListDataBean> data;

    public List<SpecialGirdListDataBean> getData() {
        return data;
    }
}
