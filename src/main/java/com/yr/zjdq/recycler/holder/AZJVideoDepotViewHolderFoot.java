/*
 * Footer row of the depot list holding a hint text and a divider; setHint and setVisibility do
 * nothing when the matching view is not bound.
 */
package com.yr.zjdq.recycler.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.yr.zjdq.R;
import com.yr.zjdq.recycler.BaseViewHolderAZJ;

public class AZJVideoDepotViewHolderFoot extends BaseViewHolderAZJ {
	@BindView(R.id.item_hint_view)
	protected TextView mItemHintView;
	@BindView(R.id.item_div_view)
	protected View mItemDivView;

	public AZJVideoDepotViewHolderFoot(ViewGroup parent) {
		super(parent, R.layout.azj_item_video_depot_foot);
	}

	public void setHint(CharSequence str) {
		if (mItemHintView != null) {
			mItemHintView.setText(str);
		}
	}

	/**
	 * Only the divider changes, not the hint or the row, and it takes View.VISIBLE, INVISIBLE or
	 * GONE.
	 */
	public void setVisibility(int visibility) {
		if (mItemDivView != null) {
			mItemDivView.setVisibility(visibility);
		}
	}
}
