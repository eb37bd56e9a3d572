/*
 * Points the rank holder's view fields at the views found in the inflated row and routes taps on
 * the tracking toggle to onTrackLayoutClicked; unbind undoes both. The constructor must run before
 * the holder reads any view field. Unbind works once only, because a second call finds target
 * cleared and throws.
 */
package com.a.videos.recycler.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.videos.R;

public class VideosRankFragmentViewHolder_ViewBinding implements Unbinder {
  private VideosRankFragmentViewHolder target;

  /**
   * Kept so unbind can remove the click listener from the same view after the holder's field has
   * already been nulled.
   */
  private View trackLayoutView;

  @UiThread
  public VideosRankFragmentViewHolder_ViewBinding(final VideosRankFragmentViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the row layout lacks the id or the view has a
    // different type, so a layout change fails at bind time rather than on first use.
    target.mItemCoverLayout = Utils.findRequiredViewAsType(source, R.id.videos_res_id_cover_layout, "field 'mItemCoverLayout'", RelativeLayout.class);
    target.mItemCoverView = Utils.findRequiredViewAsType(source, R.id.videos_res_id_cover_view, "field 'mItemCoverView'", ImageView.class);
    target.mItemRankView = Utils.findRequiredViewAsType(source, R.id.videos_res_id_rank_view, "field 'mItemRankView'", TextView.class);
    target.mItemTitleView = Utils.findRequiredViewAsType(source, R.id.videos_res_id_title_view, "field 'mItemTitleView'", TextView.class);
    target.mItemProgressView = Utils.findRequiredViewAsType(source, R.id.videos_res_id_progress_view, "field 'mItemProgressView'", TextView.class);
    target.mItemTrackerView = Utils.findRequiredViewAsType(source, R.id.videos_res_id_tracker_view, "field 'mItemTrackerView'", TextView.class);
    target.mItemTypeView = Utils.findRequiredViewAsType(source, R.id.videos_res_id_type_view, "field 'mItemTypeView'", TextView.class);
    // The toggle is looked up once and serves both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.videos_res_id_track_layout, "field 'mItemTrackLayout' and method 'onTrackLayoutClicked'");
    target.mItemTrackLayout = Utils.castView(view, R.id.videos_res_id_track_layout, "field 'mItemTrackLayout'", LinearLayout.class);
    trackLayoutView = view;
    // The debouncing listener drops further taps until the main thread has handled the first one,
    // so a fast double tap does not track and then untrack at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTrackLayoutClicked(v);
      }
    });
    target.mItemTrackLayoutHint = Utils.findRequiredViewAsType(source, R.id.videos_res_id_track_layout_hint, "field 'mItemTrackLayoutHint'", TextView.class);
    target.mItemTrackLayoutIcon = Utils.findRequiredViewAsType(source, R.id.videos_res_id_track_layout_icon, "field 'mItemTrackLayoutIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosRankFragmentViewHolder target = this.target;
    // Clearing target before the fields makes any second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemCoverLayout = null;
    target.mItemCoverView = null;
    target.mItemRankView = null;
    target.mItemTitleView = null;
    target.mItemProgressView = null;
    target.mItemTrackerView = null;
    target.mItemTypeView = null;
    target.mItemTrackLayout = null;
    target.mItemTrackLayoutHint = null;
    target.mItemTrackLayoutIcon = null;

    // Detaching the listener drops the anonymous listener's reference to the holder along with the
    // cleared fields.
    trackLayoutView.setOnClickListener(null);
    trackLayoutView = null;
  }
}
