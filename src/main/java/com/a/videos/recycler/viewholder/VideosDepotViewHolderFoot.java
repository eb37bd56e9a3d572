/*
 * View holder for the depot footer row, showing a hint text and a divider whose visibility callers
 * set. Both setters skip silently when their view is not bound.
 */
package com.a.videos.recycler.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.app.videos.R;
import com.app.videos.R2;
import com.a.videos.recycler.BaseVideosViewHolder;

public class VideosDepotViewHolderFoot extends BaseVideosViewHolder {

  @BindView(R2.id.item_hint_view) protected TextView mItemHintView;
  @BindView(R2.id.item_div_view) protected View mItemDivView;

  public VideosDepotViewHolderFoot(ViewGroup parent) {
    super(parent, R.layout.videos_res_item_video_depot_foot);
  }

  public void setHint(CharSequence hint) {
    if (null != mItemHintView) {
      mItemHintView.setText(hint);
    }
  }

  /**
   * Takes a View visibility constant such as View.VISIBLE, View.INVISIBLE or View.GONE.
   */
  public void setDividerVisibility(int visibility) {
    if (null != mItemDivView) {
      mItemDivView.setVisibility(visibility);
    }
  }

}
