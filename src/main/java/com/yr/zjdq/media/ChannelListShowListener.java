/*
 * Prepares a QyVideoView's channel list as its show animation starts, so the animation plays on a
 * focused, visible and freshly laid out view.
 */
package com.yr.zjdq.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ChannelListShowListener extends AnimatorListenerAdapter {

    final QyVideoView videoView;

    ChannelListShowListener(QyVideoView qyVideoView) {
        videoView = qyVideoView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Focusable in touch mode too, so requestFocusFromTouch can take focus on touch devices.
        videoView.mChannelListLayout.setFocusableInTouchMode(true);
        videoView.mChannelListLayout.setFocusable(true);
        videoView.mChannelListLayout.requestFocusFromTouch();
        videoView.mChannelListLayout.requestFocus();

        videoView.mChannelListLayout.setVisibility(View.VISIBLE);
        videoView.mChannelListLayout.requestLayout();
    }
}
