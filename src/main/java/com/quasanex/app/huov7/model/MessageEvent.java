package com.quasanex.app.huov7.model;

/** The count of new messages in the user's profile. */
public class MessageEvent {
    private final int newmsg;

    public MessageEvent(int newmsg) {
        this.newmsg = newmsg;
    }
}
