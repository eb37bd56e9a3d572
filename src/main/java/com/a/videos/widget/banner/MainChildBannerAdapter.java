/*
 * Makes a list of videos look endless in the banner. It reports a very large item count and maps
 * each adapter position back onto the list by modulo. The matching VideoInfo is then bound to the
 * holder.
 */
package com.a.videos.widget.banner;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.a.videos.db.bean.VideoInfo;

import java.util.List;

public class MainChildBannerAdapter extends VideosBannerLayoutAdapter {
    private int itemCount;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindChildViewHolder((MainChildBannerViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createChildViewHolder(parent, viewType);
    }

    @NonNull
    public MainChildBannerViewHolder createChildViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainChildBannerViewHolder(parent);
    }

    public void bindChildViewHolder(@NonNull MainChildBannerViewHolder holder, int position) {
        VideoInfo videoInfo = (VideoInfo) this.getHolderSet().get(position % this.getHolderSet().size());
        holder.bindVideoInfo(videoInfo);
    }

    @Override
    public void setHolderSet(List holderSet) {
        super.setHolderSet(holderSet);
        if (null != holderSet && 0 < holderSet.size()) {
            // This is the largest multiple of the list size not above Integer.MAX_VALUE, so modulo
            // mapping shows each video equally often. For example, with 3 items, 2147483647 % 3 =
            // 1, which gives 2147483646.
            itemCount = Integer.MAX_VALUE - Integer.MAX_VALUE % holderSet.size();
        } else {
            itemCount = 0;
        }
    }

    @Override
    public String getTitleAt(int index) {
        return ((VideoInfo) this.getHolderSet().get(index)).getTitle();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}
