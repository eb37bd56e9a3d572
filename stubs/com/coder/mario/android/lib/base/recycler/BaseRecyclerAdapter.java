// Stand-in for com.coder.mario.android.lib.base.recycler.BaseRecyclerAdapter (the maker's base library, not served
// by any registry): a RecyclerView adapter over a list of items, the "holder set".
package com.coder.mario.android.lib.base.recycler;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> mHolderSet = new ArrayList<>();

    public List<T> getHolderSet() {
        return mHolderSet;
    }

    /** Replaces the items; null leaves the list empty. */
    public void setHolderSet(List<T> holderSet) {
        mHolderSet.clear();
        addHolderSet(holderSet);
    }

    public void addHolderSet(List<T> holderSet) {
        if (holderSet != null) {
            mHolderSet.addAll(holderSet);
        }
        notifyDataSetChanged();
    }

    public void clearHolderSet() {
        mHolderSet.clear();
        notifyDataSetChanged();
    }
}
