/*
 * Lists LayoutSublayout items as VideosMineChildViewHolder00 rows that all share the
 * ItemActionListener given to the constructor. RecyclerView's create and bind callbacks forward to
 * createChildViewHolder and bindChildViewHolder. The view type is ignored, so there is a single
 * row style, and the count equals the holder set size.
 */
package com.a.videos.recycler.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.a.videos.bean.layout.LayoutSublayout;
import com.a.videos.recycler.BaseVideosAdapter;
import com.a.videos.recycler.viewholder.VideosMineChildViewHolder00;

public class VideosMineGroupHeadAdapter extends BaseVideosAdapter {

    private VideosMineChildViewHolder00.ItemActionListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindChildViewHolder((VideosMineChildViewHolder00) holder,position );
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createChildViewHolder(parent,viewType);
    }

    public VideosMineGroupHeadAdapter(VideosMineChildViewHolder00.ItemActionListener listener)
    {
        this.listener   =   listener;
    }

    @NonNull
    public VideosMineChildViewHolder00 createChildViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same listener object goes to every created holder, so actions from any row reach one
        // handler; a null listener is passed on as is.
        return new VideosMineChildViewHolder00(parent , listener);
    }

    public void bindChildViewHolder(@NonNull VideosMineChildViewHolder00 holder,int position) {
        holder.bindSublayout((LayoutSublayout) getHolderSet().get(position));
    }

    @Override
    public int getItemCount() {
        return getHolderSet().size();
    }
}
