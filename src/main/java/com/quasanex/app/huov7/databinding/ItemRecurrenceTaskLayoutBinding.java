/*
 * Gives typed access to the title, description and action TextViews of one task row. inflate()
 * builds the row detached, adds it to the parent only when asked, and then hands it to bind().
 * bind() looks up each required view by id in a fixed order and throws when any of them is absent,
 * so callers never get a binding with a null field.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

/**
 * Binding for item_recurrence_task_layout, one row of the returning-user task list.
 */
public final class ItemRecurrenceTaskLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvGet;

    private ItemRecurrenceTaskLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTitle,
            @NonNull TextView tvDes, @NonNull TextView tvGet) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvDes = tvDes;
        this.tvGet = tvGet;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecurrenceTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach false, so the call returns the row itself rather than
        // the parent, and bind() receives the row; the parent still supplies its layout params.
        // Attaching is done explicitly afterwards when attachToParent is true.
        View root = inflater.inflate(R.layout.item_recurrence_task_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecurrenceTaskLayoutBinding bind(@NonNull View rootView) {
        // The ids are checked as title, description, then get. The first absent one names the
        // error, e.g. a layout with tv_title but no tv_des throws "Missing required view with ID:
        // tvDes".
        String missingId;
        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            TextView tvDes = (TextView) rootView.findViewById(R.id.tv_des);
            if (tvDes != null) {
                TextView tvGet = (TextView) rootView.findViewById(R.id.tv_get);
                if (tvGet != null) {
                    // The cast requires the layout's root to be a RelativeLayout; any other root
                    // type throws ClassCastException here.
                    return new ItemRecurrenceTaskLayoutBinding((RelativeLayout) rootView, tvTitle, tvDes, tvGet);
                }
                missingId = "tvGet";
            } else {
                missingId = "tvDes";
            }
        } else {
            missingId = "tvTitle";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
