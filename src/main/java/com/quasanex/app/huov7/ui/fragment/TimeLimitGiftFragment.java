package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** The time-limited gifts of one game. */
public class TimeLimitGiftFragment extends Fragment {
    public static TimeLimitGiftFragment newInstance(String gameId) {
        TimeLimitGiftFragment fragment = new TimeLimitGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
