package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** The common gifts of one game. */
public class CommonGiftFragment extends Fragment {
    public static CommonGiftFragment newInstance(String gameId) {
        CommonGiftFragment fragment = new CommonGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
