/*
 * Shows SVideo items as VideosSearchViewHolderRecommend rows of one style. RecyclerView's create
 * and bind callbacks forward to createRecommendViewHolder and bindRecommendViewHolder, and
 * getItemCount is the holder set size, so position i binds element i.
 */
package com.a.videos.recycler.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.a.videos.bean.search.SVideo;
import com.a.videos.recycler.BaseVideosAdapter;
import com.a.videos.recycler.viewholder.VideosSearchViewHolderRecommend;

public class VideosSearchAdapterRecommend extends BaseVideosAdapter {
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindRecommendViewHolder((VideosSearchViewHolderRecommend) holder,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createRecommendViewHolder(parent,viewType);
    }

    @NonNull
    public VideosSearchViewHolderRecommend createRecommendViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideosSearchViewHolderRecommend(parent);
    }

    public void bindRecommendViewHolder(@NonNull VideosSearchViewHolderRecommend holder , int position) {
        // Every element must be an SVideo; the cast fails at bind time for anything else.
        holder.bindVideo((SVideo) getHolderSet().get(position));
    }

    @Override
    public int getItemCount() {
        return getHolderSet().size();
    }
}
