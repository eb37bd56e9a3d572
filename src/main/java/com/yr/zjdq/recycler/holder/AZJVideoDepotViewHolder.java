/*
 * Shows one SjVideo as a portrait cell in a three-column grid. It resizes the cover frame to a
 * fixed ratio, loads the cover picture with Glide and fills the subtitle, title, clarity and score
 * views. A tap on the cover opens VideoDesActivity with the video's index and id. The click
 * listener calls getHolder() at tap time rather than keeping the value it was bound with.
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

public class AZJVideoDepotViewHolder extends BaseViewHolderAZJ<SjVideo> {
	/**
	 * Cell width in pixels is screen width less 16dp, split into three columns, less 4dp. On a
	 * 1080px screen at density 3 this gives (1080 - 48) / 3 - 12 = 332. It is computed once per
	 * holder.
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

	public AZJVideoDepotViewHolder(ViewGroup parent) {
		super(parent, R.layout.azj_item_video_depot);
	}

	@Override
	public void bindViewHolder(SjVideo value) {
		super.bindViewHolder(value);
		ViewGroup.LayoutParams layoutParams = mVideoItemCoverLayout.getLayoutParams();
		// The cover keeps a 250:330 width-to-height ratio, so 332 gives 438.24, truncated to 438.
		// This runs before the null checks, so the frame is resized even when value is null.
		layoutParams.height = (int)(width * 330f / 250f);
		mVideoItemCoverLayout.setLayoutParams(layoutParams);
		if (mVideoItemCoverView != null && value != null) {
			RequestOptions options = new RequestOptions()
					.placeholder(R.drawable.default_vertical)
					.error(R.drawable.default_vertical);
			// Placeholder and error share one drawable, so a missing or failed picture leaves the
			// default cover showing.
			Glide.with(getContext()).asBitmap().load(value.getPic()).apply(options).into(mVideoItemCoverView);
			// A fresh listener replaces the previous one on every bind.
			mVideoItemCoverView.setOnClickListener(new VideoItemCoverClickListener());
		}
		if (mVideoItemDescriptionView != null && value != null) {
			mVideoItemDescriptionView.setText(value.getSub_title());
		}
		if (mVideoItemTitleView != null && value != null) {
			mVideoItemTitleView.setText(value.getTitle());
		}
		if (mVideoItemStateView != null && value != null) {
			mVideoItemStateView.setText(value.getClarity());
		}
		if (mVideoItemScoreView != null && value != null) {
			mVideoItemScoreView.setText(value.getScore());
		}
	}

	/**
	 * Returns without navigating when there is no item; index and id are sent as string extras.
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
