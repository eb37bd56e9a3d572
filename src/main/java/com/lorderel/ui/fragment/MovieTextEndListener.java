/*
 * Finishes the move to page 1 when lastPage is not above 1. After the set that fades the cache
 * layout out and widens the filter ends, it sets both movie titles, hides the cache layout and
 * fades the movie layout in over 300 ms. The fade replaces the fragment's shared fadeAnimator, and
 * the filter width is then set to getWidthForPage for the stored position.
 */
package com.lorderel.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import com.app.videos.widget.FilterLayoutWrapper;

class MovieTextEndListener extends AnimatorListenerAdapter {
    final HomeDataPageListener pageListener;
    final FilterLayoutWrapper filterLayout;
    final int position;

    MovieTextEndListener(final HomeDataPageListener pageListener, FilterLayoutWrapper filterWrapper, int position) {
        this.pageListener = pageListener;
        this.filterLayout = filterWrapper;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.pageListener.fragment.mTextView1.setText(pageListener.fragment.movieTitle1);
        this.pageListener.fragment.mTextView2.setText(pageListener.fragment.movieTitle2);
        this.pageListener.fragment.mCacheLayout.setVisibility(View.INVISIBLE);
        // A still-running earlier fade is ended first. Ending it jumps its target to alpha 1, so
        // the movie layout is hidden again until MovieFadeInAfterTextListener shows it at alpha 0.
        if (this.pageListener.fragment.fadeAnimator != null && this.pageListener.fragment.fadeAnimator.isRunning()) {
            this.pageListener.fragment.fadeAnimator.end();
            this.pageListener.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
        }
        this.pageListener.fragment.fadeAnimator = ObjectAnimator.ofFloat(this.pageListener.fragment.mMovieLayout, "alpha", 0, 1);
        pageListener.fragment.fadeAnimator.addListener(new MovieFadeInAfterTextListener(this));
        this.pageListener.fragment.fadeAnimator.setDuration(300L);
        this.pageListener.fragment.fadeAnimator.setInterpolator(new FastOutSlowInInterpolator());
        this.pageListener.fragment.fadeAnimator.start();
        this.filterLayout.setWidth(pageListener.fragment.getWidthForPage(this.position));
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // The movie layout stays hidden for the whole set and reappears only through the fade
        // started at its end.
        this.pageListener.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
    }
}
