/*
 * Lists AZJLayoutSublayout menu entries with AZJMineChildViewHolder00 rows, each bound to the item
 * at its position. The click listener given to the constructor is passed to every holder as it is
 * created.
 */
package com.yr.zjdq.recycler.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.yr.zjdq.bean.layout.AZJLayoutSublayout;
import com.yr.zjdq.recycler.BaseAdapterAZJ;
import com.yr.zjdq.recycler.holder.AZJMineChildViewHolder00;

public class AZJMineGroupHeadAdapter extends BaseAdapterAZJ<AZJLayoutSublayout, AZJMineChildViewHolder00> {

    @NonNull
    @Override
    public AZJMineChildViewHolder00 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AZJMineChildViewHolder00 viewHolder00 = new AZJMineChildViewHolder00(parent, mItemClickListener);
        return viewHolder00;
    }

    /**
     * Set only by the constructor and handed to each new holder, so every row shares the same
     * listener.
     */
    private AZJMineChildViewHolder00.MenuItemClickListener mItemClickListener;
    public AZJMineGroupHeadAdapter(AZJMineChildViewHolder00.MenuItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull AZJMineChildViewHolder00 viewHolder, int position) {
        viewHolder.bindViewHolder(getHolderSet().get(position));
    }

    @Override
    public int getItemCount() {
        return getHolderSet().size();
    }
}
