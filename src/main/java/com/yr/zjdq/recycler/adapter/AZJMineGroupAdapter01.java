/*
 * Lists HVideoBean items with a single view type. Each row is an AZJMineChildViewHolder01 bound to
 * the item at its position, and the row count equals the holder set size.
 */
package com.yr.zjdq.recycler.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.yr.zjdq.db.bean.HVideoBean;
import com.yr.zjdq.recycler.BaseAdapterAZJ;
import com.yr.zjdq.recycler.holder.AZJMineChildViewHolder01;

public class AZJMineGroupAdapter01 extends BaseAdapterAZJ<HVideoBean, AZJMineChildViewHolder01> {

    @NonNull
    @Override
    public AZJMineChildViewHolder01 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AZJMineChildViewHolder01 viewHolder01 = new AZJMineChildViewHolder01(parent);
        return viewHolder01;
    }

    @Override
    public void onBindViewHolder(@NonNull AZJMineChildViewHolder01 viewHolder, int position) {
        viewHolder.bindViewHolder(getHolderSet().get(position));
    }

    @Override
    public int getItemCount() {
        return getHolderSet().size();
    }

}
