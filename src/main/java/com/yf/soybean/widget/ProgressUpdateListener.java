/*
 * Passes each animation frame to a CircleProgressView as its progress; the animator must produce
 * Integer values, or the cast on each update throws ClassCastException.
 */
package com.yf.soybean.widget;

import android.animation.ValueAnimator;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircleProgressView circleProgressView;

    ProgressUpdateListener(CircleProgressView circleProgressView) {
        this.circleProgressView = circleProgressView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int percent = (Integer) valueAnimator.getAnimatedValue();
        circleProgressView.setProgress(percent);
    }
}
