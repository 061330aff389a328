package com.quasanex.hlrefresh;

/** Asked by a refresh helper for one page of a list; page 1 is a refresh. */
public interface AdvRefreshListener {
    void loadData(int page);
}
