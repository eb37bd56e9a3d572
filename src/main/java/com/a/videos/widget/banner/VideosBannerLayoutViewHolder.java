/*
 * Base view holder for banner items. It passes the parent and an item layout resource to the
 * shared base holder.
 */
package com.a.videos.widget.banner;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import com.a.videos.recycler.BaseVideosViewHolder;

public abstract class VideosBannerLayoutViewHolder<T> extends BaseVideosViewHolder<T> {

    public VideosBannerLayoutViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        super(parent, layoutId);
    }

}
