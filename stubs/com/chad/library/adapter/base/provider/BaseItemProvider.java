// Stand-in for BaseRecyclerViewAdapterHelper 2.x com.chad.library.adapter.base.provider.BaseItemProvider (com.github.CymChad:
// not served by any registry).
package com.chad.library.adapter.base.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * One row type of a multi-type list: its view type, its layout, and how a row is filled and clicked.
 * The adapter that hosts the provider sets mContext.
 */
public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    public Context mContext;

    public abstract int viewType();

    public abstract int layout();

    public abstract void convert(V helper, T data, int position);

    public void onClick(V helper, T data, int position) {
    }

    public boolean onLongClick(V helper, T data, int position) {
        return false;
    }
}
