package com.quasanex.app.huov7.task.model;

/** The user's score changed. */
public class UpdateScoreEvent {
}
