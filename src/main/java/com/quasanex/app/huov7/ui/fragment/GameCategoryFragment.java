package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.quasanex.app.huov7.R;

/** Tab 1: the server list. */
public class GameCategoryFragment extends Fragment {
    /** The list's sub-tab; sub-tab 0 plays videos. */
    public static int selectedIndex = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_category, container, false);
    }
}
