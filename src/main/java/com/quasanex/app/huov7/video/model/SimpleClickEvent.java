package com.quasanex.app.huov7.video.model;

/** A single tap on the playing video. */
public class SimpleClickEvent {
}
