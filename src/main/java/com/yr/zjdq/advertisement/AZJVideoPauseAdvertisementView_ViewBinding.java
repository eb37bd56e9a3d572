/*
 * Wires AZJVideoPauseAdvertisementView's three annotated fields and its close-button handler by
 * finding views by id under a root view, and undoes that wiring in unbind.
 */
package com.yr.zjdq.advertisement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class AZJVideoPauseAdvertisementView_ViewBinding implements Unbinder {
  private AZJVideoPauseAdvertisementView target;

  private View closeView;

  @UiThread
  public AZJVideoPauseAdvertisementView_ViewBinding(AZJVideoPauseAdvertisementView target) {
    // Uses the target view itself as the root to search for children.
    this(target, target);
  }

  @UiThread
  public AZJVideoPauseAdvertisementView_ViewBinding(final AZJVideoPauseAdvertisementView target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.mFrameLayoutContainerGDT = Utils.findRequiredViewAsType(source, R.id.azj_advertisement_container_gdt, "field 'mFrameLayoutContainerGDT'", FrameLayout.class);
    target.mFrameLayoutContainerTT = Utils.findRequiredViewAsType(source, R.id.azj_advertisement_container_tt, "field 'mFrameLayoutContainerTT'", FrameLayout.class);
    target.mImageViewAlbumTT = Utils.findRequiredViewAsType(source, R.id.azj_advertisement_album_tt, "field 'mImageViewAlbumTT'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.azj_advertisement_close, "method 'onAdvertisementCloseClicked'");
    // Kept so unbind can remove the click listener.
    closeView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so the close handler
    // is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdvertisementCloseClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AZJVideoPauseAdvertisementView target = this.target;
    // unbind works once; it nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayoutContainerGDT = null;
    target.mFrameLayoutContainerTT = null;
    target.mImageViewAlbumTT = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
