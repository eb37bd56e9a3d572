/*
 * Animator listener that makes the fragment's mToastLayout visible as the show animation starts.
 * When the animation ends, it queues a delayed message on the fragment's toastHandler.
 */
package com.lorderel.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ToastShowListener extends AnimatorListenerAdapter {
  final HomeDataFragment fragment;

  ToastShowListener(HomeDataFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    super.onAnimationStart(animation);
    fragment.mToastLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    // Message 102 is posted to toastHandler 5000 ms after the show animation ends.
    fragment.toastHandler.sendEmptyMessageDelayed(102, 5000L);
  }
}
