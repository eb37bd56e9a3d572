/*
 * Shows one media item as a portrait cell sized for a three-column split of the screen. The
 * constructor computes the width once. Each bindVideo call sets the cover frame height at a
 * 330:250 ratio, loads the cover with Glide using the vertical default image, and fills the title,
 * follow count, clarity and grade. Tapping the cover opens the item through ActivityNavigator.
 */
package com.a.videos.recycler.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.a.videos.manager.ActivityNavigator;
import com.app.videos.R;
import com.a.videos.bean.MediaInfo;
import com.a.videos.recycler.BaseVideosViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.coder.mario.android.lib.utils.DimensionUtil;

public class VideosTrackViewHolderV extends BaseVideosViewHolder {

  @BindView(R.id.item_video_cover_layout)
  protected FrameLayout mVideoItemCoverLayout;
  @BindView(R.id.item_video_cover_view)
  protected ImageView mVideoItemCoverView;
  @BindView(R.id.item_video_description_view)
  protected TextView mVideoItemDescriptionView;
  @BindView(R.id.item_video_score_view)
  protected TextView mVideoItemScoreView;
  @BindView(R.id.item_video_state_view)
  protected TextView mVideoItemStateView;
  @BindView(R.id.item_video_title_view)
  protected TextView mVideoItemTitleView;
  private int itemWidth;

  @Override
  public void bindViewHolder(Object item) {
    bindVideo((MediaInfo) item);
  }

  public VideosTrackViewHolderV(ViewGroup itemView) {
    super(itemView, R.layout.azj_item_video_track_v);
    // Screen width minus 16 dp, divided by three, minus 4 dp. With a 1080 px screen and 48 and 12
    // px for the dp values, (1080 - 48) / 3 - 12 = 332.
    itemWidth = (DimensionUtil.getWidthPixels(getContext()) - DimensionUtil.dp2valueInt(getContext(), 16.0F))/3 - DimensionUtil.dp2valueInt(getContext(), 4.0F);
  }

  public void bindVideo(MediaInfo item) {
    super.bindViewHolder(item);
    ViewGroup.LayoutParams lp = mVideoItemCoverLayout.getLayoutParams();
    // The cell is taller than it is wide: 332 * 330 / 250 = 438.24, truncated to 438.
    lp.height = (int) (itemWidth * 330f / 250f);
    mVideoItemCoverLayout.setLayoutParams(lp);
    if (mVideoItemCoverView != null && item != null) {
      // The same image serves as the placeholder while loading and as the error image if the load
      // fails.
      RequestOptions options = new RequestOptions()
          .placeholder(R.drawable.videos_res_img_default_cover_ver)
          .error(R.drawable.videos_res_img_default_cover_ver);
      Glide.with(getContext()).asBitmap().load(item.getPic()).apply(options)
          .into(mVideoItemCoverView);

      // Each bind sets a new listener, replacing the one from the previous item.
      mVideoItemCoverView.setOnClickListener(new CoverClickListener());
    }

    if (mVideoItemDescriptionView != null && item != null) {
      String tips = String.format("%s人追", item.getFollow());
      mVideoItemDescriptionView.setText(tips);
    }

    if (mVideoItemTitleView != null && item != null) {
      mVideoItemTitleView.setText(item.getName());
    }

    if (mVideoItemStateView != null && item != null) {
      mVideoItemStateView.setText(item.getClarity());
    }

    if (mVideoItemScoreView != null && item != null) {
      mVideoItemScoreView.setText(item.getGrade());
    }
  }

  /**
   * Null items are ignored; the id and index are passed as strings.
   */
  private void onItemClicked(MediaInfo item) {
    if(item != null){
      ActivityNavigator.openMedia(getContext(), String.valueOf(item.getId()),
          String.valueOf(item.getIndex()));
    }
  }

  private class CoverClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
      onItemClicked((MediaInfo) getHolder());
    }
  }
}
