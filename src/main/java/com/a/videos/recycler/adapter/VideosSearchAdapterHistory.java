/*
 * Lists SearchKey entries as VideosSearchViewHolderHistory rows and hands each row the click
 * listener stored in the adapter. RecyclerView's callbacks delegate to the typed create and bind
 * methods. Binding fills the row from its key and sets the listener, and the count is the holder
 * set size.
 */
package com.a.videos.recycler.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.a.videos.db.bean.SearchKey;
import com.a.videos.recycler.BaseVideosAdapter;
import com.a.videos.recycler.viewholder.VideosSearchViewHolderHistory;

public class VideosSearchAdapterHistory extends BaseVideosAdapter {
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHistoryViewHolder((VideosSearchViewHolderHistory) holder,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHistoryViewHolder(parent,viewType);
    }

    @NonNull
    public VideosSearchViewHolderHistory createHistoryViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideosSearchViewHolderHistory(parent);
    }

    public void bindHistoryViewHolder(@NonNull VideosSearchViewHolderHistory holder , int position) {
        holder.bindSearchKey((SearchKey) getHolderSet().get(position));
        // The listener is reapplied on every bind, so one set with setClickListener after rows are
        // shown reaches them only when they are rebound. Until a listener is set, null is passed.
        holder.setClickListener(getClickListener());
    }

    @Override
    public int getItemCount() {
        return getHolderSet().size();
    }



    private View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private View.OnClickListener getClickListener() {
        return clickListener;
    }
}
