/*
 * Wires the views of a VideosTrackFragmentViewHolder06 from its inflated item view and attaches
 * click listeners to the three bottom tool layouts. The constructor fills the holder's fields one
 * by one. Unbind later clears both those fields and the listeners. The binding holds the target
 * only between the two calls.
 */
package com.a.videos.recycler.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.videos.R;

public class VideosTrackFragmentViewHolder06_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a null here marks the binding as
   * already released.
   */
  private VideosTrackFragmentViewHolder06 target;

  /**
   * Kept only so unbind can detach the click listener; the center and right buttons below follow
   * the same pattern.
   */
  private View viewLeftBottomBtn;

  private View viewCenterBottomBtn;

  private View viewRightBottomBtn;

  @UiThread
  public VideosTrackFragmentViewHolder06_ViewBinding(final VideosTrackFragmentViewHolder06 target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is the wrong type, and puts the
    // quoted description in the message.
    target.mTextViewGroupName = Utils.findRequiredViewAsType(source, R.id.tv_position_title, "field 'mTextViewGroupName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    // The left layout is looked up once as a plain View and then cast for the field, because the
    // same view also receives the click listener.
    view = Utils.findRequiredView(source, R.id.layout_position_left_bottom_btn, "field 'mBottomToolLayoutL' and method 'onBottomToolLayoutLClicked'");
    target.mBottomToolLayoutL = Utils.castView(view, R.id.layout_position_left_bottom_btn, "field 'mBottomToolLayoutL'", LinearLayout.class);
    viewLeftBottomBtn = view;
    // The listener is given both this binding and the target holder.
    view.setOnClickListener(new Track06BottomToolLClickListener(this,target));
    target.mBottomToolTextL = Utils.findRequiredViewAsType(source, R.id.tv_position_left_bottom_btn, "field 'mBottomToolTextL'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_position_center_bottom_btn, "field 'mBottomToolLayoutC' and method 'onBottomToolLayoutCClicked'");
    target.mBottomToolLayoutC = Utils.castView(view, R.id.layout_position_center_bottom_btn, "field 'mBottomToolLayoutC'", LinearLayout.class);
    viewCenterBottomBtn = view;
    view.setOnClickListener(new Track06BottomToolCClickListener(this,target));
    target.mBottomToolTextC = Utils.findRequiredViewAsType(source, R.id.tv_position_center_bottom_btn, "field 'mBottomToolTextC'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_position_right_bottom_btn, "field 'mBottomToolLayoutR' and method 'onBottomToolLayoutRClicked'");
    target.mBottomToolLayoutR = Utils.castView(view, R.id.layout_position_right_bottom_btn, "field 'mBottomToolLayoutR'", LinearLayout.class);
    viewRightBottomBtn = view;
    view.setOnClickListener(new Track06BottomToolRClickListener(this,target));
    target.mBottomToolTextR = Utils.findRequiredViewAsType(source, R.id.tv_position_right_bottom_btn, "field 'mBottomToolTextR'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosTrackFragmentViewHolder06 target = this.target;
    // A second unbind call fails here instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewGroupName = null;
    target.mRecyclerView = null;
    target.mBottomToolLayoutL = null;
    target.mBottomToolTextL = null;
    target.mBottomToolLayoutC = null;
    target.mBottomToolTextC = null;
    target.mBottomToolLayoutR = null;
    target.mBottomToolTextR = null;

    // Detaching the listeners drops their references to the holder, and then the stored views are
    // released.
    viewLeftBottomBtn.setOnClickListener(null);
    viewLeftBottomBtn = null;
    viewCenterBottomBtn.setOnClickListener(null);
    viewCenterBottomBtn = null;
    viewRightBottomBtn.setOnClickListener(null);
    viewRightBottomBtn = null;
  }
}
