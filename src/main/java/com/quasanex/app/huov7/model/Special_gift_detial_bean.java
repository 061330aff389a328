/*
 * Wraps one show flag in data; like any boolean, the flag is false when never filled.
 */
package com.quasanex.app.huov7.model;

/** Reply of homepage/welfare/showSanyuanGift. */
public class Special_gift_detial_bean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private boolean show;

        public boolean isShow() {
            return show;
        }
    }
}
