/*
 * Connects the six view fields of AZJVideoDepotViewHolderContainerItem to the views of its
 * inflated layout and disconnects them again. The constructor looks up each id under source and
 * casts it. ButterKnife's findRequiredViewAsType throws if a view is missing or has the wrong
 * type, naming the field by the given description. unbind may run only once.
 */
package com.yr.zjdq.recycler.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class AZJVideoDepotViewHolderContainerItem_ViewBinding implements Unbinder {
	/**
	 * Stays non-null while bound; unbind sets it to null, which marks the bindings as cleared.
	 */
	private AZJVideoDepotViewHolderContainerItem target;

	@UiThread
	public AZJVideoDepotViewHolderContainerItem_ViewBinding(AZJVideoDepotViewHolderContainerItem target, View source) {
		this.target = target;

		target.mVideoItemScoreView = Utils.findRequiredViewAsType(source, R.id.item_video_score_view, "field 'mVideoItemScoreView'", TextView.class);
		target.mVideoItemStateView = Utils.findRequiredViewAsType(source, R.id.item_video_state_view, "field 'mVideoItemStateView'", TextView.class);
		target.mVideoItemCoverView = Utils.findRequiredViewAsType(source, R.id.item_video_cover_view, "field 'mVideoItemCoverView'", ImageView.class);
		target.mVideoItemTitleView = Utils.findRequiredViewAsType(source, R.id.item_video_title_view, "field 'mVideoItemTitleView'", TextView.class);
		target.mVideoItemCoverLayout = Utils.findRequiredViewAsType(source, R.id.item_video_cover_layout, "field 'mVideoItemCoverLayout'", FrameLayout.class);
		target.mVideoItemDescriptionView = Utils.findRequiredViewAsType(source, R.id.item_video_description_view, "field 'mVideoItemDescriptionView'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AZJVideoDepotViewHolderContainerItem target = this.target;
		// A second unbind throws instead of passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the fields drops the holder's references to the views.
		target.mVideoItemScoreView = null;
		target.mVideoItemStateView = null;
		target.mVideoItemCoverView = null;
		target.mVideoItemTitleView = null;
		target.mVideoItemCoverLayout = null;
		target.mVideoItemDescriptionView = null;
	}
}
