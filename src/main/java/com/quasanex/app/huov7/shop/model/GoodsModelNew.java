package com.quasanex.app.huov7.shop.model;

/** A goods row of the related goods: image, title, game and price, as the trading lists' rows. */
public class GoodsModelNew extends GoodsBean {
}
