package com.quasanex.app.huov7.shop.model;

/** A goods favourite changed; shop lists reload. */
public class ShopListRefreshEvent {
}
