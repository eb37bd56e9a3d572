// Stand-in for com.coder.mario.android.lib.base.recycler.BaseRecyclerViewHolder (the maker's base library, not
// served by any registry): inflates its layout into the parent, runs initAllViews() and initAllDatum() once, and
// keeps the item of the last bindViewHolder(T) as getHolder().
package com.coder.mario.android.lib.base.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    private T mHolder;

    public BaseRecyclerViewHolder(ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        initAllViews();
        initAllDatum();
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public T getHolder() {
        return mHolder;
    }

    public void bindViewHolder(T holder) {
        mHolder = holder;
    }

    protected void initAllViews() {
    }

    protected void initAllDatum() {
    }
}
