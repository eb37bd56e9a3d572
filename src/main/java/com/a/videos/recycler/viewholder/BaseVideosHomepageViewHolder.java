/*
 * Base view holder for BoxInfo rows that keeps the Bundle given at construction and an int bit set
 * of flags. addFlags and removeFlags update the set and call the onFlagsChanged hook only when the
 * value really changes, while setFlags overwrites it without calling the hook.
 */
package com.a.videos.recycler.viewholder;

import android.os.Bundle;
import android.view.ViewGroup;

import com.a.videos.db.bean.BoxInfo;
import com.a.videos.recycler.BaseVideosViewHolder;

public class BaseVideosHomepageViewHolder extends BaseVideosViewHolder<BoxInfo> {

  private Bundle arguments;

  private int flags = 0;
  /**
   * Value of flags just before the last addFlags or removeFlags call; comparing it with flags
   * decides whether to notify.
   */
  private int previousFlags = 0;

  BaseVideosHomepageViewHolder(ViewGroup parent, int layoutId, Bundle args) {
    super(parent, layoutId);
    this.arguments = args;
  }

  protected Bundle getArguments() {
    return arguments;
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

  protected void setFlags(int flags) {
    this.flags = flags;
  }

  protected void onFlagsChanged(int flags) {
    // do nothing.
  }

}
