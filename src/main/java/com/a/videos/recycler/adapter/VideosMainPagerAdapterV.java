/*
 * Vertical video-list adapter. Each row gets a VideosMainPagerViewHolderV bound to the holder-set
 * entry at its position, cast to the db-package VideoInfo, and at most six rows are shown.
 */
package com.a.videos.recycler.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.a.videos.db.bean.VideoInfo;
import com.a.videos.recycler.BaseVideosAdapter;
import com.a.videos.recycler.viewholder.VideosMainPagerViewHolderV;

/**
 * 视频列表Adapter -> 竖版
 */

public class VideosMainPagerAdapterV extends BaseVideosAdapter {
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // 绑定视频列表ViewHolder - 竖版
        bindMainPagerViewHolderV((VideosMainPagerViewHolderV) viewHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int layoutType) {
        //  创建RecyclerView ViewHolder
        return createMainPagerViewHolderV(viewGroup, layoutType);
    }

    // 创建视频列表ViewHolder - 竖版
    @NonNull
    public VideosMainPagerViewHolderV createMainPagerViewHolderV(@NonNull ViewGroup viewGroup, int layoutType) {
        return new VideosMainPagerViewHolderV(viewGroup);
    }

    public void bindMainPagerViewHolderV(@NonNull VideosMainPagerViewHolderV viewHolder, int position) {
        // Entries must be the db-package VideoInfo, not the bean-package one used by the detail
        // adapters, or the cast throws.
        viewHolder.bindVideo((VideoInfo) getHolderSet().get(position));
    }

    @Override
    public int getItemCount() {
        // Caps rows at six: 9 entries show 6, 3 show 3, and none show 0, so entries past the sixth
        // are never bound.
        return getHolderSet().size() > 6 ? 6 : getHolderSet().size();
    }
}
