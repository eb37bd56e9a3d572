/*
 * At the start of an animation, makes ProjectionActivity's device layout focusable and requests
 * focus for it. It then makes the layout visible and asks for a new layout pass.
 */
package com.lorderel.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ProjectionLayoutShowAnimator extends AnimatorListenerAdapter {
    final ProjectionActivity activity;

    ProjectionLayoutShowAnimator(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // In touch mode a view only takes focus if it is focusable in touch mode, so both flags
        // are set before the focus requests.
        this.activity.mRlDeviceLayout.setFocusableInTouchMode(true);
        this.activity.mRlDeviceLayout.setFocusable(true);
        this.activity.mRlDeviceLayout.requestFocusFromTouch();
        this.activity.mRlDeviceLayout.requestFocus();

        this.activity.mRlDeviceLayout.setVisibility(View.VISIBLE);
        this.activity.mRlDeviceLayout.requestLayout();
    }
}
