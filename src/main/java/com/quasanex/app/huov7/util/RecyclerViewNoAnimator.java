package com.quasanex.app.huov7.util;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** An item animator that changes rows at once, so updated rows do not flash. */
public class RecyclerViewNoAnimator extends DefaultItemAnimator {
    public RecyclerViewNoAnimator() {
        setSupportsChangeAnimations(false);
        setAddDuration(0);
        setRemoveDuration(0);
        setMoveDuration(0);
        setChangeDuration(0);
    }
}
