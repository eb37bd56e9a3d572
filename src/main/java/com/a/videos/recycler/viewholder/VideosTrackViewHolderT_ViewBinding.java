/*
 * Assigns the cover, topic and description views of a VideosTrackViewHolderT from its item view
 * and clears them on unbind. No listeners are attached here.
 */
package com.a.videos.recycler.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.videos.R;

public class VideosTrackViewHolderT_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so it also records whether unbinding has already happened.
   */
  private VideosTrackViewHolderT target;

  @UiThread
  public VideosTrackViewHolderT_ViewBinding(VideosTrackViewHolderT target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class.
    target.mVideoItemCoverView = Utils.findRequiredViewAsType(source, R.id.item_video_cover_view, "field 'mVideoItemCoverView'", ImageView.class);
    target.mVideoItemTopicView = Utils.findRequiredViewAsType(source, R.id.item_video_topic_view, "field 'mVideoItemTopicView'", TextView.class);
    target.mVideoItemDescriptionView = Utils.findRequiredViewAsType(source, R.id.item_video_description_view, "field 'mVideoItemDescriptionView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosTrackViewHolderT target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the holder's view references.
    target.mVideoItemCoverView = null;
    target.mVideoItemTopicView = null;
    target.mVideoItemDescriptionView = null;
  }
}
