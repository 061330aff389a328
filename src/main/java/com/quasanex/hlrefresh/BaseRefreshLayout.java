package com.quasanex.hlrefresh;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Paging of a list: refresh() asks the listener for page 1, reaching the end of the list asks for
 * the next page while there is one, and resultLoadData puts a page's rows into the list.
 */
public abstract class BaseRefreshLayout {
    protected MultiTypeAdapter adapter;
    protected AdvRefreshListener listener;
    protected int page = 1;
    protected int maxPage = 1;
    protected boolean loading;

    public void setAdapter(MultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    public void setAdvRefreshListener(AdvRefreshListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        page = 1;
        loading = true;
        showRefreshing(true);
        listener.loadData(1);
    }

    /** Asks for the next page unless one is loading or the last page is in. */
    protected void loadMore() {
        if (loading || page >= maxPage) {
            return;
        }
        loading = true;
        page++;
        listener.loadData(page);
    }

    /**
     * Ends a load. A null list is a failed load: the page is asked again next time. Otherwise page
     * 1 replaces the rows and later pages add to them; maxPage is the last page there is (null:
     * this one).
     */
    public void resultLoadData(Items items, List<?> list, Integer maxPage) {
        loading = false;
        showRefreshing(false);
        if (list == null) {
            if (page > 1) {
                page--;
            }
            adapter.notifyDataSetChanged();
            return;
        }
        if (page == 1) {
            items.clear();
        }
        items.addAll(list);
        this.maxPage = maxPage == null ? page : maxPage;
        adapter.notifyDataSetChanged();
    }

    protected abstract void showRefreshing(boolean refreshing);
}
