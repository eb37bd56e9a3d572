/*
 * Wires AZJVideoInsertAdvertisementView to its layout. It assigns the two containers and the TT
 * image from required views and routes clicks on the close view to onAdvertisementCloseClicked.
 * unbind reverses both steps, and the close view is kept in a field so its listener can be removed
 * there.
 */
package com.yr.zjdq.advertisement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class AZJVideoInsertAdvertisementView_ViewBinding implements Unbinder {
  private AZJVideoInsertAdvertisementView target;

  private View mViewAdvertisementClose;

  @UiThread
  public AZJVideoInsertAdvertisementView_ViewBinding(AZJVideoInsertAdvertisementView target) {
    // The view is searched within itself.
    this(target, target);
  }

  @UiThread
  public AZJVideoInsertAdvertisementView_ViewBinding(final AZJVideoInsertAdvertisementView target,
      View source) {
    this.target = target;

    target.mFrameLayoutContainerGDT = Utils.findRequiredViewAsType(source, R.id.azj_advertisement_container_gdt, "field 'mFrameLayoutContainerGDT'", FrameLayout.class);
    target.mFrameLayoutContainerTT = Utils.findRequiredViewAsType(source, R.id.azj_advertisement_container_tt, "field 'mFrameLayoutContainerTT'", FrameLayout.class);
    target.mImageViewAlbumTT = Utils.findRequiredViewAsType(source, R.id.azj_advertisement_album_tt, "field 'mImageViewAlbumTT'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.azj_advertisement_close, "method 'onAdvertisementCloseClicked'");
    mViewAdvertisementClose = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAdvertisementCloseClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AZJVideoInsertAdvertisementView target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayoutContainerGDT = null;
    target.mFrameLayoutContainerTT = null;
    target.mImageViewAlbumTT = null;

    // Removing the listener drops its reference to target.
    mViewAdvertisementClose.setOnClickListener(null);
    mViewAdvertisementClose = null;
  }
}
