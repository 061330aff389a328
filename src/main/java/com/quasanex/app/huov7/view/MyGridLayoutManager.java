package com.quasanex.app.huov7.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** A grid layout manager with the given number of columns. */
public class MyGridLayoutManager extends GridLayoutManager {
    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
