/*
 * Passes a click on the bound view to the recommend window's InnerVideoHolder onBtnLikeClicked;
 * the DebouncingOnClickListener base lets only the first of a quick double tap through.
 */
package com.yr.zjdq.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InnerVideoHolderLikeListener extends DebouncingOnClickListener {
  final VideosRecommendPopupWindow$InnerVideoHolder_ViewBinding binding;

  final VideosRecommendPopupWindow.InnerVideoHolder holder;

  InnerVideoHolderLikeListener(VideosRecommendPopupWindow$InnerVideoHolder_ViewBinding binding,
      VideosRecommendPopupWindow.InnerVideoHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onBtnLikeClicked(view);
  }
}
