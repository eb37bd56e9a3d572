/*
 * Builds the groups of the user page from AZJLayoutGroup items and picks one of four holders for
 * each group. getItemViewType turns group type 0 into one of two head codes based on login state.
 * onCreateViewHolder maps each code to a holder, and onBindViewHolder recognises the holder by its
 * class and passes it data. Types 1 and 2 keep their own numbers as view types.
 */
package com.yr.zjdq.recycler.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.yr.zjdq.bean.layout.AZJLayoutGroup;
import com.yr.zjdq.manager.UserManager;
import com.yr.zjdq.recycler.BaseAdapterAZJ;
import com.yr.zjdq.recycler.holder.AZJMineGroupViewHolder00;
import com.yr.zjdq.recycler.holder.AZJMineGroupViewHolder01;
import com.yr.zjdq.recycler.holder.AZJMineGroupViewHolderHead00;
import com.yr.zjdq.recycler.holder.AZJMineGroupViewHolderHead01;

public class AZJMineGroupAdapter extends BaseAdapterAZJ<AZJLayoutGroup, RecyclerView.ViewHolder> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 88 is the logged-out head and 99 the logged-in head; getItemViewType produces these only
        // for group type 0.
        if (88 == viewType) {
            AZJMineGroupViewHolderHead00 viewHolder00 = new AZJMineGroupViewHolderHead00(parent);
            return viewHolder00;
        }
        if (99 == viewType) {
            AZJMineGroupViewHolderHead01 viewHolder01 = new AZJMineGroupViewHolderHead01(parent);
            return viewHolder01;
        }
        if (1 == viewType) {
            AZJMineGroupViewHolder00 viewHolder00 = new AZJMineGroupViewHolder00(parent);
            return viewHolder00;
        }
        if (2 == viewType) {
            AZJMineGroupViewHolder01 viewHolder01 = new AZJMineGroupViewHolder01(parent);
            return viewHolder01;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Both head holders and the type 1 holder receive the whole group at this position.
        if (viewHolder instanceof AZJMineGroupViewHolderHead00) {
            AZJMineGroupViewHolderHead00 viewHolder00 = (AZJMineGroupViewHolderHead00) viewHolder;
            viewHolder00.bindViewHolder(getHolderSet().get(position));
        }
        if (viewHolder instanceof AZJMineGroupViewHolderHead01) {
            AZJMineGroupViewHolderHead01 viewHolder01 = (AZJMineGroupViewHolderHead01) viewHolder;
            viewHolder01.bindViewHolder(getHolderSet().get(position));
        }
        if (viewHolder instanceof AZJMineGroupViewHolder00) {
            AZJMineGroupViewHolder00 viewHolder00 = (AZJMineGroupViewHolder00) viewHolder;
            viewHolder00.bindViewHolder(getHolderSet().get(position));
        }
        if (viewHolder instanceof AZJMineGroupViewHolder01) {
            AZJMineGroupViewHolder01 viewHolder01 = (AZJMineGroupViewHolder01) viewHolder;
            // This holder receives the group's sublayout list instead of the group itself.
            viewHolder01.bindViewHolder(getHolderSet().get(position).getSublayouts());
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type = getHolderSet().get(position).getType();
        // the head layout differs depending on the login state
        if (type == 0 && UserManager.getInstance().isLoggedIn()) {
            return 99;
        } else if (type == 0 && !UserManager.getInstance().isLoggedIn()) {
            return 88;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return getHolderSet().size();
    }
}
