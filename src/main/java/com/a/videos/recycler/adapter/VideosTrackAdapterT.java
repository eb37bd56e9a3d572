/*
 * Shows the videos of one ColumnResult.BoxResult as VideosTrackViewHolderT rows, possibly capped
 * at the box's show number. The constructor stores the box and makes its video list the holder
 * set. Create and bind delegate to the T-typed methods, and getItemCount decides how many of those
 * videos appear.
 */
package com.a.videos.recycler.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.a.videos.bean.ColumnResult;
import com.a.videos.bean.MediaInfo;
import com.a.videos.recycler.BaseVideosAdapter;
import com.a.videos.recycler.viewholder.VideosTrackViewHolderT;

public class VideosTrackAdapterT extends BaseVideosAdapter {

    private ColumnResult.BoxResult boxResult;
    /**
     * boxResult is dereferenced here and on every getItemCount call, so it must not be null.
     */
    public VideosTrackAdapterT(ColumnResult.BoxResult boxResult) {
        this.boxResult  =   boxResult;
        setHolderSet(boxResult.getVideos());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolderT((VideosTrackViewHolderT) holder,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolderT(parent,viewType);
    }

    @NonNull
    public VideosTrackViewHolderT createViewHolderT(@NonNull ViewGroup parent, int viewType) {
        return new VideosTrackViewHolderT(parent);
    }

    public void bindViewHolderT(@NonNull VideosTrackViewHolderT holder , int position) {
        holder.bindVideo((MediaInfo) getHolderSet().get(position));
    }

    @Override
    public int getItemCount() {
        // The count is capped only when botton_right exists and its type is "swith_video". With
        // showNum 3 and 8 videos the count is 3; with showNum 9 it stays 8.
        if (boxResult.botton_right != null && "swith_video".equals(boxResult.botton_right.getType()))
        {
            return boxResult.getShowNum() < getHolderSet().size() ? boxResult.getShowNum() : getHolderSet().size();
        }
        return getHolderSet().size();
    }
}
