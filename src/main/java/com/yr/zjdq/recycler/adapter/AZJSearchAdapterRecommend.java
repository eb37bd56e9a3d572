/*
 * Shows SVideo recommendations in a RecyclerView, creating one AZJSearchViewHolderRecommend per
 * row and binding it to the item at the same index in the base class's holder set.
 */
package com.yr.zjdq.recycler.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.yr.zjdq.bean.search.SVideo;
import com.yr.zjdq.recycler.BaseAdapterAZJ;
import com.yr.zjdq.recycler.holder.AZJSearchViewHolderRecommend;

public class AZJSearchAdapterRecommend extends BaseAdapterAZJ<SVideo, AZJSearchViewHolderRecommend> {

    @NonNull
    @Override
    public AZJSearchViewHolderRecommend onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AZJSearchViewHolderRecommend(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull AZJSearchViewHolderRecommend holder, int position) {
        holder.bindViewHolder(getHolderSet().get(position));
    }

    @Override
    public int getItemCount() {
        // Every stored item gets a row, and an empty set gives no rows.
        return getHolderSet().size();
    }
}
