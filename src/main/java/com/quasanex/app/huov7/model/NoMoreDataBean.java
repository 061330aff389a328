package com.quasanex.app.huov7.model;

/** Marker row: the "no more data" footer. */
public class NoMoreDataBean {
}
