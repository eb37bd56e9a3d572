/*
 * Shows one media item as a full-width cell with a cover, a topic line and a follow count. The
 * constructor computes the cell width from the screen width. bindVideo sets the cover height from
 * that width at a 400:670 ratio, loads the cover with Glide and fills the texts. A tap on the
 * cover opens the item through ActivityNavigator.
 */
package com.a.videos.recycler.viewholder;

import android.view.View;
import android.view.ViewGroup;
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

public class VideosTrackViewHolderT extends BaseVideosViewHolder {

  @BindView(R.id.item_video_cover_view)
  protected ImageView mVideoItemCoverView;
  @BindView(R.id.item_video_topic_view)
  protected TextView mVideoItemTopicView;
  @BindView(R.id.item_video_description_view)
  protected TextView mVideoItemDescriptionView;
  private int itemWidth;


  @Override
  public void bindViewHolder(Object item) {
    bindVideo((MediaInfo) item);
  }

  public VideosTrackViewHolderT(ViewGroup itemView) {
    super(itemView, R.layout.azj_item_video_track_t);
    // Screen width minus 20 dp; if 20 dp is 60 px on a 1080 px screen, the width is 1020.
    itemWidth = DimensionUtil.getWidthPixels(getContext())
        - DimensionUtil.dp2valueInt(getContext(), 20.0F);
  }

  public void bindVideo(MediaInfo item) {
    super.bindViewHolder(item);
    ViewGroup.LayoutParams lp = mVideoItemCoverView.getLayoutParams();
    // 1020 * 400 / 670 is 608.95, which the int cast truncates to 608.
    lp.height = (int) (itemWidth * 400f / 670f);
    mVideoItemCoverView.setLayoutParams(lp);
    if (mVideoItemCoverView != null && item != null) {
      RequestOptions options = new RequestOptions()
          .placeholder(R.drawable.videos_res_img_default_cover_hor)
          .error(R.drawable.videos_res_img_default_cover_hor);
      Glide.with(getContext()).asBitmap().load(item.getPic()).apply(options)
          .into(mVideoItemCoverView);

      mVideoItemCoverView.setOnClickListener(new CoverClickListener());
    }

    if (mVideoItemDescriptionView != null && item != null) {
      // The follow count is printed through %s with a fixed suffix, so any value type works.
      String tips = String.format("%s人追", item.getFollow());
      mVideoItemDescriptionView.setText(tips);
    }

    if (mVideoItemTopicView != null && item != null) {
      mVideoItemTopicView.setText(item.getName());
    }
  }

  private void onItemClicked(MediaInfo item) {
    if(item != null){
      ActivityNavigator.openMedia(getContext(), String.valueOf(item.getId()),
          String.valueOf(item.getIndex()));
    }
  }

  private class CoverClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
      // Uses the item from getHolder() at tap time; onItemClicked ignores a null item.
      onItemClicked((MediaInfo) getHolder());
    }
  }
}
