package com.quasanex.app.huov7.model;

/** Marker row: a thin split line. */
public class SplitLine {
}
