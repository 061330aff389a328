package com.quasanex.app.huov7.model;

/** Ad media channels whose install metrics the app reports. */
public enum MediaChannelEnum {
    TOUTIAO,
    KUAISHOU
}
