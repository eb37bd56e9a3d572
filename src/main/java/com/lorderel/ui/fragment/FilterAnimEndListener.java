/*
 * Finishes the transition to page 0. Once the set that fades the movie layout and shrinks the
 * filter width ends, it fades the cache layout in over 300 ms, hides the movie layout and sets the
 * filter width to the fragment's defaultWidth. The new fade replaces the fragment's shared
 * fadeAnimator, so a later end listener can find it and end it.
 */
package com.lorderel.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import com.app.videos.widget.FilterLayoutWrapper;

class FilterAnimEndListener extends AnimatorListenerAdapter {
    final HomeDataPageListener pageListener;
    final FilterLayoutWrapper filterLayout;

    FilterAnimEndListener(HomeDataPageListener pageListener, FilterLayoutWrapper filterWrapper) {
        this.pageListener = pageListener;
        this.filterLayout = filterWrapper;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Ending a running fade jumps its target to alpha 1, so the cache layout is hidden again
        // before the new fade from 0 begins.
        if (pageListener.fragment.fadeAnimator != null && pageListener.fragment.fadeAnimator.isRunning()) {
            pageListener.fragment.fadeAnimator.end();
            this.pageListener.fragment.mCacheLayout.setVisibility(View.INVISIBLE);
        }
        this.pageListener.fragment.fadeAnimator = ObjectAnimator.ofFloat(this.pageListener.fragment.mCacheLayout, "alpha", 0, 1);
        pageListener.fragment.fadeAnimator.addListener(new CacheFadeInListener(this));
        this.pageListener.fragment.fadeAnimator.setDuration(300L);
        this.pageListener.fragment.fadeAnimator.setInterpolator(new FastOutSlowInInterpolator());
        this.pageListener.fragment.fadeAnimator.start();
        this.pageListener.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
        this.filterLayout.setWidth(pageListener.fragment.defaultWidth);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The cache layout stays hidden while the set runs; CacheFadeInListener shows it only when
        // the fade starts.
        pageListener.fragment.mCacheLayout.setVisibility(View.INVISIBLE);
    }
}
