/*
 * Shows the holder set as one style of list row, each a VideosMineChildViewHolder01 filled from an
 * HVideoBean. RecyclerView's create and bind callbacks forward to createChildViewHolder and
 * bindChildViewHolder, and getItemCount equals the holder set size, so position i always binds
 * element i.
 */
package com.a.videos.recycler.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.a.videos.db.bean.HVideoBean;
import com.a.videos.recycler.BaseVideosAdapter;
import com.a.videos.recycler.viewholder.VideosMineChildViewHolder01;

public class VideosMineGroupAdapter01 extends BaseVideosAdapter {
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindChildViewHolder((VideosMineChildViewHolder01) holder,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createChildViewHolder(parent,viewType);
    }

    @NonNull
    public VideosMineChildViewHolder01 createChildViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideosMineChildViewHolder01(parent);
    }

    public void bindChildViewHolder(@NonNull VideosMineChildViewHolder01 holder , int position) {
        // Every element of the holder set must be an HVideoBean; any other element fails this cast
        // when its row is bound.
        holder.bindVideo((HVideoBean) getHolderSet().get(position));
    }

    @Override
    public int getItemCount() {
        return getHolderSet().size();
    }
}
