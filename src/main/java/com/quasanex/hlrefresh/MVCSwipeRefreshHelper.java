/*
 * Binds the paging of BaseRefreshLayout to a SwipeRefreshLayout and its RecyclerView. The pull
 * gesture calls refresh, a downward scroll that reaches the bottom calls loadMore, and
 * showRefreshing drives the spinner. The RecyclerView must already be a direct child when the
 * constructor runs.
 */
package com.quasanex.hlrefresh;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Paging through a SwipeRefreshLayout and the RecyclerView inside it: pulling down refreshes,
 * scrolling to the last row loads the next page.
 */
public class MVCSwipeRefreshHelper extends BaseRefreshLayout {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;

    public MVCSwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
        // If there are several RecyclerView children, the last one is kept. With none,
        // recyclerView stays null and the addOnScrollListener call below throws.
        for (int i = 0; i < swipeRefreshLayout.getChildCount(); i++) {
            View child = swipeRefreshLayout.getChildAt(i);
            if (child instanceof RecyclerView) {
                recyclerView = (RecyclerView) child;
            }
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // dy > 0 keeps this to downward scrolls, so the dy = 0 calls a RecyclerView makes
                // after layout never page. loadMore itself ignores calls while loading or on the
                // last page.
                if (dy > 0 && !rv.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(MultiTypeAdapter adapter) {
        super.setAdapter(adapter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void showRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }
}
