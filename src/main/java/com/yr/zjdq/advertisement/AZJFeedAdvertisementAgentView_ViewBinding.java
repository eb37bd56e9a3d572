/*
 * Binds the two @BindView fields of AZJFeedAdvertisementAgentView by looking up required views in
 * the source view, and clears those fields again on unbind.
 */
package com.yr.zjdq.advertisement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class AZJFeedAdvertisementAgentView_ViewBinding implements Unbinder {
  private AZJFeedAdvertisementAgentView target;

  @UiThread
  public AZJFeedAdvertisementAgentView_ViewBinding(AZJFeedAdvertisementAgentView target) {
    // Uses the target view itself as the tree to search.
    this(target, target);
  }

  @UiThread
  public AZJFeedAdvertisementAgentView_ViewBinding(AZJFeedAdvertisementAgentView target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent. The quoted string names the field in
    // that failure.
    target.mFrameLayoutContainer = Utils.findRequiredViewAsType(source, R.id.azj_advertisement_container, "field 'mFrameLayoutContainer'", FrameLayout.class);
    target.mImageViewAlbum = Utils.findRequiredViewAsType(source, R.id.azj_advertisement_album, "field 'mImageViewAlbum'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AZJFeedAdvertisementAgentView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayoutContainer = null;
    target.mImageViewAlbum = null;
  }
}
