/*
 * Holder base that passes parent and layoutId to BaseRecyclerViewHolder and binds ButterKnife
 * fields on the item view.
 */
package com.a.videos.recycler;

import android.support.annotation.CallSuper;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.coder.mario.android.lib.base.recycler.BaseRecyclerViewHolder;

public abstract class BaseVideosViewHolder<T> extends BaseRecyclerViewHolder<T> {

    public BaseVideosViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @Override
    @CallSuper
    protected void initAllViews() {
        if (null != itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

}
