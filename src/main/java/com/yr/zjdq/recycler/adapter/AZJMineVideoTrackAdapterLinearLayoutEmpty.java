/*
 * Always shows exactly one row carrying a placeholder message, chosen by the type given to the
 * constructor and bound as a String to the holder.
 */
package com.yr.zjdq.recycler.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.yr.zjdq.recycler.BaseAdapterAZJ;
import com.yr.zjdq.recycler.holder.AZJMineVideoTrackViewHolderLinearLayoutEmpty;

public class AZJMineVideoTrackAdapterLinearLayoutEmpty extends BaseAdapterAZJ<String, AZJMineVideoTrackViewHolderLinearLayoutEmpty> {

    private int mType;

    public AZJMineVideoTrackAdapterLinearLayoutEmpty(int type) {
        mType = type;
    }

    @NonNull
    @Override
    public AZJMineVideoTrackViewHolderLinearLayoutEmpty onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AZJMineVideoTrackViewHolderLinearLayoutEmpty viewHolder = new AZJMineVideoTrackViewHolderLinearLayoutEmpty(parent);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AZJMineVideoTrackViewHolderLinearLayoutEmpty viewHolder, int position) {
        // Types 0 and 1 each bind their own fixed message; any other type binds an empty string.
        if (0 == mType) {
            viewHolder.bindViewHolder("您还没有添加追剧");
        } else if (1 == mType) {
            viewHolder.bindViewHolder("当前没有历史追剧");
        } else {
            viewHolder.bindViewHolder("");
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
