package com.quasanex.app.huov7.video.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.quasanex.app.huov7.R;

/** Tab 2: the video feed. */
public class GameVideoFragment extends Fragment {
    /** The feed row in view. */
    public static int currentPosition = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_video, container, false);
    }
}
