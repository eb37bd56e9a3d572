/*
 * Adapter for the Mine tab, built from LayoutGroup entries. getItemViewType takes each group's
 * type and replaces type 0 with one of two private header types, chosen by login state.
 * onCreateViewHolder maps the two header types and group types 1 and 2 to holders.
 * onBindViewHolder passes the group, or for the type-2 holder only its sublayouts, to whichever
 * holder class matches.
 */
package com.a.videos.recycler.adapter;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.a.videos.bean.layout.LayoutGroup;
import com.a.videos.manager.LoginManager;
import com.a.videos.recycler.BaseVideosAdapter;
import com.a.videos.recycler.viewholder.VideosMineGroupViewHolder00;
import com.a.videos.recycler.viewholder.VideosMineGroupViewHolder01;
import com.a.videos.recycler.viewholder.VideosMineGroupViewHolderHead00;
import com.a.videos.recycler.viewholder.VideosMineGroupViewHolderHead01;

/**
 * MINE TAB Adapter
 */

public class VideosMineGroupAdapter extends BaseVideosAdapter<LayoutGroup, RecyclerView.ViewHolder> {
    /**
     * Used only by the type-2 holder, which receives it at construction.
     */
    private Lifecycle lifecycle;

    public VideosMineGroupAdapter(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Any view type other than the two header types, 1 and 2, returns null.
        if (TYPE_VH_01 == viewType) {
            viewHolder = new VideosMineGroupViewHolderHead00(parent);
        } else if (TYPE_VH_02 == viewType) {
            viewHolder = new VideosMineGroupViewHolderHead01(parent);
        } else if (1 == viewType) {
            viewHolder = new VideosMineGroupViewHolder00(parent);
        } else if (2 == viewType) {
            viewHolder = new VideosMineGroupViewHolder01(parent, lifecycle);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and type-1 holders receive the whole group; the type-2 holder receives only the
        // group's sublayouts.
        if (holder instanceof VideosMineGroupViewHolderHead00) {
            ((VideosMineGroupViewHolderHead00) holder).bindGroup(getHolderSet().get(position));
        }
        if (holder instanceof VideosMineGroupViewHolderHead01) {
            ((VideosMineGroupViewHolderHead01) holder).bindGroup(getHolderSet().get(position));
        }
        if (holder instanceof VideosMineGroupViewHolder00) {
            ((VideosMineGroupViewHolder00) holder).bindGroup(getHolderSet().get(position));
        }
        if (holder instanceof VideosMineGroupViewHolder01) {
            ((VideosMineGroupViewHolder01) holder).setSublayouts(getHolderSet().get(position).getSublayouts());
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Login state is read on each call, so after a login change the other header style appears
        // only once the row's type is read again.
        int type = getHolderSet().get(position).getType();
        // 类型 0 为头部，按 LoginManager 的状态选择头部样式
        if (type == 0 && LoginManager.getInstance().isLoggedIn()) {
            // Type 0 becomes 99 when logged in and 88 when logged out; other types pass through
            // unchanged, so 2 stays 2.
            type = TYPE_VH_02;
        }
        if (type == 0 && !LoginManager.getInstance().isLoggedIn()) {
            type = TYPE_VH_01;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return getHolderSet().size();
    }

    /**
     * Private header view types that stand in for group type 0; a group whose own type is 88 or 99
     * would also get a header holder.
     */
    private static final int TYPE_VH_01 = 88;
    private static final int TYPE_VH_02 = 99;
}
