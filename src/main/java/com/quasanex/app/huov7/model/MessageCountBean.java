/*
 * Holds two unread counts as ints: all messages and system messages. Both have setters, so the
 * counts can be changed after the reply is read.
 */
package com.quasanex.app.huov7.model;

/** Unread message counts of user/msg/count. */
public class MessageCountBean {
    private int allCount;
    private int systemMessageCount;

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getSystemMessageCount() {
        return systemMessageCount;
    }

    public void setSystemMessageCount(int systemMessageCount) {
        this.systemMessageCount = systemMessageCount;
    }
}
