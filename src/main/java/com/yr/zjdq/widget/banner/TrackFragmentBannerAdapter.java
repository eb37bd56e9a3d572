/*
 * Presents a list of MediaInfo as an endless banner. The item count is a large multiple of the
 * list size, and each position maps back to an entry by modulo before the track holder binds it.
 * Titles come from each entry's name.
 */
package com.yr.zjdq.widget.banner;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.yr.zjdq.bean.MediaInfo;

import java.util.List;

public class TrackFragmentBannerAdapter extends AZJBannerLayoutAdapter {
    private int itemCount;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindChildViewHolder((TrackFragmentBannerViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createChildViewHolder(parent, viewType);
    }

    @NonNull
    public TrackFragmentBannerViewHolder createChildViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TrackFragmentBannerViewHolder(parent);
    }

    public void bindChildViewHolder(@NonNull TrackFragmentBannerViewHolder holder, int position) {
        MediaInfo mediaInfo = (MediaInfo) this.getHolderSet().get(position % this.getHolderSet().size());
        holder.bindMediaInfo(mediaInfo);
    }

    @Override
    public void setHolderSet(List holderSet) {
        super.setHolderSet(holderSet);
        if (null != holderSet && 0 < holderSet.size()) {
            // For example, with 4 entries, 2147483647 % 4 = 3, so the count is 2147483644 and
            // every entry appears equally often. An empty or null list gives 0 items.
            itemCount = Integer.MAX_VALUE - Integer.MAX_VALUE % holderSet.size();
        } else {
            itemCount = 0;
        }
    }

    @Override
    public String getTitle(int index) {
        return ((MediaInfo) this.getHolderSet().get(index)).getName();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}
