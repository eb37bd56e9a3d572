/*
 * Points the recommend row's number and title fields at the inflated row and nulls both on unbind.
 * Unbind runs only once, since a second call finds the target cleared and throws.
 */
package com.a.videos.recycler.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.videos.R;

public class VideosSearchViewHolderRecommend_ViewBinding implements Unbinder {
  private VideosSearchViewHolderRecommend target;

  @UiThread
  public VideosSearchViewHolderRecommend_ViewBinding(VideosSearchViewHolderRecommend target,
      View source) {
    this.target = target;

    // Both lookups throw, naming the field, if the row layout lacks the id or the view is not a
    // TextView.
    target.mItemNumberView = Utils.findRequiredViewAsType(source, R.id.item_number_view, "field 'mItemNumberView'", TextView.class);
    target.mItemTextView = Utils.findRequiredViewAsType(source, R.id.item_text_view, "field 'mItemTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosSearchViewHolderRecommend target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.mItemNumberView = null;
    target.mItemTextView = null;
  }
}
