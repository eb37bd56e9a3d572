/*
 * Points the history row's text view field at the inflated row and clears it on unbind; a second
 * unbind throws because the target is already cleared.
 */
package com.a.videos.recycler.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.videos.R;

public class VideosSearchViewHolderHistory_ViewBinding implements Unbinder {
  private VideosSearchViewHolderHistory target;

  @UiThread
  public VideosSearchViewHolderHistory_ViewBinding(VideosSearchViewHolderHistory target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the row layout has no TextView with this id.
    target.mItemTextView = Utils.findRequiredViewAsType(source, R.id.item_text_view, "field 'mItemTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosSearchViewHolderHistory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemTextView = null;
  }
}
