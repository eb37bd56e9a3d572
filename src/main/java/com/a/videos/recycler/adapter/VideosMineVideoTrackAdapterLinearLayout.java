/*
 * Lists PursueVideoBean items followed by one footer row whenever the list is non-empty.
 * getItemCount adds one slot for the footer, and getItemViewType marks the last slot as type 2 and
 * the others as type 1. onCreateViewHolder builds the matching holder, and onBindViewHolder fills
 * only track rows, leaving the footer unbound.
 */
package com.a.videos.recycler.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.a.videos.db.bean.PursueVideoBean;
import com.a.videos.recycler.BaseVideosAdapter;
import com.a.videos.recycler.viewholder.VideosMineVideoTrackViewHolderLinearLayout;
import com.a.videos.recycler.viewholder.VideosRecyclerViewFootViewHolder;

public class VideosMineVideoTrackAdapterLinearLayout extends BaseVideosAdapter<PursueVideoBean , RecyclerView.ViewHolder> {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (1 == viewType)
        {
            return new VideosMineVideoTrackViewHolderLinearLayout(parent);
        }
        else if (2 == viewType)
        {
            return new VideosRecyclerViewFootViewHolder(parent);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideosMineVideoTrackViewHolderLinearLayout)
        {
            ((VideosMineVideoTrackViewHolderLinearLayout) holder).bindTrack((PursueVideoBean) getHolderSet().get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty holder set yields 0 rows, so a footer never shows alone; 3 items give a
        // count of 4.
        if (getHolderSet() != null && getHolderSet().size() > 0)
        {
            return getHolderSet().size() + 1;
        }
        else
        {
            return 0;
        }
    }

    /**
     * With 3 items the count is 4, so position 3 returns 2 and positions 0 to 2 return 1. This
     * keeps get(position) in range when track rows are bound.
     */
    @Override
    public int getItemViewType(int position) {
        // the last position is the footer
        if (getItemCount() - 1 == position)
        {
            return 2;
        }
        else
        {
            return 1;
        }
    }
}
