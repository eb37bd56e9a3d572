/*
 * Shows one SjVideo as a portrait cell inside the nested depot grid. It sizes the cover frame,
 * loads the picture from getImg_url with Glide, and fills the subtitle, title, quality and score
 * views. A cover tap starts VideoDesActivity with the index and id of whatever item getHolder()
 * returns at that moment.
 */
package com.yr.zjdq.recycler.holder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.coder.mario.android.lib.utils.DimensionUtil;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.subject.SjVideo;
import com.yr.zjdq.recycler.BaseViewHolderAZJ;
import com.yr.zjdq.ui.VideoDesActivity;

public class AZJVideoDepotViewHolderContainerItem extends BaseViewHolderAZJ<SjVideo> {
	/**
	 * Same column arithmetic as the grid, (screen width - 16dp) / 3 - 4dp in integer pixels. A
	 * 720px screen at density 2 gives (720 - 32) / 3 - 8 = 221.
	 */
	private int width = (DimensionUtil.getWidthPixels(getContext()) - DimensionUtil.dp2valueInt(getContext(), 16)) / 3 - DimensionUtil.dp2valueInt(getContext(), 4);
	@BindView(R.id.item_video_cover_view)
	protected ImageView mVideoItemCoverView;
	@BindView(R.id.item_video_description_view)
	protected TextView mVideoItemDescriptionView;
	@BindView(R.id.item_video_title_view)
	protected TextView mVideoItemTitleView;
	@BindView(R.id.item_video_state_view)
	protected TextView mVideoItemStateView;
	@BindView(R.id.item_video_score_view)
	protected TextView mVideoItemScoreView;
	@BindView(R.id.item_video_cover_layout)
	protected FrameLayout mVideoItemCoverLayout;

	public AZJVideoDepotViewHolderContainerItem(ViewGroup parent) {
		super(parent, R.layout.azj_item_video_depot);
	}

	@Override
	public void bindViewHolder(SjVideo value) {
		super.bindViewHolder(value);
		ViewGroup.LayoutParams layoutParams = mVideoItemCoverLayout.getLayoutParams();
		// Height is width * 330 / 250, so 221 becomes 291.72, truncated to 291. The frame is
		// resized before and regardless of the value checks.
		layoutParams.height = (int)(width * 330f / 250f);
		mVideoItemCoverLayout.setLayoutParams(layoutParams);
		if (mVideoItemCoverView != null && value != null) {
			RequestOptions options = new RequestOptions()
					.placeholder(R.drawable.default_vertical)
					.error(R.drawable.default_vertical);
			// A null or failing URL leaves the default vertical drawable in place.
			Glide.with(getContext()).asBitmap().load(value.getImg_url()).apply(options).into(mVideoItemCoverView);
			mVideoItemCoverView.setOnClickListener(new VideoItemCoverClickListener());
		}
		if (mVideoItemDescriptionView != null && value != null) {
			mVideoItemDescriptionView.setText(value.getSub_title());
		}
		if (mVideoItemTitleView != null && value != null) {
			mVideoItemTitleView.setText(value.getTitle());
		}
		if (mVideoItemStateView != null && value != null) {
			// The state label shows quality here, where AZJVideoDepotViewHolder shows clarity.
			mVideoItemStateView.setText(value.getQuality());
		}
		if (mVideoItemScoreView != null && value != null) {
			mVideoItemScoreView.setText(value.getScore());
		}
	}

	/**
	 * No item means no navigation; both extras are built with String.valueOf.
	 */
	private void goVideoDesPage(SjVideo sjVideo) {
		if (sjVideo == null) {
			return;
		}
		Intent intent = new Intent(getContext(), VideoDesActivity.class);
		intent.putExtra("index", String.valueOf(sjVideo.getIndex()));
		intent.putExtra("id", String.valueOf(sjVideo.getId()));
		getContext().startActivity(intent);
	}

	private class VideoItemCoverClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			goVideoDesPage(getHolder());
		}
	}
}
