/*
 * Hides ProjectionActivity's device layout when an animation ends, then passes the end event on to
 * an optional second listener.
 */
package com.lorderel.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ProjectionLayoutHideAnimator extends AnimatorListenerAdapter {
    final ProjectionActivity activity;
    final AnimatorListenerAdapter adapter;

    ProjectionLayoutHideAnimator(ProjectionActivity activity, AnimatorListenerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.activity.mRlDeviceLayout.setVisibility(View.INVISIBLE);
        // The chained adapter may be null. INVISIBLE keeps the layout's space, unlike GONE.
        if (this.adapter != null)
            this.adapter.onAnimationEnd(animation);
    }
}
