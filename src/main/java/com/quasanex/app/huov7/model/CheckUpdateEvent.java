package com.quasanex.app.huov7.model;

/** Asks the main screen to check for an app update. */
public class CheckUpdateEvent {
}
