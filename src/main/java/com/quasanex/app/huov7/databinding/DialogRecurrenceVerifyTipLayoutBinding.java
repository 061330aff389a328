/*
 * Implements ViewBinding through getRoot, which returns the private rootView field typed as
 * LinearLayout; no other methods are declared here.
 */
package com.quasanex.app.huov7.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogRecurrenceVerifyTipLayoutBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
