package com.quasanex.app.huov7.video.model;

/** A video's like state changed. */
public class HistoryVideoEvent {
}
