/*
 * One-shot layout listener that hides the fragment's mMovieLayout after its first layout pass,
 * then asks mTabSearchLayout to lay out again.
 */
package com.lorderel.ui.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

class MovieLayoutHider  implements ViewTreeObserver.OnGlobalLayoutListener {
  final HomeDataFragment fragment;

  MovieLayoutHider(HomeDataFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGlobalLayout() {
    fragment.mMovieLayout.getViewTreeObserver().removeOnGlobalLayoutListener(
        this);
    //隐藏片单布局
    fragment.mMovieLayout.setVisibility(View.GONE);
    // Without a fresh layout request, mTabSearchLayout could keep the positions it had while the
    // movie layout still took up space.
    fragment.mTabSearchLayout.requestLayout();
  }
}
