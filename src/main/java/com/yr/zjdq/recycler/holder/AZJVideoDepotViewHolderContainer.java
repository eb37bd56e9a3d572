/*
 * Hosts a nested three-column grid of SjVideo cells inside one row of an outer list. initAllViews
 * sets up the grid with a lazily created adapter. bindViewHolder only hands a list to that
 * adapter. setHolderSet replaces the items and addHolderSet appends them, and both then set the
 * grid's height by hand from its row count, because the grid neither scrolls itself nor resizes
 * with its content.
 */
package com.yr.zjdq.recycler.holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.coder.mario.android.lib.utils.DimensionUtil;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.subject.SjVideo;
import com.yr.zjdq.recycler.BaseViewHolderAZJ;
import com.yr.zjdq.recycler.adapter.AZJVideoDepotContainerAdapter;
import com.yr.zjdq.recycler.decoration.DepotGridLayoutItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AZJVideoDepotViewHolderContainer extends BaseViewHolderAZJ<List<SjVideo>> {
	@BindView(R.id.recycler_view)
	protected RecyclerView mRecyclerView;
	/**
	 * Created on first use by the getter, so read it only through
	 * getAZJVideoDepotContainerAdapter; the field stays null until then.
	 */
	private AZJVideoDepotContainerAdapter mAZJVideoDepotContainerAdapter;
	
	public AZJVideoDepotViewHolderContainer(ViewGroup parent) {
		super(parent, R.layout.azj_item_video_depot_container);
	}
	
	@Override
	protected void initAllViews() {
		super.initAllViews();
		GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
		mRecyclerView.setAdapter(getAZJVideoDepotContainerAdapter());
		mRecyclerView.setFocusableInTouchMode(false);
		mRecyclerView.setFocusable(false);
		// With nested scrolling off and a fixed size, the grid's height comes only from the layout
		// params that setHolderSet and addHolderSet assign.
		mRecyclerView.setNestedScrollingEnabled(false);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.addItemDecoration(new DepotGridLayoutItemDecoration(getContext()));
	}
	
	private AZJVideoDepotContainerAdapter getAZJVideoDepotContainerAdapter() {
		if (mAZJVideoDepotContainerAdapter == null) {
			mAZJVideoDepotContainerAdapter = new AZJVideoDepotContainerAdapter();
		}
		return mAZJVideoDepotContainerAdapter;
	}
	
	@Override
	public void bindViewHolder(List<SjVideo> value) {
		super.bindViewHolder(value);
		getAZJVideoDepotContainerAdapter().setHolderSet(value);
	}
	
	public void setHolderSet(List<SjVideo> value) {
		if (value == null) {
			value = new ArrayList<>();
		}
		getAZJVideoDepotContainerAdapter().setHolderSet(value);
		ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
		// Row height is cell width times 330/250 for the cover plus 40dp for the text, cast to int
		// after the addition. At 1080px and density 3 this is 332 * 1.32 + 120 = 558.24, so 558.
		int itemHeight = (int)(((DimensionUtil.getWidthPixels(getContext()) - DimensionUtil.dp2valueInt(getContext(), 16)) / 3 - DimensionUtil.dp2valueInt(getContext(), 4)) * 330f / 250f + DimensionUtil.dp2valueInt(getContext(), 40));
		if (value.size() > 0) {
			// Rows are the item count divided by three and rounded up: 1 to 3 items give 1 row, 4
			// give 2 and 7 give 3. Each row also adds 8dp, so 7 items at density 3 give 3 * 558 +
			// 3 * 24 = 1746px.
			int lineNum = (value.size() - 1) / 3 + 1;
			layoutParams.height = itemHeight * lineNum + lineNum * DimensionUtil.dp2valueInt(getContext(), 8);
		} else {
			// An empty list collapses the grid to zero height.
			layoutParams.height = 0;
		}
		mRecyclerView.setLayoutParams(layoutParams);
	}
	
	public void addHolderSet(List<SjVideo> value) {
		if (value == null) {
			value = new ArrayList<>();
		}
		getAZJVideoDepotContainerAdapter().addHolderSet(value);
		ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
		int itemHeight = (int)(((DimensionUtil.getWidthPixels(getContext()) - DimensionUtil.dp2valueInt(getContext(), 16)) / 3 - DimensionUtil.dp2valueInt(getContext(), 4)) * 330f / 250f + DimensionUtil.dp2valueInt(getContext(), 40));
		// Rows are counted for the whole list after the append, so a batch that fills a partly
		// full last row does not add an extra row.
		int lineNum = (getAZJVideoDepotContainerAdapter().getItemCount() - 1) / 3 + 1;
		// An empty batch leaves the height as it was.
		if (value.size() > 0) {
			layoutParams.height = itemHeight * lineNum + lineNum * DimensionUtil.dp2valueInt(getContext(), 8);
			mRecyclerView.setLayoutParams(layoutParams);
		}
	}
}
