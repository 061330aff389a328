package com.quasanex.app.huov7.shop.adapter;

import com.quasanex.app.huov7.R;

import java.util.ArrayList;

/** The goods' screenshots, portrait: one image per cell. */
public class SellScreenshortVerticalAdapter extends SellScreenshortAdapter {

    public SellScreenshortVerticalAdapter(ArrayList<String> images) {
        super(images, R.layout.item_sell_screenshort_vertical, R.mipmap.default_icon_5);
    }
}
