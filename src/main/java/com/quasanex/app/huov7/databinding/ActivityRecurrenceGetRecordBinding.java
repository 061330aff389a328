/*
 * Binds the activity_recurrence_get_record layout into an object holding its left icon, its list
 * and its swipe-refresh container. inflate inflates the layout detached, optionally adds it to a
 * parent, and hands the root to bind. bind checks four IDs in order and throws a
 * NullPointerException naming the first one not found.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class ActivityRecurrenceGetRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private ActivityRecurrenceGetRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftIcon,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecurrenceGetRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecurrenceGetRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent shapes the layout params without attaching the view;
        // addView attaches it only on request, and then parent must not be null.
        View root = inflater.inflate(R.layout.activity_recurrence_get_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Three of the four IDs (iv_titleLeft, recyclerView, swrefresh) come from the other R class,
     * while tv_title comes from this package's R. The reported names do not always match the
     * resources: a missing iv_titleLeft is reported as ivTitleLeft, while swrefresh keeps its
     * resource spelling.
     */
    @NonNull
    public static ActivityRecurrenceGetRecordBinding bind(@NonNull View rootView) {
        String missingId;
        ImageView leftIcon = (ImageView) rootView.findViewById(com.qijin189.zyxsp.R.id.iv_titleLeft);
        if (leftIcon != null) {
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(com.qijin189.zyxsp.R.id.recyclerView);
            if (recyclerView != null) {
                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(com.qijin189.zyxsp.R.id.swrefresh);
                if (swipeRefresh != null) {
                    TextView titleText = (TextView) rootView.findViewById(R.id.tv_title);
                    if (titleText != null) {
                        // The cast to LinearLayout happens only after all four lookups succeed, so
                        // a wrongly typed root throws ClassCastException, not this method's
                        // NullPointerException.
                        return new ActivityRecurrenceGetRecordBinding((LinearLayout) rootView, leftIcon, recyclerView, swipeRefresh, titleText);
                    }
                    missingId = "tvTitle";
                } else {
                    missingId = "swrefresh";
                }
            } else {
                missingId = "recyclerView";
            }
        } else {
            missingId = "ivTitleLeft";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
