/*
 * Passes a click on the bound view to the recommend popup window's onBtnCloseClicked; the
 * DebouncingOnClickListener base lets only the first of a double tap through.
 */
package com.yr.zjdq.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecommendCloseListener extends DebouncingOnClickListener {
  final VideosRecommendPopupWindow_ViewBinding binding;

  final VideosRecommendPopupWindow window;

  RecommendCloseListener(VideosRecommendPopupWindow_ViewBinding binding,
      VideosRecommendPopupWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    window.onBtnCloseClicked(view);
  }
}
