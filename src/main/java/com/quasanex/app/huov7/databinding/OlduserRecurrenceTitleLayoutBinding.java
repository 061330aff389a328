/*
 * Wraps an already inflated title view and its back and rule buttons. It has no inflate method:
 * only bind() exists, so it works on a view placed by another layout. bind() checks the back
 * button first and then the rule button, and throws naming the first one missing.
 */
package com.quasanex.app.huov7.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

/**
 * Binding for the title include of the returning-user screen (olduser_recurrence_title_layout).
 */
public final class OlduserRecurrenceTitleLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so any view class with this id satisfies bind().
     */
    @NonNull
    public final View backButton;

    @NonNull
    public final View ruleButton;

    private OlduserRecurrenceTitleLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View backButton,
            @NonNull View ruleButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.ruleButton = ruleButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OlduserRecurrenceTitleLayoutBinding bind(@NonNull View rootView) {
        // The message names whichever id fails first, e.g. "backButton" when both are missing.
        String missingId;
        View backButton = rootView.findViewById(R.id.back_button);
        if (backButton != null) {
            View ruleButton = rootView.findViewById(R.id.rule_button);
            if (ruleButton != null) {
                return new OlduserRecurrenceTitleLayoutBinding((RelativeLayout) rootView, backButton, ruleButton);
            }
            missingId = "ruleButton";
        } else {
            missingId = "backButton";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
