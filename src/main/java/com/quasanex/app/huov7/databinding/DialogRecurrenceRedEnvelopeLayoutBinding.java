/*
 * Implements ViewBinding by returning its private RelativeLayout field rootView from getRoot, the
 * only method declared in this class.
 */
package com.quasanex.app.huov7.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogRecurrenceRedEnvelopeLayoutBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
