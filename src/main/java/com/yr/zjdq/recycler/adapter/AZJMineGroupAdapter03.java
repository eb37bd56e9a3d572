/*
 * Lists AZJLayoutSublayout items with a single view type. Each row is an AZJMineChildViewHolder03
 * bound to the item at its position, and the row count equals the holder set size.
 */
package com.yr.zjdq.recycler.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.yr.zjdq.bean.layout.AZJLayoutSublayout;
import com.yr.zjdq.recycler.BaseAdapterAZJ;
import com.yr.zjdq.recycler.holder.AZJMineChildViewHolder03;

public class AZJMineGroupAdapter03 extends BaseAdapterAZJ<AZJLayoutSublayout, AZJMineChildViewHolder03> {

    @NonNull
    @Override
    public AZJMineChildViewHolder03 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AZJMineChildViewHolder03 viewHolder03 = new AZJMineChildViewHolder03(parent);
        return viewHolder03;
    }

    @Override
    public void onBindViewHolder(@NonNull AZJMineChildViewHolder03 viewHolder, int position) {
        viewHolder.bindViewHolder(getHolderSet().get(position));
    }

    @Override
    public int getItemCount() {
        return getHolderSet().size();
    }

}
