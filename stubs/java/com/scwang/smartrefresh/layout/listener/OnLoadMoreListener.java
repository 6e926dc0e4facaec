// Stands in for SmartRefreshLayout 1.x: com.scwang.smartrefresh.layout.listener.OnLoadMoreListener.
// Written from the app's callers.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    /** The list should fetch its next page; call finishLoadMore() when done. */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
