/*
 * Binds one SjVideo into a poster cell. It sizes the cover frame from the screen width, loads the
 * cover with Glide, and fills the subtitle, title, clarity and score texts. Tapping the cover
 * opens the video screen. bindViewHolder simply routes to bindVideo. bindVideo hands the data to
 * the base class before touching the views, and the click handler reads the item back through
 * getHolder at tap time.
 */
package com.a.videos.recycler.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.videos.R;
import com.app.videos.R2;
import com.a.videos.bean.subject.SjVideo;
import com.a.videos.manager.ActivityNavigator;
import com.a.videos.recycler.BaseVideosViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.coder.mario.android.lib.utils.DimensionUtil;

public class VideosDepotViewHolder extends BaseVideosViewHolder<SjVideo> {

  @BindView(R2.id.item_video_cover_layout) protected FrameLayout mVideoItemCoverLayout;
  @BindView(R2.id.item_video_score_view) protected TextView mVideoItemScoreView;
  @BindView(R2.id.item_video_state_view) protected TextView mVideoItemStateView;
  @BindView(R2.id.item_video_title_view) protected TextView mVideoItemTitleView;
  @BindView(R2.id.item_video_description_view) protected TextView mVideoItemDescriptionView;
  @BindView(R2.id.item_video_cover_view) protected ImageView mVideoItemCoverView;

  /**
   * Cover width in pixels, fixed at construction: one third of the screen width less 16dp, minus a
   * further 4dp.
   */
  private int coverWidth;

  public VideosDepotViewHolder(ViewGroup parent) {
    super(parent, R.layout.videos_res_item_video_depot_container_sub);
    // Example: a 1080 px wide screen where 16dp is 48 px and 4dp is 12 px gives (1080 - 48) / 3 -
    // 12 = 332.
    this.coverWidth = (DimensionUtil.getWidthPixels(getContext()) - DimensionUtil.dp2valueInt(getContext(), 16f)) / 3 - DimensionUtil.dp2valueInt(getContext(), 4f);
  }

  @Override
  public void bindViewHolder(SjVideo data) {
    bindVideo(data);
  }

  public void bindVideo(SjVideo data) {
    super.bindViewHolder(data);

    ViewGroup.LayoutParams coverImageLayoutParams = mVideoItemCoverLayout.getLayoutParams();
    // Height keeps a 250:330 width-to-height ratio; with coverWidth 332 this is 438.24, truncated
    // to 438 px.
    coverImageLayoutParams.height = (int) (coverWidth * 330f / 250f);
    mVideoItemCoverLayout.setLayoutParams(coverImageLayoutParams);

    // Each view is filled only when both the bound view and the data are non-null, so a null item
    // leaves the texts and image as they were.
    if (null != mVideoItemCoverView && null != data) {
      RequestOptions requestOptions = new RequestOptions()
          .placeholder(R.drawable.videos_res_img_default_cover_ver)
          .error(R.drawable.videos_res_img_default_cover_ver);
      Glide.with(getContext())
          .asBitmap()
          .load(data.getPic())
          .apply(requestOptions)
          .into(mVideoItemCoverView);
      // A new listener is set on every bind; it looks up the current item when clicked rather than
      // holding this data.
      mVideoItemCoverView.setOnClickListener(new ItemClickListener());
    }
    if (null != mVideoItemDescriptionView && null != data) {
      mVideoItemDescriptionView.setText(data.getSub_title());
    }
    if (null != mVideoItemTitleView && null != data) {
      mVideoItemTitleView.setText(data.getTitle());
    }
    if (null != mVideoItemStateView && null != data) {
      mVideoItemStateView.setText(data.getClarity());
    }
    if (null != mVideoItemScoreView && null != data) {
      mVideoItemScoreView.setText(data.getScore());
    }
  }

  /**
   * The id and index are passed as strings; a null item does nothing.
   */
  private void openVideo(SjVideo video) {
    if (null != video) {
      ActivityNavigator.startVideoActivity(getContext(), String.valueOf(video.getId()), String.valueOf(video.getIndex()));
    }
  }

  private class ItemClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
      openVideo(getHolder());
    }
  }
}
