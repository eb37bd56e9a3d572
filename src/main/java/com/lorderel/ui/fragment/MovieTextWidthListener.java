/*
 * Finishes the move to page 1 from a higher page, where the set animates only the filter width. At
 * its end both titles are set and the movie layout fades in over 300 ms through the fragment's
 * shared fadeAnimator. Unlike the other end listeners, it leaves the cache layout's visibility
 * alone.
 */
package com.lorderel.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import com.app.videos.widget.FilterLayoutWrapper;

class MovieTextWidthListener extends AnimatorListenerAdapter {
    final HomeDataPageListener pageListener;
    final FilterLayoutWrapper filterLayout;
    final int position;

    MovieTextWidthListener(HomeDataPageListener pageListener, FilterLayoutWrapper filterWrapper, int position) {
        this.pageListener = pageListener;
        this.filterLayout = filterWrapper;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.pageListener.fragment.mTextView1.setText(pageListener.fragment.movieTitle1);
        this.pageListener.fragment.mTextView2.setText(pageListener.fragment.movieTitle2);
        // Ending a running earlier fade jumps its target to alpha 1, so the movie layout is hidden
        // again before MovieFadeInListener shows it at alpha 0.
        if (this.pageListener.fragment.fadeAnimator != null && this.pageListener.fragment.fadeAnimator.isRunning()) {
            this.pageListener.fragment.fadeAnimator.end();
            this.pageListener.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
        }
        this.pageListener.fragment.fadeAnimator = ObjectAnimator.ofFloat(this.pageListener.fragment.mMovieLayout, "alpha", 0, 1);
        pageListener.fragment.fadeAnimator.addListener(new MovieFadeInListener(this));
        this.pageListener.fragment.fadeAnimator.setDuration(300L);
        this.pageListener.fragment.fadeAnimator.setInterpolator(new FastOutSlowInInterpolator());
        this.pageListener.fragment.fadeAnimator.start();
        this.filterLayout.setWidth(this.pageListener.fragment.getWidthForPage(this.position));
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // The movie layout stays hidden while the width animates.
        this.pageListener.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
    }
}
