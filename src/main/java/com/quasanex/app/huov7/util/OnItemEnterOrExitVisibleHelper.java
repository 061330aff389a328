/*
 * Tracks which adapter positions of a LinearLayoutManager list are on screen and, after each
 * scroll callback, first reports the positions that dropped out of the visible range, then those
 * that newly came into it. setRecyclerView attaches the scroll listener, and
 * setOnScrollStatusListener must also be called, because scrolls are ignored while no listener is
 * set. The last seen range is kept in first and last between callbacks.
 */
package com.quasanex.app.huov7.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Reports the rows of a linear list that come into view or leave it as the list scrolls. */
public class OnItemEnterOrExitVisibleHelper {
    private OnScrollStatusListener listener;
    /**
     * Both start at -1, so on the first scroll the exit loop does nothing and every visible row is
     * reported as entering.
     */
    private int first = -1;
    private int last = -1;

    public void setRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (!(rv.getLayoutManager() instanceof LinearLayoutManager) || listener == null) {
                    return;
                }
                LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
                int newFirst = manager.findFirstVisibleItemPosition();
                int newLast = manager.findLastVisibleItemPosition();
                // Example: visible 3..6 becomes 5..8, so rows 3 and 4 exit here and rows 7 and 8
                // enter below. The i >= 0 test ends the loop at once for an unset or NO_POSITION
                // (-1) range.
                for (int i = first; i <= last && i >= 0; i++) {
                    if (i < newFirst || i > newLast) {
                        listener.onSelectExitPosition(i);
                    }
                }
                for (int i = newFirst; i <= newLast && i >= 0; i++) {
                    if (i < first || i > last) {
                        listener.onSelectEnterPosition(i);
                    }
                }
                first = newFirst;
                last = newLast;
            }
        });
    }

    public void setOnScrollStatusListener(OnScrollStatusListener listener) {
        this.listener = listener;
    }

    public interface OnScrollStatusListener {
        void onSelectExitPosition(int position);

        void onSelectEnterPosition(int position);
    }
}
