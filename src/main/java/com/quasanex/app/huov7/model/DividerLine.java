package com.quasanex.app.huov7.model;

/** Marker row: a divider below the text ads. */
public class DividerLine {
}
