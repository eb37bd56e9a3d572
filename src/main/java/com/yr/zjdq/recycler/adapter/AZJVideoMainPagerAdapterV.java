/*
 * Shows main-page VideoInfo items in a RecyclerView with AZJVideoMainPagerViewHolderV rows, each
 * bound to the item at its index in the holder set.
 */
package com.yr.zjdq.recycler.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.yr.zjdq.db.bean.VideoInfo;
import com.yr.zjdq.recycler.BaseAdapterAZJ;
import com.yr.zjdq.recycler.holder.AZJVideoMainPagerViewHolderV;

public class AZJVideoMainPagerAdapterV extends BaseAdapterAZJ<VideoInfo, AZJVideoMainPagerViewHolderV> {

    @NonNull
    @Override
    public AZJVideoMainPagerViewHolderV onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AZJVideoMainPagerViewHolderV(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull AZJVideoMainPagerViewHolderV holder, int position) {
        holder.bindViewHolder(getHolderSet().get(position));
    }

    @Override
    public int getItemCount() {
        // No more than six rows are shown. With 9 items the count is 6, and with 5 items it is 5.
        return Math.min(6, getHolderSet().size());
    }
}
