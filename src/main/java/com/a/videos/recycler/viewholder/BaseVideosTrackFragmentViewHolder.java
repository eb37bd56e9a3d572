/*
 * Abstract base for BaseVideosGroupBean view holders that tracks an int bit set of flags. addFlags
 * and removeFlags call onFlagsChanged only when the set really changes; setFlags replaces it
 * silently.
 */
package com.a.videos.recycler.viewholder;

import android.view.ViewGroup;

import com.a.videos.bean.BaseVideosGroupBean;
import com.a.videos.recycler.BaseVideosViewHolder;

public abstract class BaseVideosTrackFragmentViewHolder
    extends BaseVideosViewHolder<BaseVideosGroupBean> {

  private int flags = 0;
  private int previousFlags = 0;

  BaseVideosTrackFragmentViewHolder(ViewGroup parent, int layoutId) {
    super(parent, layoutId);
  }

  public void addFlags(int flag) {
    previousFlags = this.flags;
    this.flags |= flag;
    if (previousFlags != this.flags) {
      onFlagsChanged(this.flags);
    }
  }

  public void removeFlags(int flag) {
    previousFlags = this.flags;
    this.flags &= ~flag;
    if (previousFlags != this.flags) {
      onFlagsChanged(this.flags);
    }
  }

  /**
   * Replaces the whole set without touching previousFlags and without calling onFlagsChanged.
   */
  public void setFlags(int flags) {
    this.flags = flags;
  }

  protected void onFlagsChanged(int flags) {
    // do nothing.
  }

}
