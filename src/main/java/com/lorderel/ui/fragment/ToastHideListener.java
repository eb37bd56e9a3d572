/*
 * Animator listener that sets the fragment's mToastLayout to INVISIBLE once the hide animation
 * ends. INVISIBLE keeps the layout's space, unlike GONE.
 */
package com.lorderel.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ToastHideListener extends AnimatorListenerAdapter {
  final HomeDataFragment fragment;

  ToastHideListener(HomeDataFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    fragment.mToastLayout.setVisibility(View.INVISIBLE);
  }
}
