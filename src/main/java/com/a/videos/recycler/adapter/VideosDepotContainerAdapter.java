/*
 * Raw-typed adapter that shows one row per holder-set entry. Every view type gets a
 * VideosDepotViewHolderContainerItem, and each row is bound to the entry at its position, cast to
 * SjVideo.
 */
package com.a.videos.recycler.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.a.videos.bean.subject.SjVideo;
import com.a.videos.recycler.BaseVideosAdapter;
import com.a.videos.recycler.viewholder.VideosDepotViewHolderContainerItem;

/**
 * 视频仓库 -> 内容Adapter
 */

public class VideosDepotContainerAdapter extends BaseVideosAdapter {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // 绑定内容ViewHolder数据
        bindContainerViewHolder((VideosDepotViewHolderContainerItem) viewHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int layoutType) {
        //  创建RecyclerView ViewHolder
        return createContainerViewHolder(viewGroup, layoutType);
    }

    // 创建内容ViewHolder
    @NonNull
    public VideosDepotViewHolderContainerItem createContainerViewHolder(@NonNull ViewGroup viewGroup, int layoutType) {
        // layoutType is ignored, so every row uses the same holder class.
        return new VideosDepotViewHolderContainerItem(viewGroup);
    }


    public void bindContainerViewHolder(@NonNull VideosDepotViewHolderContainerItem viewHolder, int position) {
        // The holder set must hold only SjVideo entries; any other type throws ClassCastException
        // at this cast.
        viewHolder.bindVideo((SjVideo) getHolderSet().get(position));
    }

    @Override
    public int getItemCount() {
        return getHolderSet().size();
    }
}
