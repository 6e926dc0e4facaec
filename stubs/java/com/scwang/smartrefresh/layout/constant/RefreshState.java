// Stands in for SmartRefreshLayout 1.x: com.scwang.smartrefresh.layout.constant.RefreshState.
// Written from the app's callers (only what they use).
package com.scwang.smartrefresh.layout.constant;

/**
 * What the refresh layout is doing: nothing, refreshing, or loading more.
 */
public enum RefreshState {
    /**
     * The library's enum has more states, such as PullDownToRefresh.
     */
    None,
    Refreshing,
    Loading
}
