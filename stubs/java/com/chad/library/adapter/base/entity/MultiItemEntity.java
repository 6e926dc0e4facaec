// Stands in for BaseRecyclerViewAdapterHelper (BRVAH) 2.x: com.chad.library.adapter.base.entity.MultiItemEntity.
// Written from the app's callers (only what they use).
package com.chad.library.adapter.base.entity;

/**
 * An item of a BaseMultiItemQuickAdapter: its type picks the layout registered with addItemType.
 */
public interface MultiItemEntity {

    int getItemType();
}
