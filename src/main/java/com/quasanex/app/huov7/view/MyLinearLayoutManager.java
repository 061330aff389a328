/*
 * Adds nothing to LinearLayoutManager; the constructors pass through either the default vertical
 * layout or the given orientation and reverse flag.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The lists' layout manager. */
public class MyLinearLayoutManager extends LinearLayoutManager {
    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
