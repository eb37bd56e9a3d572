/*
 * Shows one media item as a cell whose width comes from a two-column split of the screen. The
 * constructor computes that width once. Each bindVideo call resizes the cover frame to a 280:480
 * height ratio, loads the cover image with Glide, and fills the title, follow count, clarity and
 * grade texts. Tapping the cover opens the item through ActivityNavigator.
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

public class VideosTrackViewHolderH extends BaseVideosViewHolder {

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

  public VideosTrackViewHolderH(ViewGroup itemView) {
    super(itemView, R.layout.azj_item_video_track_h);
    // Screen width minus 16 dp, halved, minus 4 dp. For example, on a 1080 px screen where 16 dp
    // and 4 dp convert to 48 and 12 px, (1080 - 48) / 2 - 12 = 504.
    itemWidth = (DimensionUtil.getWidthPixels(getContext()) - DimensionUtil.dp2valueInt(getContext(), 16.0F))/2 - DimensionUtil.dp2valueInt(getContext(), 4.0F);
  }

  public void bindVideo(MediaInfo item) {
    super.bindViewHolder(item);
    ViewGroup.LayoutParams lp = mVideoItemCoverLayout.getLayoutParams();
    // The height follows the computed width, not the measured one; for 504 px it is 504 * 280 /
    // 480 = 294.
    lp.height = (int) (itemWidth * 280f / 480f);
    mVideoItemCoverLayout.setLayoutParams(lp);
    if (mVideoItemCoverView != null && item != null) {
      RequestOptions options = new RequestOptions()
          .placeholder(R.drawable.videos_res_img_default_cover_hor)
          .error(R.drawable.videos_res_img_default_cover_hor);
      Glide.with(getContext()).asBitmap().load(item.getPic()).apply(options)
          .into(mVideoItemCoverView);

      // A fresh listener is set on every bind, replacing the one left from the previous item.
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
   * Does nothing for a null item; the id and index reach the navigator as strings.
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
      // The item is fetched through getHolder() at tap time rather than captured when the cell is
      // bound.
      onItemClicked((MediaInfo) getHolder());
    }
  }
}
