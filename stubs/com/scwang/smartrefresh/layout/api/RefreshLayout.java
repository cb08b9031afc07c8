package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for the refresh library's RefreshLayout: what listeners may do with the layout
 * that called them.
 */
public interface RefreshLayout {

    /** Ends a running refresh. */
    void finishRefresh();

    /** Ends a running load-more. */
    void finishLoadMore();

    /** Turns load-more at the end of the list on or off. */
    void setEnableLoadMore(boolean enabled);
}
