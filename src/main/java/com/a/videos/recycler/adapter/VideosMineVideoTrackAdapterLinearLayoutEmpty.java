/*
 * Fills a list with exactly one placeholder row whose message depends on the emptyType given to
 * the constructor. RecyclerView creates a VideosMineVideoTrackViewHolderLinearLayoutEmpty and
 * binds it through bindEmptyViewHolder, which ignores both the position and the holder set.
 */
package com.a.videos.recycler.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.a.videos.recycler.BaseVideosAdapter;
import com.a.videos.recycler.viewholder.VideosMineVideoTrackViewHolderLinearLayoutEmpty;

public class VideosMineVideoTrackAdapterLinearLayoutEmpty extends BaseVideosAdapter {

    /**
     * Selects the message: 0 and 1 each pick their own fixed text, and any other value shows an
     * empty string.
     */
    private int emptyType;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindEmptyViewHolder((VideosMineVideoTrackViewHolderLinearLayoutEmpty) holder,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createEmptyViewHolder(parent,viewType);
    }

    public VideosMineVideoTrackAdapterLinearLayoutEmpty(int type)
    {
        emptyType   =   type;
    }

    @NonNull
    public VideosMineVideoTrackViewHolderLinearLayoutEmpty createEmptyViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideosMineVideoTrackViewHolderLinearLayoutEmpty(parent);
    }

    public void bindEmptyViewHolder(@NonNull VideosMineVideoTrackViewHolderLinearLayoutEmpty viewHolder , int position) {
        if (0 == emptyType)
        {
            viewHolder.bindEmpty("您还没有添加追剧");
        }
        else if (1 == emptyType)
        {
            viewHolder.bindEmpty("当前没有历史追剧");
        }
        else
        {
            viewHolder.bindEmpty("");
        }
    }

    @Override
    public int getItemCount() {
        // Always one row whatever the holder set holds, so the placeholder appears even when that
        // set has data.
        return 1;
    }
}
