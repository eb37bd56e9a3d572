/*
 * View-holder base that binds ButterKnife-annotated fields to the item view whenever initAllViews
 * runs.
 */
package com.yr.zjdq.recycler;

import android.support.annotation.CallSuper;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.coder.mario.android.lib.base.recycler.BaseRecyclerViewHolder;

public abstract class BaseViewHolderAZJ<T> extends BaseRecyclerViewHolder<T> {

    public BaseViewHolderAZJ(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @Override
    @CallSuper
    protected void initAllViews() {
        if (itemView != null) {
            ButterKnife.bind(this, itemView);
        }
    }

}
