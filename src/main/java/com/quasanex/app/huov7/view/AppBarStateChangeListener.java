package com.quasanex.app.huov7.view;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns an AppBarLayout's offsets into states: expanded (offset 0) or collapsed (scrolled its whole
 * range); in between there is none. A state is reported once when it is entered; every offset is
 * reported.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED
    }

    /** null while the bar is between the two. */
    private State currentState;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        onVerticalOffsetChanged(verticalOffset);
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = null;
        }
        if (state != currentState) {
            currentState = state;
            if (state != null) {
                onStateChanged(appBarLayout, state);
            }
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public void onVerticalOffsetChanged(int verticalOffset) {
    }
}
