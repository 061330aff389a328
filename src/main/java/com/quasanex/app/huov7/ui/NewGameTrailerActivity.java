/*
 * Lays out activity_new_game_trailer and binds its three view fields with ButterKnife. It gives
 * the list a MyLinearLayoutManager, lets the back icon finish the screen, and switches the swipe
 * spinner off as soon as it starts.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;

import butterknife.ButterKnife;

/**
 * New game trailers: a list under a back button. No request in the code fills it, so a pull only
 * ends the refresh.
 */
public class NewGameTrailerActivity extends ImmerseActivity {
    ImageView iv_titleLeft;
    SwipeRefreshLayout srfl_game_trailer;
    RecyclerView rcy_game_trailer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_game_trailer);
        // The three package-private fields are filled by this call and used right after it. It
        // must therefore come after setContentView and before any of them are touched.
        ButterKnife.bind(this);
        rcy_game_trailer.setLayoutManager(new MyLinearLayoutManager(this));
        iv_titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        srfl_game_trailer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no loading step behind it, the spinner is stopped at once so it never stays
                // on screen.
                srfl_game_trailer.setRefreshing(false);
            }
        });
    }
}
