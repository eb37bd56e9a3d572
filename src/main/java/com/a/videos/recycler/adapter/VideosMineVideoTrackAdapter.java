/*
 * Shows PursueVideoBean items as rows of one style, with no header or footer. onCreateViewHolder
 * and onBindViewHolder delegate to createTrackViewHolder and bindTrackViewHolder, and getItemCount
 * is the holder set size, so position i binds element i.
 */
package com.a.videos.recycler.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.a.videos.db.bean.PursueVideoBean;
import com.a.videos.recycler.BaseVideosAdapter;
import com.a.videos.recycler.viewholder.VideosMineVideoTrackViewHolder;

public class VideosMineVideoTrackAdapter extends BaseVideosAdapter {
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindTrackViewHolder((VideosMineVideoTrackViewHolder) holder,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createTrackViewHolder(parent,viewType);
    }

    @NonNull
    public VideosMineVideoTrackViewHolder createTrackViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideosMineVideoTrackViewHolder(parent);
    }

    public void bindTrackViewHolder(@NonNull VideosMineVideoTrackViewHolder holder , int position) {
        // Every element must be a PursueVideoBean; the cast fails at bind time for anything else.
        holder.bindTrack((PursueVideoBean) getHolderSet().get(position));
    }

    @Override
    public int getItemCount() {
        return getHolderSet().size();
    }
}
