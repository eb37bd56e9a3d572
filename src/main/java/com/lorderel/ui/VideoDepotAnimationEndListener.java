/*
 * Hides the depot activity's header list once the animation it listens to ends. INVISIBLE keeps
 * the header's layout space, so the items below it do not shift.
 */
package com.lorderel.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class VideoDepotAnimationEndListener extends AnimatorListenerAdapter {
  final VideoDepotActivity activity;
  VideoDepotAnimationEndListener(VideoDepotActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    activity.mRecyclerViewHead.setVisibility(View.INVISIBLE);
  }
}
