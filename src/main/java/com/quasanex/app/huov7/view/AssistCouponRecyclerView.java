/*
 * A RecyclerView subclass adding no behaviour; its two constructors cover creation in code and
 * inflation from XML.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** The horizontal coupon list of the new-game card. */
public class AssistCouponRecyclerView extends RecyclerView {
    public AssistCouponRecyclerView(@NonNull Context context) {
        super(context);
    }

    public AssistCouponRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
