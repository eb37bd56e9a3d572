/*
 * Footer row for a list: it only inflates its fixed layout through the superclass and binds no
 * data of its own.
 */
package com.a.videos.recycler.viewholder;

import android.view.ViewGroup;

import com.app.videos.R;
import com.a.videos.recycler.BaseVideosViewHolder;

public class VideosRecyclerViewFootViewHolder extends BaseVideosViewHolder {
    public VideosRecyclerViewFootViewHolder(ViewGroup parent) {
        super(parent, R.layout.videos_res_item_recycler_view_foot);
    }
}
