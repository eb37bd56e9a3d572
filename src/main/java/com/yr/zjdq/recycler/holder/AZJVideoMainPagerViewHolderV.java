/*
 * Shows one video as a portrait cover card in a three-column pager list, with its score, clarity,
 * title and description. The constructor computes the card width once and fixes the cover box to a
 * 250:330 shape. bindViewHolder loads the cover from getPic() and fills the texts from the item. A
 * tap on the cover opens VideoDesActivity for that item and leaves the current screen open.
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
import com.yr.zjdq.db.bean.VideoInfo;
import com.yr.zjdq.recycler.BaseViewHolderAZJ;
import com.yr.zjdq.ui.VideoDesActivity;

public class AZJVideoMainPagerViewHolderV extends BaseViewHolderAZJ<VideoInfo> {

  @BindView(R.id.item_video_score_view)
  protected TextView mVideoItemScoreView;

  @BindView(R.id.item_video_state_view)
  protected TextView mVideoItemStateView;

  @BindView(R.id.item_video_cover_view)
  protected ImageView mVideoItemCoverView;

  @BindView(R.id.item_video_title_view)
  protected TextView mVideoItemTitleView;

  @BindView(R.id.item_video_cover_layout)
  protected FrameLayout mVideoItemCoverLayout;

  @BindView(R.id.item_video_description_view)
  protected TextView mVideoItemDescriptionView;

  /**
   * Cover width in pixels for one of three columns; it is read only in the constructor.
   */
  private int width;

  public AZJVideoMainPagerViewHolderV(ViewGroup adapter) {
    super(adapter, R.layout.azj_item_video_main_pager_v);
    // Screen width minus 16dp, split three ways, minus 4dp. With 16dp as 48px and 4dp as 12px on a
    // 1080px screen, this gives (1080 - 48) / 3 - 12 = 332.
    width = (DimensionUtil.getWidthPixels(getContext())
        - DimensionUtil.dp2valueInt(getContext(), 16f)) / 3
            - DimensionUtil.dp2valueInt(getContext(), 4f);
    // The cover layout must already be bound once the super constructor returns. Its height is
    // fixed here, once per holder.
    ViewGroup.LayoutParams layoutParams = mVideoItemCoverLayout.getLayoutParams();
    // Height keeps a 250:330 ratio and is truncated, so 332 * 330 / 250 = 438.24 becomes 438.
    layoutParams.height = (int) (width * 330f / 250f);
    mVideoItemCoverLayout.setLayoutParams(layoutParams);
  }

  @Override
  public void bindViewHolder(VideoInfo holder) {
    super.bindViewHolder(holder);
    // Each view is filled only when both it and the item are non-null; a null item leaves the
    // previous content in place.
    if (mVideoItemCoverView != null && holder != null) {
      RequestOptions requestOptions = new RequestOptions()
          .placeholder(R.drawable.default_vertical)
          .error(R.drawable.default_vertical);
      // Covers are requested as drawables, still or animated; a source that fails to load shows the vertical default image.
      Glide.with(getContext())
          .asDrawable()
          .load(holder.getPic())
          .apply(requestOptions)
          .into(mVideoItemCoverView);
      // The listener is replaced on each bind and asks getHolder() for the item when tapped.
      mVideoItemCoverView.setOnClickListener(new VideoItemCoverClickListener());
    }
    if (mVideoItemDescriptionView != null && holder != null) {
      mVideoItemDescriptionView.setText(holder.getDescription());
    }
    if (mVideoItemTitleView != null && holder != null) {
      mVideoItemTitleView.setText(holder.getTitle());
    }
    if (mVideoItemStateView != null && holder != null) {
      mVideoItemStateView.setText(holder.getClarity());
    }
    if (mVideoItemScoreView != null && holder != null) {
      mVideoItemScoreView.setText(holder.getGrade());
    }
  }

  private void goVideoDesPage(VideoInfo holder) {
    if (holder == null) {
      return;
    }
    Intent intent = new Intent(getContext(), VideoDesActivity.class);
    intent.putExtra("index", String.valueOf(holder.getIndex()));
    intent.putExtra("id", String.valueOf(holder.getId()));
    getContext().startActivity(intent);
  }

  private class VideoItemCoverClickListener implements View.OnClickListener{

    @Override
    public void onClick(View v) {
      goVideoDesPage(getHolder());
    }
  }
}
