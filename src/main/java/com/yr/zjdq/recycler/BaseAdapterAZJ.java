/*
 * Adds no members; the adapters shown here all extend it instead of the base recycler adapter.
 */
package com.yr.zjdq.recycler;

import android.support.v7.widget.RecyclerView;

import com.coder.mario.android.lib.base.recycler.BaseRecyclerAdapter;

public abstract class BaseAdapterAZJ<T, VH extends RecyclerView.ViewHolder> extends BaseRecyclerAdapter<T, VH> {
}
