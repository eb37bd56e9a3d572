/*
 * Hides a QyVideoView's device list when its hide animation ends, then forwards that end event to
 * an optional wrapped listener.
 */
package com.yr.zjdq.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class DeviceListHideListener extends AnimatorListenerAdapter {

    final QyVideoView videoView;
    final AnimatorListenerAdapter listenerAdapter;

    DeviceListHideListener(QyVideoView qyVideoView, AnimatorListenerAdapter animatorListenerAdapter) {
        videoView = qyVideoView;
        listenerAdapter = animatorListenerAdapter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // INVISIBLE rather than GONE, so the layout keeps its space.
        videoView.mDeviceListLayout.setVisibility(View.INVISIBLE);
        // Only the end event is passed on, and a null listener is allowed.
        if (listenerAdapter != null) {
            listenerAdapter.onAnimationEnd(animation);
        }
    }
}
