package com.quasanex.app.huov7.shop.model;

/** Data of an operation reply whose content the callers do not read. */
public class ResultBean {
}
