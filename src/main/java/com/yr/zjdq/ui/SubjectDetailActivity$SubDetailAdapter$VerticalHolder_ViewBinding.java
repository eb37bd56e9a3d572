/*
 * Binds the nine views of a VerticalHolder video row, covering its cover layout and image, title,
 * description, actor, genres, director, score and quality, from an azj_item_video_subject row.
 * unbind nulls every field so the holder drops its view references. The constructor must run
 * before unbind, and unbind only once.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class SubjectDetailActivity$SubDetailAdapter$VerticalHolder_ViewBinding implements Unbinder {
  private SubjectDetailActivity.SubDetailAdapter.VerticalHolder target;

  @UiThread
  public SubjectDetailActivity$SubDetailAdapter$VerticalHolder_ViewBinding(
      SubjectDetailActivity.SubDetailAdapter.VerticalHolder target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated class under source, or the constructor throws
    // with the quoted field name. mItemVideoCoverView and mItemVideoCoverLayout must be an
    // ImageView and a FrameLayout, and the rest TextViews. VerticalHolder's constructor resizes
    // mItemVideoCoverLayout right after binding, so that field must be set here.
    target.mItemVideoTitleView = Utils.findRequiredViewAsType(source, R.id.item_video_title_view, "field 'mItemVideoTitleView'", TextView.class);
    target.mItemVideoActorView = Utils.findRequiredViewAsType(source, R.id.item_video_actor_view, "field 'mItemVideoActorView'", TextView.class);
    target.mItemVideoScoreView = Utils.findRequiredViewAsType(source, R.id.item_video_score_view, "field 'mItemVideoScoreView'", TextView.class);
    target.mItemVideoCoverView = Utils.findRequiredViewAsType(source, R.id.item_video_cover_view, "field 'mItemVideoCoverView'", ImageView.class);
    target.mItemVideoGenresView = Utils.findRequiredViewAsType(source, R.id.item_video_genres_view, "field 'mItemVideoGenresView'", TextView.class);
    target.mItemVideoQualityView = Utils.findRequiredViewAsType(source, R.id.item_video_quality_view, "field 'mItemVideoQualityView'", TextView.class);
    target.mItemVideoDirectorView = Utils.findRequiredViewAsType(source, R.id.item_video_director_view, "field 'mItemVideoDirectorView'", TextView.class);
    target.mItemVideoCoverLayout = Utils.findRequiredViewAsType(source, R.id.item_video_cover_layout, "field 'mItemVideoCoverLayout'", FrameLayout.class);
    target.mItemVideoDescriptionView = Utils.findRequiredViewAsType(source, R.id.item_video_description_view, "field 'mItemVideoDescriptionView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectDetailActivity.SubDetailAdapter.VerticalHolder target = this.target;
    // A repeated unbind throws because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields cleared here match the nine set in the constructor, so a view added to one list
    // must be added to the other.
    target.mItemVideoTitleView = null;
    target.mItemVideoActorView = null;
    target.mItemVideoScoreView = null;
    target.mItemVideoCoverView = null;
    target.mItemVideoGenresView = null;
    target.mItemVideoQualityView = null;
    target.mItemVideoDirectorView = null;
    target.mItemVideoCoverLayout = null;
    target.mItemVideoDescriptionView = null;
  }
}
