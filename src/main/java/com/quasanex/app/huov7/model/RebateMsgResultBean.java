/*
 * Wraps the rebate messages: data holds a list of AdImage entries, one per message.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** Reply of homepage/rebateMessageList. */
public class RebateMsgResultBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<AdImage> list;

        public List<AdImage> getList() {
            return list;
        }
    }
}
