package com.quasanex.app.huov7.model;

/** A game's rebate: isRebate 1 = none; rebateGivenType 1 = applied for by hand, else given automatically. */
public class RebateInfoBean {
    private int isRebate;
    private String rebateDescription;
    private int rebateGivenType;

    public int isRebate() {
        return isRebate;
    }

    public String getRebateDescription() {
        return rebateDescription;
    }

    public int getRebateGivenType() {
        return rebateGivenType;
    }
}
