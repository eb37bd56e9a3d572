/*
 * Lists SjVideo items in a RecyclerView with one AZJVideoDepotViewHolderContainerItem per entry.
 * Each row is bound to the item at its index in the base class's holder set, and the row count
 * equals the set's size, so an empty set shows nothing.
 */
package com.yr.zjdq.recycler.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.yr.zjdq.bean.subject.SjVideo;
import com.yr.zjdq.recycler.BaseAdapterAZJ;
import com.yr.zjdq.recycler.holder.AZJVideoDepotViewHolderContainerItem;

public class AZJVideoDepotContainerAdapter extends BaseAdapterAZJ<SjVideo, AZJVideoDepotViewHolderContainerItem> {

    @NonNull
    @Override
    public AZJVideoDepotViewHolderContainerItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AZJVideoDepotViewHolderContainerItem(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull AZJVideoDepotViewHolderContainerItem holder, int position) {
        holder.bindViewHolder(getHolderSet().get(position));
    }

    @Override
    public int getItemCount() {
        return getHolderSet().size();
    }
}
