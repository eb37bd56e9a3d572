// Stand-in for BaseRecyclerViewAdapterHelper 2.x com.chad.library.adapter.base.entity.MultiItemEntity (com.github.CymChad:
// not served by any registry).
package com.chad.library.adapter.base.entity;

/**
 * An item of a BaseMultiItemQuickAdapter: its type picks the row layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
