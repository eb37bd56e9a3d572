/*
 * Hosts a vertical inner list of sublayouts inside one row of the outer list. The constructor
 * configures the inner RecyclerView once: a linear layout manager, the adapter, an item
 * decoration, no nested scrolling and a fixed size. Each bind hands a new sublayout list to the
 * same adapter. refreshItem redraws a single inner row.
 */
package com.a.videos.recycler.viewholder;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.app.videos.bean.layout.LayoutSublayout;
import com.app.videos.R;
import com.a.videos.recycler.BaseVideosViewHolder;
import com.a.videos.recycler.adapter.VideosMineGroupAdapter03;
import com.app.videos.recycler.decoration.VideosMineChildItemDecoration;

import java.util.List;

public class VideosMineGroupViewHolder01 extends BaseVideosViewHolder {

    @Nullable
    @BindView(R.id.item_recycler_view)
    protected RecyclerView mRecyclerView;

    private VideosMineGroupAdapter03 adapter;
    private Lifecycle lifecycle;

    public VideosMineGroupViewHolder01(ViewGroup parent, Lifecycle lifecycle) {

        super(parent, R.layout.videos_res_item_mine_group_01);

        // Must be assigned before getAdapter first runs in this constructor, or the adapter would
        // be created with a null lifecycle.
        this.lifecycle = lifecycle;

        // Initialize the recycler view.

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);

        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setAdapter(getAdapter());

        VideosMineChildItemDecoration itemDecoration =
                new VideosMineChildItemDecoration(getContext());

        mRecyclerView.addItemDecoration(itemDecoration);

        // With nested scrolling disabled, the inner list does not take part in nested scrolling
        // with its parent.
        mRecyclerView.setNestedScrollingEnabled(false);

        // Declares that adapter content changes do not alter the RecyclerView's own size, letting
        // it skip relayout of itself on such changes.
        mRecyclerView.setHasFixedSize(true);


    }

    @Override
    public void bindViewHolder(Object holder) {

        // Unchecked cast: a non-List throws here, but the element type is not checked until the
        // adapter uses the items.
        setSublayouts((List<LayoutSublayout>) holder);

    }

    public void setSublayouts(List<LayoutSublayout> holderSet) {

        super.bindViewHolder(holderSet);

        // The adapter is reused for every bind, so each call replaces the previous holder set.
        getAdapter().setHolderSet(holderSet);

    }

    private VideosMineGroupAdapter03 getAdapter() {

        if (adapter == null) {

            // Created once and reused, carrying the lifecycle captured at construction.
            adapter = new VideosMineGroupAdapter03(lifecycle);

        }

        return adapter;

    }

    public void refreshItem(int adapterPosition) {

        // adapterPosition indexes the inner adapter's items, not the outer list.
        getAdapter().notifyItemChanged(adapterPosition);

    }

}
