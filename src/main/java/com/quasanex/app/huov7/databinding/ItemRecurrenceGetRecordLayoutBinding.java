/*
 * Holds a row layout's root and its three text views, found by id. inflate always inflates without
 * attaching, adds the root to the parent only when asked, and then calls bind. bind looks up the
 * views in a fixed order and throws on the first one that is missing, naming it. A full bind
 * returns an instance with every field set.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

/**
 * Binding for item_recurrence_get_record_layout, one row of the returning-user record list.
 */
public final class ItemRecurrenceGetRecordLayoutBinding implements ViewBinding {
    /**
     * The root is cast to LinearLayout in bind, so the layout's top view must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    private ItemRecurrenceGetRecordLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
            @NonNull TextView tvContent, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecurrenceGetRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // It inflates with attach set to false, so the root stays the returned view, and adds it
        // to the parent itself when asked.
        View root = inflater.inflate(R.layout.item_recurrence_get_record_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecurrenceGetRecordLayoutBinding bind(@NonNull View rootView) {
        // Holds the name of the first view that could not be found, for the exception message.
        String missingId;
        // The lookups run in the order title, content, time. If both content and time are missing,
        // only tvContent is reported.
        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
            if (tvContent != null) {
                TextView tvTime = (TextView) rootView.findViewById(R.id.tv_time);
                if (tvTime != null) {
                    // All three views were found, so the cast root and views go into a new
                    // binding.
                    return new ItemRecurrenceGetRecordLayoutBinding((LinearLayout) rootView, tvTitle, tvContent, tvTime);
                }
                missingId = "tvTime";
            } else {
                missingId = "tvContent";
            }
        } else {
            missingId = "tvTitle";
        }
        // This throw is reached only when one of the views is missing. The message ends with the
        // name of that view, for example tvTime.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
