/*
 * Shows main-page VideoInfo items in a RecyclerView with AZJVideoMainPagerViewHolderH rows, each
 * bound to the item at its index in the holder set.
 */
package com.yr.zjdq.recycler.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.yr.zjdq.db.bean.VideoInfo;
import com.yr.zjdq.recycler.BaseAdapterAZJ;
import com.yr.zjdq.recycler.holder.AZJVideoMainPagerViewHolderH;

public class AZJVideoMainPagerAdapterH extends BaseAdapterAZJ<VideoInfo, AZJVideoMainPagerViewHolderH> {

    @NonNull
    @Override
    public AZJVideoMainPagerViewHolderH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AZJVideoMainPagerViewHolderH(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull AZJVideoMainPagerViewHolderH holder, int position) {
        holder.bindViewHolder(getHolderSet().get(position));
    }

    @Override
    public int getItemCount() {
        // No more than six rows are shown. With 7 items the count is 6, and with 2 items it is 2.
        return Math.min(6, getHolderSet().size());
    }
}
