package com.quasanex.app.huov7.model;

/** An interactive message was opened (and marked read). */
public class InteractiveMessageEvent {
}
