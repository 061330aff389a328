package com.quasanex.app.huov7.shop.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.quasanex.app.huov7.R;

/** Tab 3: account trading. */
public class MyTransactionFragment extends Fragment {
    /** Set when the list should reload on its next showing; the main screen clears it on a tap. */
    public static boolean needRefresh = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_transaction, container, false);
    }
}
