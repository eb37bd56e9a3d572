/*
 * Readies the movie layout for the fade-in that MovieTextEndListener starts when page 1 is reached
 * from page 0 or 1.
 */
package com.lorderel.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;

class MovieFadeInAfterTextListener extends AnimatorListenerAdapter {
    final MovieTextEndListener parentListener;

    MovieFadeInAfterTextListener(MovieTextEndListener endListener) {
        this.parentListener = endListener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Setting alpha 0 before VISIBLE keeps the layout from flashing at full opacity before the
        // fade's first frame.
        ViewCompat.setAlpha(this.parentListener.pageListener.fragment.mMovieLayout, 0);
        this.parentListener.pageListener.fragment.mMovieLayout.setVisibility(View.VISIBLE);
    }
}
