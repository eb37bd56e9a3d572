/*
 * Lists PursueVideoBean entries with a single view type. Each row is an
 * AZJMineVideoTrackViewHolder bound to the item at its position, and the row count equals the
 * holder set size.
 */
package com.yr.zjdq.recycler.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.yr.zjdq.db.bean.PursueVideoBean;
import com.yr.zjdq.recycler.BaseAdapterAZJ;
import com.yr.zjdq.recycler.holder.AZJMineVideoTrackViewHolder;

public class AZJMineVideoTrackAdapter extends BaseAdapterAZJ<PursueVideoBean, AZJMineVideoTrackViewHolder> {

    @NonNull
    @Override
    public AZJMineVideoTrackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AZJMineVideoTrackViewHolder viewHolder = new AZJMineVideoTrackViewHolder(parent);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AZJMineVideoTrackViewHolder viewHolder, int position) {
        viewHolder.bindViewHolder(getHolderSet().get(position));
    }

    @Override
    public int getItemCount() {
        return getHolderSet().size();
    }

}
