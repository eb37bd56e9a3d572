/*
 * Removes a QyVideoView's guide view from the layout once its hide animation ends.
 */
package com.yr.zjdq.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class GuideHideListener extends AnimatorListenerAdapter {

    final QyVideoView videoView;

    GuideHideListener(QyVideoView qyVideoView) {
        videoView = qyVideoView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // GONE, unlike the list hide listeners, gives up the guide's space.
        videoView.mGuideView.setVisibility(View.GONE);
    }
}
