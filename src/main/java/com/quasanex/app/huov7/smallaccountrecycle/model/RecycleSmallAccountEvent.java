package com.quasanex.app.huov7.smallaccountrecycle.model;

/** A small account was recycled. */
public class RecycleSmallAccountEvent {
}
