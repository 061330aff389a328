package com.quasanex.app.huov7.view.douyinlove;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The layer over the video that takes its taps (single, double, long: see MyClickListener). */
public class Love extends RelativeLayout {
    public Love(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
