/*
 * Wraps the home topic lists, one SpecialActivitesListDataBean per titled position.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** Reply of Homepage/mainTopic. */
public class SpecialActivitesListResultBean {
    private List<SpecialActivitesListDataBean> data;

    public List<SpecialActivitesListDataBean> getData() {
        return data;
    }
}
