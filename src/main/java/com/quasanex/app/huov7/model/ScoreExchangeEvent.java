package com.quasanex.app.huov7.model;

/** A score exchange succeeded. */
public class ScoreExchangeEvent {
}
