/*
 * Fills and clears the channel label field of a VideoChannelAdapter.ChannelHolder. The constructor
 * looks up R.id.tv_channel in the row view and stores it as channelText, and unbind later clears
 * both that field and the link to the holder.
 */
package com.a.videos.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.videos.R;

public class VideoChannelAdapter$ChannelHolder_ViewBinding implements Unbinder {
  private VideoChannelAdapter.ChannelHolder target;

  @UiThread
  public VideoChannelAdapter$ChannelHolder_ViewBinding(VideoChannelAdapter.ChannelHolder target,
      View source) {
    this.target = target;

    target.channelText = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'channelText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoChannelAdapter.ChannelHolder target = this.target;
    // Unbinding may happen only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelText = null;
  }
}
