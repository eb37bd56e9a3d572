/*
 * Lists MediaInfo items as rank rows, with a trailing footer row once there is at least one item.
 * getItemCount adds the footer slot, and getItemViewType gives the last slot type 2 and the others
 * type 1. onCreateViewHolder maps those types to a rank or footer holder, and onBindViewHolder
 * binds only rank holders.
 */
package com.a.videos.recycler.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.a.videos.bean.MediaInfo;
import com.a.videos.recycler.BaseVideosAdapter;
import com.a.videos.recycler.viewholder.VideosRankFragmentViewHolder;
import com.a.videos.recycler.viewholder.VideosRecyclerViewFootViewHolder;

public class VideosRankFragmentAdapter extends BaseVideosAdapter<MediaInfo , RecyclerView.ViewHolder> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (1 == viewType)
        {
            return new VideosRankFragmentViewHolder(parent);
        }
        else if (2 == viewType)
        {
            return new VideosRecyclerViewFootViewHolder(parent);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideosRankFragmentViewHolder)
        {
            // The size check keeps get(position) in range if a rank holder is asked to bind the
            // footer slot.
            if (position < getHolderSet().size())
            {
                ((VideosRankFragmentViewHolder) holder).bindMediaInfo((MediaInfo)getHolderSet().get(position));
            }
        }
    }

    /**
     * For 5 items the count is 6, so position 5 returns 2 and positions 0 to 4 return 1.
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

    @Override
    public int getItemCount() {
        // An empty set gives 0 rows, so no footer shows without data.
        if (getHolderSet().size() != 0)
        {
            return getHolderSet().size() + 1;
        }
        else
        {
            return getHolderSet().size();
        }
    }
}
