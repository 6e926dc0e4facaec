// Stands in for SmartRefreshLayout 1.x: com.scwang.smartrefresh.layout.listener.OnRefreshListener.
// Written from the app's callers.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    /** The list should reload; call finishRefresh() when done. */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
