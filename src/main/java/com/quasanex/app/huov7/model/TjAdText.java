/*
 * Wraps the rebate message list for the text-ad row; the list is set only by the constructor.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** The text-ad row (rebate messages). */
public class TjAdText {
    private List<AdImage> adTextList;

    public List<AdImage> getAdTextList() {
        return adTextList;
    }

    public TjAdText(List<AdImage> adTextList) {
        this.adTextList = adTextList;
    }
}
