package com.quasanex.app.huov7.model;

/** Asks the user centre to reload. */
public class PersonalCenterUpdateEvent {
}
