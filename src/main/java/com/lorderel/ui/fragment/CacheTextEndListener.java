/*
 * Finishes a transition to any page other than 0 and 1. When the width animation set ends, it
 * hides the cache layout, loads both movie titles and fades the movie layout in over 300 ms. The
 * new fade goes into the fragment's shared fadeAnimator slot, which the other end listeners also
 * overwrite, so only the latest fade is tracked.
 */
package com.lorderel.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import com.app.videos.widget.FilterLayoutWrapper;

class CacheTextEndListener extends AnimatorListenerAdapter {
    final HomeDataPageListener pageListener;
    final FilterLayoutWrapper filterLayout;
    /**
     * Page index passed to getWidthForPage for the final filter width.
     */
    final int position;

    CacheTextEndListener(HomeDataPageListener pageListener, FilterLayoutWrapper filterWrapper, int position) {
        this.pageListener = pageListener;
        this.filterLayout = filterWrapper;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.pageListener.fragment.mCacheLayout.setVisibility(View.INVISIBLE);
        this.pageListener.fragment.mTextView1.setText(pageListener.fragment.movieTitle1);
        this.pageListener.fragment.mTextView2.setText(pageListener.fragment.movieTitle2);
        // An earlier fade that is still running is ended first. Ending it jumps its target to
        // alpha 1, so the movie layout is hidden again and MovieFadeInAfterCacheListener brings it
        // back at alpha 0.
        if (this.pageListener.fragment.fadeAnimator != null && this.pageListener.fragment.fadeAnimator.isRunning()) {
            this.pageListener.fragment.fadeAnimator.end();
            this.pageListener.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
        }
        this.pageListener.fragment.fadeAnimator = ObjectAnimator.ofFloat(this.pageListener.fragment.mMovieLayout, "alpha", 0, 1);
        pageListener.fragment.fadeAnimator.addListener(new MovieFadeInAfterCacheListener(this));
        this.pageListener.fragment.fadeAnimator.setDuration(300L);
        this.pageListener.fragment.fadeAnimator.setInterpolator(new FastOutSlowInInterpolator());
        this.pageListener.fragment.fadeAnimator.start();
        // After the fade starts, the width is set straight to the page's target value.
        this.filterLayout.setWidth(pageListener.fragment.getWidthForPage(this.position));
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.pageListener.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
    }
}
