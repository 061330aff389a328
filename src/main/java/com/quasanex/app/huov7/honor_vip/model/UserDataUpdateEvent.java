package com.quasanex.app.huov7.honor_vip.model;

/** The user's profile changed. */
public class UserDataUpdateEvent {
}
