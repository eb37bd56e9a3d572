/*
 * Banner adapter for VideoInfo items that reports a near-maximal item count so pages repeat, and
 * maps each position back to a real item by modulo.
 */
package com.yr.zjdq.widget.banner;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.yr.zjdq.db.bean.VideoInfo;

import java.util.List;

public class MainChildBannerAdapter extends AZJBannerLayoutAdapter<VideoInfo, MainChildBannerViewHolder> {
    private int mItemCount;

    @NonNull
    @Override
    public MainChildBannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainChildBannerViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull MainChildBannerViewHolder holder, int position) {
        // With 3 items, position 1073741825 binds item 2.
        int index = position % getHolderSet().size();
        holder.bindViewHolder(getHolderSet().get(index));

    }

    @Override
    public int getItemCount() {
        return mItemCount;
    }

    @Override
    public void setHolderSet(List<VideoInfo> holderSet) {
        super.setHolderSet(holderSet);
        if (holderSet!=null&&holderSet.size()>0) {
            // Rounding down to a multiple of the size repeats every item the same number of times:
            // for 3 items, 2147483647 % 3 is 1, giving 2147483646.
            mItemCount = Integer.MAX_VALUE - Integer.MAX_VALUE % holderSet.size();
        } else {
            mItemCount = 0;
        }
    }


    @Override
    public String getTitle(int index) {
        return getHolderSet().get(index).getTitle();
    }


}
