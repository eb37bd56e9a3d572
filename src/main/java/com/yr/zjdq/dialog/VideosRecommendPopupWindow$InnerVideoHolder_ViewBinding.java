/*
 * Wires one recommendation row into its InnerVideoHolder. The constructor finds the cover and
 * title views under source and stores them in the holder's fields. It then routes the like
 * button's clicks to an InnerVideoHolderLikeListener built from this binding and the holder.
 * unbind undoes both steps.
 */
package com.yr.zjdq.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

/**
 * Binds a guess-you-like row's cover and title and the tap that opens its video; unbind releases them.
 */
public class VideosRecommendPopupWindow$InnerVideoHolder_ViewBinding implements Unbinder {
  private VideosRecommendPopupWindow.InnerVideoHolder target;

  private View viewLike;

  @UiThread
  public VideosRecommendPopupWindow$InnerVideoHolder_ViewBinding(VideosRecommendPopupWindow.InnerVideoHolder target,
      View source) {
    this.target = target;

    target.mImageViewCover = Utils.findRequiredViewAsType(source, R.id.videos_recommend_item_cover, "field 'mImageViewCover'", ImageView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.videos_recommend_item_title, "field 'mTextViewTitle'", TextView.class);
    // The button view is kept in a field because unbind must later remove its click listener; the
    // string describes the method if the id is not found under source.
    viewLike = Utils.findRequiredView(source, R.id.videos_recommend_item_btn_like, "method 'onBtnLikeClicked'");
    viewLike.setOnClickListener(new InnerVideoHolderLikeListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosRecommendPopupWindow.InnerVideoHolder target = this.target;
    // Only one unbind is allowed, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewCover = null;
    target.mTextViewTitle = null;

    viewLike.setOnClickListener(null);
    viewLike = null;
  }
}
