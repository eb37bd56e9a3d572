/*
 * Fills an ad row holder's two view fields from its inflated row and later clears them; the
 * constructor fails if either id is absent or is not the expected widget type, and unbind may run
 * only once.
 */
package com.yr.zjdq.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class SearchFragment$VideoAdapter$AdsHolder_ViewBinding implements Unbinder {
  private SearchFragment.VideoAdapter.AdsHolder target;

  @UiThread
  public SearchFragment$VideoAdapter$AdsHolder_ViewBinding(SearchFragment.VideoAdapter.AdsHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is missing under source; the quoted field name only feeds
    // that error message.
    target.mRelativeLayoutContainerLayout = Utils.findRequiredViewAsType(source, R.id.azj_advertisement_container, "field 'mRelativeLayoutContainerLayout'", RelativeLayout.class);
    target.mImageViewAlbumView = Utils.findRequiredViewAsType(source, R.id.azj_advertisement_album, "field 'mImageViewAlbumView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment.VideoAdapter.AdsHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayoutContainerLayout = null;
    target.mImageViewAlbumView = null;
  }
}
