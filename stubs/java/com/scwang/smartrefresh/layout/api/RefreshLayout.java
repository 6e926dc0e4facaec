// Stands in for SmartRefreshLayout 1.x: com.scwang.smartrefresh.layout.api.RefreshLayout.
// Written from the app's callers (only what they use).
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as its listeners see it.
 */
public interface RefreshLayout {

    /** Ends the refresh in progress. */
    RefreshLayout finishRefresh();
}
