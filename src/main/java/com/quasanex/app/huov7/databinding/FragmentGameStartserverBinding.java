/*
 * Binds the fragment_game_startserver layout into a list and the swipe-refresh view that wraps it.
 * The three-argument inflate is the only factory that inflates; it leaves attaching to the
 * attachToParent flag and then calls bind. bind resolves both IDs through the other R class and
 * throws a NullPointerException with the camel-case name of the first one absent.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class FragmentGameStartserverBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private FragmentGameStartserverBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGameStartserverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params but is not attached to here; with attachToParent true the
        // root is added afterwards, which fails if parent is null.
        View root = inflater.inflate(R.layout.fragment_game_startserver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order matters for the message: recyclerView is checked before swrefresh, so a layout lacking
     * both reports recyclerView. Both views must exist before the LinearLayout cast of the root is
     * attempted.
     */
    @NonNull
    public static FragmentGameStartserverBinding bind(@NonNull View rootView) {
        String missingId;
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(com.qijin189.zyxsp.R.id.recyclerView);
        if (recyclerView != null) {
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(com.qijin189.zyxsp.R.id.swrefresh);
            if (swipeRefresh != null) {
                return new FragmentGameStartserverBinding((LinearLayout) rootView, recyclerView, swipeRefresh);
            }
            missingId = "swrefresh";
        } else {
            missingId = "recyclerView";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
