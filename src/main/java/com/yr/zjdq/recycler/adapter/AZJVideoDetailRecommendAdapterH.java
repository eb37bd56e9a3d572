/*
 * Shows VideoInfo recommendations in a RecyclerView with AZJVideoDetailRecommendViewHolderH rows,
 * each bound to the item at its index in the holder set.
 */
package com.yr.zjdq.recycler.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.yr.zjdq.bean.VideoInfo;
import com.yr.zjdq.recycler.BaseAdapterAZJ;
import com.yr.zjdq.recycler.holder.AZJVideoDetailRecommendViewHolderH;

public class AZJVideoDetailRecommendAdapterH extends BaseAdapterAZJ<VideoInfo, AZJVideoDetailRecommendViewHolderH> {

    @NonNull
    @Override
    public AZJVideoDetailRecommendViewHolderH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AZJVideoDetailRecommendViewHolderH(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull AZJVideoDetailRecommendViewHolderH holder, int position) {
        holder.bindViewHolder(getHolderSet().get(position));
    }

    @Override
    public int getItemCount() {
        // The count is capped at six. With 10 items only the first 6 are bound, and with 4 items
        // all 4 show.
        return Math.min(6, getHolderSet().size());
    }
}
