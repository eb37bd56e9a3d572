/*
 * Shows a list of sublayouts as a vertical list nested inside one row. View setup gives the inner
 * list a layout manager, a divider decoration and a single lazily created adapter. Each bind hands
 * the new list to that same adapter, so rebinding replaces the rows without creating another
 * adapter.
 */
package com.yr.zjdq.recycler.holder;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.yr.zjdq.R;
import com.yr.zjdq.bean.layout.AZJLayoutSublayout;
import com.yr.zjdq.recycler.BaseViewHolderAZJ;
import com.yr.zjdq.recycler.adapter.AZJMineGroupAdapter03;
import com.yr.zjdq.recycler.decoration.AZJMineChildItemDecoration;

import java.util.List;

public class AZJMineGroupViewHolder01 extends BaseViewHolderAZJ<List<AZJLayoutSublayout>> {


    @Nullable
    @BindView(R.id.item_recycler_view)
    protected RecyclerView mRecyclerView;

    private AZJMineGroupAdapter03 mGroupAdapter;

    public AZJMineGroupViewHolder01(ViewGroup itemView) {
        super(itemView, R.layout.azj_item_mine_group_01);
    }

    @Override
    protected void initAllViews() {
        super.initAllViews();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(getGroupAdapter());

        AZJMineChildItemDecoration decoration = new AZJMineChildItemDecoration(getContext());
        mRecyclerView.addItemDecoration(decoration);
        // Nested scrolling is turned off so that scroll gestures go to the outer list rather than
        // to this inner one.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Tells RecyclerView that adapter changes do not alter this view's own size, so it can
        // skip re-measuring its parent.
        mRecyclerView.setHasFixedSize(true);
    }

    @Override
    protected void initAllDatum() {

    }

    @Override
    public void bindViewHolder(List<AZJLayoutSublayout> data) {
        super.bindViewHolder(data);
        // Replaces the adapter's contents with this bind's list.
        getGroupAdapter().setHolderSet(data);
    }


    /**
     * The lazy getter lets initAllViews and bindViewHolder share one adapter, whichever of them
     * runs first.
     */
    private AZJMineGroupAdapter03 getGroupAdapter() {
        if (mGroupAdapter == null) {
            mGroupAdapter = new AZJMineGroupAdapter03();
        }
        return mGroupAdapter;
    }


}
