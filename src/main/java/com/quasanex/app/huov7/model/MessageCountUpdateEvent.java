/*
 * Carries a refresh flag plus the all-message and system-message counts, all final and set once in
 * the constructor; getSysMsgCount exposes the system count.
 */
package com.quasanex.app.huov7.model;

/** New message counts: all messages and system messages. */
public class MessageCountUpdateEvent {
    private final boolean refresh;
    private final int allCount;
    private final int sysMsgCount;

    public MessageCountUpdateEvent(boolean refresh, int allCount, int sysMsgCount) {
        this.refresh = refresh;
        this.allCount = allCount;
        this.sysMsgCount = sysMsgCount;
    }

    public int getSysMsgCount() {
        return sysMsgCount;
    }
}
