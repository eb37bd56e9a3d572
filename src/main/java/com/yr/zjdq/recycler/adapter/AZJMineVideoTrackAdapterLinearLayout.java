/*
 * Vertical list of PursueVideoBean entries that adds a footer row after the content. View type 1
 * is a content row bound to its item, and type 2 is the footer, which is created but never bound.
 */
package com.yr.zjdq.recycler.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.yr.zjdq.db.bean.PursueVideoBean;
import com.yr.zjdq.recycler.BaseAdapterAZJ;
import com.yr.zjdq.recycler.holder.AZJMineVideoTrackViewHolderLinearLayout;
import com.yr.zjdq.recycler.holder.AZJRecyclerViewFootViewHolder;

public class AZJMineVideoTrackAdapterLinearLayout extends BaseAdapterAZJ<PursueVideoBean, RecyclerView.ViewHolder> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (1 == viewType) {
            AZJMineVideoTrackViewHolderLinearLayout viewHolder = new AZJMineVideoTrackViewHolderLinearLayout(parent);
            return viewHolder;
        }
        if (2 == viewType) {
            AZJRecyclerViewFootViewHolder footViewHolder = new AZJRecyclerViewFootViewHolder(parent);
            return footViewHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof AZJMineVideoTrackViewHolderLinearLayout) {
            AZJMineVideoTrackViewHolderLinearLayout holder = (AZJMineVideoTrackViewHolderLinearLayout) viewHolder;
            holder.bindViewHolder(getHolderSet().get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty holder set gives no rows at all, not even the footer; otherwise there is
        // one extra row for the footer.
        if (null != getHolderSet() && getHolderSet().size() > 0) {
            return getHolderSet().size() + 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The last row is the footer; with 3 items the count is 4, positions 0 to 2 are type 1 and
        // position 3 is type 2.
        if ((getItemCount() - 1) == position) {
            return 2;
        } else {
            return 1;
        }
    }
}
