/*
 * Implements ViewBinding by returning its private rootView LinearLayout from getRoot, the only
 * method this class declares.
 */
package com.quasanex.app.huov7.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityUsernameRegisterNewBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
