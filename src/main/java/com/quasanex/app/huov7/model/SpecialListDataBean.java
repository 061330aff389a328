/*
 * Groups plain special topics under one int blowPosition, read-only, with a list of
 * SpecialGameBean.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** Special topics at one position. */
public class SpecialListDataBean {
    private int blowPosition;
    private List<SpecialGameBean> list;

    public int getBlowPosition() {
        return blowPosition;
    }

    public List<SpecialGameBean> getList() {
        return list;
    }
}
