/*
 * Prepares the cache layout for the fade-in that FilterAnimEndListener starts, reaching the
 * fragment through that listener's page listener.
 */
package com.lorderel.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;

class CacheFadeInListener extends AnimatorListenerAdapter {
    final FilterAnimEndListener parentListener;

    CacheFadeInListener(FilterAnimEndListener filterEndListener) {
        this.parentListener = filterEndListener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Zeroing alpha before making the view visible keeps it from showing at full opacity
        // before the fade's first frame.
        ViewCompat.setAlpha(this.parentListener.pageListener.fragment.mCacheLayout, 0);
        this.parentListener.pageListener.fragment.mCacheLayout.setVisibility(View.VISIBLE);
    }
}
