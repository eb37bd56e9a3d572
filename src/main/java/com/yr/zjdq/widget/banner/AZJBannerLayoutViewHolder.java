/*
 * Banner view holder base that passes the parent and layout id to BaseViewHolderAZJ unchanged.
 */
package com.yr.zjdq.widget.banner;

import android.view.ViewGroup;

import com.yr.zjdq.recycler.BaseViewHolderAZJ;

public abstract class AZJBannerLayoutViewHolder<T> extends BaseViewHolderAZJ<T> {

    public AZJBannerLayoutViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }
}
