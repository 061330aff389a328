/*
 * Binds three views of a NewGameTrailerActivity, a title image, a swipe-refresh layout and a
 * recycler view, into its fields, and unbind clears them again.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qijin189.zyxsp.R;

public class NewGameTrailerActivity_ViewBinding implements Unbinder {
    private NewGameTrailerActivity target;

    @UiThread
    public NewGameTrailerActivity_ViewBinding(NewGameTrailerActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or is not of the given type, and the
        // quoted string names the field in that error.
        target.iv_titleLeft = Utils.findRequiredViewAsType(source, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
        target.srfl_game_trailer = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.srfl_game_trailer, "field 'srfl_game_trailer'", SwipeRefreshLayout.class);
        target.rcy_game_trailer = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.rcy_game_trailer, "field 'rcy_game_trailer'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewGameTrailerActivity target = this.target;
        // A binding can be released only once, because target is nulled just below and a second
        // call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_titleLeft = null;
        target.srfl_game_trailer = null;
        target.rcy_game_trailer = null;
    }
}
