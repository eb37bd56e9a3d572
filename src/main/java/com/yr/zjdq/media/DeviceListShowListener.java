/*
 * Prepares a QyVideoView's device list as its show animation starts, so the animation plays on a
 * focused, visible and freshly laid out view.
 */
package com.yr.zjdq.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class DeviceListShowListener extends AnimatorListenerAdapter {

    final QyVideoView videoView;

    DeviceListShowListener(QyVideoView qyVideoView) {
        videoView = qyVideoView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Focusable in touch mode too, so requestFocusFromTouch can take focus on touch devices.
        videoView.mDeviceListLayout.setFocusableInTouchMode(true);
        videoView.mDeviceListLayout.setFocusable(true);
        videoView.mDeviceListLayout.requestFocusFromTouch();
        videoView.mDeviceListLayout.requestFocus();
        videoView.mDeviceListLayout.setVisibility(View.VISIBLE);
        videoView.mDeviceListLayout.requestLayout();
    }
}
