/*
 * Single-row adapter that shows one VideosStateView, with the view's state and click listener kept
 * here rather than in the holder set. setState2 stores a state and refreshes the row, and each
 * bind pushes the current listener and state into the view, so a listener set later takes effect
 * only on the next bind.
 */
package com.a.videos.recycler.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.a.videos.recycler.BaseVideosAdapter;
import com.a.videos.recycler.viewholder.VideosDepotViewHolderState;
import com.a.videos.widget.VideosStateView;

/**
 * 视频仓库 -> 状态视图Adapter
 */

public class VideosDepotStateAdapter extends BaseVideosAdapter {

    // VideosStateView  setState(int state)
    private int state;

    private VideosStateView.OnStateClickListener clickListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // 绑定状态ViewHolder
        bindStateViewHolder((VideosDepotViewHolderState) viewHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int layoutType) {
        //  创建RecyclerView ViewHolder
        return createStateViewHolder(viewGroup, layoutType);
    }

    // 创建状态ViewHolder
    @NonNull
    public VideosDepotViewHolderState createStateViewHolder(@NonNull ViewGroup viewGroup, int layoutType) {
        return new VideosDepotViewHolderState(viewGroup);
    }

    public void bindStateViewHolder(@NonNull VideosDepotViewHolderState viewHolder, int position) {
        // 绑定当前状态视图事件
        viewHolder.getStateView().setClickListener(clickListener);
        // position is unused; the row always shows the state field, which is 0 until setState2 is
        // called.
        viewHolder.getStateView().setState(state);
    }

    public void setStateClickListener(VideosStateView.OnStateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setState2(int state) {
        this.state = state;
        // A full refresh is needed because the state lives in this adapter, not in the holder set,
        // so the bound view would otherwise keep the old state.
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Always one row, whatever the holder set contains.
        return 1;
    }
}
