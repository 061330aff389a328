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

/** The shortcut row's horizontal list. */
public class Home_MyRecyclerView extends RecyclerView {
    public Home_MyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public Home_MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
