/*
 * Home feed adapter whose rows are BoxInfo entries, with each entry's item type choosing the
 * holder. getItemViewType reads the type from the entry. onCreateViewHolder maps types 1–4 and 6–8
 * to the matching homepage holders, each given the shared Bundle, and maps 16 to a footer holder.
 * onBindViewHolder hands the entry only to holders that extend BaseVideosHomepageViewHolder.
 */
package com.a.videos.recycler.adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.a.videos.db.bean.BoxInfo;
import com.a.videos.recycler.BaseVideosAdapter;
import com.a.videos.recycler.viewholder.BaseVideosHomepageViewHolder;
import com.a.videos.recycler.viewholder.VideosHomepageViewHolder01;
import com.a.videos.recycler.viewholder.VideosHomepageViewHolder02;
import com.a.videos.recycler.viewholder.VideosHomepageViewHolder03;
import com.a.videos.recycler.viewholder.VideosHomepageViewHolder04;
import com.a.videos.recycler.viewholder.VideosHomepageViewHolder06;
import com.a.videos.recycler.viewholder.VideosHomepageViewHolder07;
import com.a.videos.recycler.viewholder.VideosHomepageViewHolder08;
import com.a.videos.recycler.viewholder.VideosRecyclerViewFootViewHolder;

/**
 * 首页Adapter
 */

public class VideosHomePagerAdapter extends BaseVideosAdapter<BoxInfo, RecyclerView.ViewHolder> {

    /**
     * Handed to every homepage holder at creation; the footer holder is built without it.
     */
    private Bundle bundle;

    public VideosHomePagerAdapter(Bundle bundle) {
        this.bundle = bundle;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int layoutType) {

        RecyclerView.ViewHolder viewHolder = null;
        // Any type outside 1–4, 6–8 and 16, such as 5, leaves viewHolder null, and null is
        // returned.
        if (1 == layoutType) {
            viewHolder = new VideosHomepageViewHolder01(viewGroup, bundle);
        } else if (2 == layoutType) {
            viewHolder = new VideosHomepageViewHolder02(viewGroup, bundle);
        } else if (3 == layoutType) {
            viewHolder = new VideosHomepageViewHolder03(viewGroup, bundle);
        } else if (4 == layoutType) {
            viewHolder = new VideosHomepageViewHolder04(viewGroup, bundle);
        } else if (6 == layoutType) {
            viewHolder = new VideosHomepageViewHolder06(viewGroup, bundle);
        } else if (7 == layoutType) {
            viewHolder = new VideosHomepageViewHolder07(viewGroup, bundle);
        } else if (8 == layoutType) {
            viewHolder = new VideosHomepageViewHolder08(viewGroup, bundle);
        } else if (16 == layoutType) {
            viewHolder = new VideosRecyclerViewFootViewHolder(viewGroup);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // Holders outside the BaseVideosHomepageViewHolder hierarchy get no data here.
        if (!(viewHolder instanceof BaseVideosHomepageViewHolder)) {
            return;
        }

        // A bind for a position the holder set no longer covers is ignored instead of throwing
        // IndexOutOfBoundsException.
        if (position >= getHolderSet().size()) {
            return;
        }

        BoxInfo boxInfo = (BoxInfo) getHolderSet().get(position);

        ((BaseVideosHomepageViewHolder) viewHolder).bindViewHolder(boxInfo);
    }

    @Override
    public int getItemViewType(int position) {

        // Positions past the set and null entries fall back to super.getItemViewType instead of
        // reading a BoxInfo.
        if (position >= getHolderSet().size()) {
            return super.getItemViewType(position);
        }

        BoxInfo boxInfo = (BoxInfo) getHolderSet().get(position);
        if (null == boxInfo) {
            return super.getItemViewType(position);
        }

        // The entry's item type is used directly as the view type, so it must be one of the values
        // onCreateViewHolder handles.
        return boxInfo.getItemType();
    }

    @Override
    public int getItemCount() {
        return getHolderSet().size();
    }
}
