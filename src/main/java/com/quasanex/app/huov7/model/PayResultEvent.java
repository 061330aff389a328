package com.quasanex.app.huov7.model;

/** A payment finished; pages showing a buy state reload it. */
public class PayResultEvent {
}
