/*
 * Points the schedule holder's view fields at the views in the inflated row and sends taps on the
 * tracking toggle to onTrackLayoutClicked; unbind clears the fields and the listener. The holder's
 * views are usable only after this constructor has run. A second unbind throws because the target
 * is already gone.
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

public class VideosScheduleFragmentViewHolder_ViewBinding implements Unbinder {
  private VideosScheduleFragmentViewHolder target;

  /**
   * Holds the toggle view so unbind can still reach it after the holder's own field has been set
   * to null.
   */
  private View trackLayoutView;

  @UiThread
  public VideosScheduleFragmentViewHolder_ViewBinding(
      final VideosScheduleFragmentViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing from the layout or the
    // view has the wrong class.
    target.mItemCoverLayout = Utils.findRequiredViewAsType(source, R.id.videos_res_id_cover_layout, "field 'mItemCoverLayout'", RelativeLayout.class);
    target.mItemCoverView = Utils.findRequiredViewAsType(source, R.id.videos_res_id_cover_view, "field 'mItemCoverView'", ImageView.class);
    target.mItemRankView = Utils.findRequiredViewAsType(source, R.id.videos_res_id_rank_view, "field 'mItemRankView'", TextView.class);
    target.mItemTitleView = Utils.findRequiredViewAsType(source, R.id.videos_res_id_title_view, "field 'mItemTitleView'", TextView.class);
    target.mItemProgressView = Utils.findRequiredViewAsType(source, R.id.videos_res_id_progress_view, "field 'mItemProgressView'", TextView.class);
    target.mItemTrackerView = Utils.findRequiredViewAsType(source, R.id.videos_res_id_tracker_view, "field 'mItemTrackerView'", TextView.class);
    target.mItemTypeView = Utils.findRequiredViewAsType(source, R.id.videos_res_id_type_view, "field 'mItemTypeView'", TextView.class);
    // A single lookup feeds the field, the saved reference and the click wiring.
    view = Utils.findRequiredView(source, R.id.videos_res_id_track_layout, "field 'mItemTrackLayout' and method 'onTrackLayoutClicked'");
    target.mItemTrackLayout = Utils.castView(view, R.id.videos_res_id_track_layout, "field 'mItemTrackLayout'", LinearLayout.class);
    trackLayoutView = view;
    // Taps are debounced: after one tap, later taps are ignored until the main thread has
    // processed it, which keeps a double tap from toggling twice.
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
    VideosScheduleFragmentViewHolder target = this.target;
    // Nulling target first turns a repeated unbind into an exception.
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

    // Removing the listener breaks the link from the view back to the holder.
    trackLayoutView.setOnClickListener(null);
    trackLayoutView = null;
  }
}
