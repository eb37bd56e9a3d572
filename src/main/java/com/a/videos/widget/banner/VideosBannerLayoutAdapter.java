/*
 * Base adapter for banner layouts. Subclasses may override the per-item title, which defaults to
 * null.
 */
package com.a.videos.widget.banner;

import com.a.videos.recycler.BaseVideosAdapter;

public abstract class VideosBannerLayoutAdapter<T, VH extends VideosBannerLayoutViewHolder> extends BaseVideosAdapter<T, VH> {

    public String getTitleAt(int index) {
        return null;
    }

}
