/*
 * Adapter for horizontal recommended videos in the video detail view. Each row gets a
 * VideosDetailRecommendViewHolderH bound to the holder-set entry at its position, cast to
 * VideoInfo, and at most six rows are shown.
 */
package com.a.videos.recycler.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.a.videos.bean.VideoInfo;
import com.a.videos.recycler.BaseVideosAdapter;
import com.a.videos.recycler.viewholder.VideosDetailRecommendViewHolderH;

/**
 * 视频详情 -> 推荐视频Adapter -> 横版
 */

public class VideosDetailRecommendAdapterH extends BaseVideosAdapter {
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // 绑定推荐视频ViewHolder - 横版
        bindRecommendViewHolderH((VideosDetailRecommendViewHolderH) viewHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int layoutType) {
        //  创建RecyclerView ViewHolder
        return createRecommendViewHolderH(viewGroup, layoutType);
    }

    // 创建推荐视频ViewHolder - 横版
    @NonNull
    public VideosDetailRecommendViewHolderH createRecommendViewHolderH(@NonNull ViewGroup viewGroup, int layoutType) {
        return new VideosDetailRecommendViewHolderH(viewGroup);
    }

    public void bindRecommendViewHolderH(@NonNull VideosDetailRecommendViewHolderH viewHolder, int position) {
        // Entries must be the bean-package VideoInfo or the cast throws; positions stay below the
        // capped count, so entries after the sixth are never read.
        viewHolder.bindVideo((VideoInfo) getHolderSet().get(position));
    }

    @Override
    public int getItemCount() {
        // Caps rows at six: 10 entries show 6, 4 show 4, and an empty set shows none.
        return getHolderSet().size() > 6 ? 6 : getHolderSet().size();
    }
}
