package com.quasanex.app.huov7.model;

/** The three-gift pack was bought: its entry hides. */
public class ThreegiftsuccessEvent {
}
