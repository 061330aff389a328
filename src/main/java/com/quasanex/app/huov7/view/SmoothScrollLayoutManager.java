package com.quasanex.app.huov7.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The shortcut row's layout manager (it scrolls smoothly to a tile). */
public class SmoothScrollLayoutManager extends LinearLayoutManager {
    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }
}
