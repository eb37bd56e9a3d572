/*
 * Drives the home fragment's header whenever the ViewPager selects a page. It records a page type
 * in AppManager, collapses or restores the bar layout, then runs a 300 ms AnimatorSet that fades
 * one layout out while animating the filter layout's width. The set chosen depends on the new
 * position and on fragment.lastPage, and each set gets one of this package's end listeners, which
 * starts a second fade. The fragment's animatorSet field holds the current set, and lastPage is
 * written last so every branch compares against the previous selection.
 */
package com.lorderel.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.ViewGroup;

import com.a.videos.manager.AppManager;
import com.app.videos.widget.FilterLayoutWrapper;

class HomeDataPageListener extends ViewPager.SimpleOnPageChangeListener {
    /**
     * Owning fragment. This listener and every end listener created here read and write its views,
     * animators and lastPage directly.
     */
    final HomeDataFragment fragment;

    HomeDataPageListener(HomeDataFragment homeDataFragment) {
        this.fragment = homeDataFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageSelected(final int position) {

        // A new wrapper per selection gives ObjectAnimator a "width" property on the filter
        // layout. The same wrapper goes to the end listener so it can set the final width.
        final FilterLayoutWrapper filterLayoutWrapper = new FilterLayoutWrapper(this.fragment.mFilterLayout);
        this.fragment.onCardPageSelected(position);
        // Positions 0 to 4 map to fixed page type values; any other position leaves the page type
        // unchanged.
        switch (position) {
            case 0:
                AppManager.getInstance().setPageType(1);
                break;
            case 1:
                AppManager.getInstance().setPageType(2);
                break;
            case 2:
                AppManager.getInstance().setPageType(18);
                break;
            case 3:
                AppManager.getInstance().setPageType(3);
                break;
            case 4:
                AppManager.getInstance().setPageType(4);
                break;
        }
        // A "jump_web" card collapses the bar layout to 0 by 0. The null and size checks make a
        // missing or short card list fall through to restoring the bar instead of throwing.
        if (this.fragment.cardInfos != null && this.fragment.cardInfos.size() > position && "jump_web".equals(this.fragment.cardInfos.get(position).getType())) {
            ViewGroup.LayoutParams params = this.fragment.barLayout.getLayoutParams();
            params.height = 0;
            params.width = 0;
            this.fragment.barLayout.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = this.fragment.barLayout.getLayoutParams();
            // -2 and -1 are WRAP_CONTENT and MATCH_PARENT, so the bar wraps its content in height
            // and fills its parent's width.
            params.height = -2;
            params.width = -1;
            this.fragment.barLayout.setLayoutParams(params);
        }

        switch (position) {
            case 0:
                // Stripping the listeners stops the superseded set's end listener from firing
                // later and starting a fade meant for the previous page.
                if (this.fragment.animatorSet != null && this.fragment.animatorSet.isRunning()) {
                    this.fragment.animatorSet.removeAllListeners();
                    this.fragment.animatorSet = null;
                }
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this.fragment.mMovieLayout, "alpha", 1, 0);
                objectAnimator.addUpdateListener(valueAnimator -> {
                    if (fragment.mFilterLayout != null ) {
                        Drawable background = fragment.mFilterLayout.getBackground();
                        if (background != null) {
                            // The background fades out with the movie layout: at fraction 0.5 it
                            // gets (int)(255 * 0.5) = 127, and 0 at the end.
                            background.setAlpha((int) (255 * (1f - valueAnimator.getAnimatedFraction())));
                            fragment.mFilterLayout.setBackground(background);
                        }
                    }
                });
                this.fragment.animatorSet = new AnimatorSet();
                // Given a single value, the width animates from the wrapper's current width to
                // defaultWidth.
                this.fragment.animatorSet.playTogether(objectAnimator, ObjectAnimator.ofInt(filterLayoutWrapper, "width", this.fragment.defaultWidth));
                this.fragment.animatorSet.addListener(new FilterAnimEndListener(this, filterLayoutWrapper));
                this.fragment.animatorSet.setDuration(300L);
                this.fragment.animatorSet.setInterpolator(new FastOutSlowInInterpolator());
                this.fragment.animatorSet.start();
                break;
            case 1:
                // Arriving at page 1 from a higher page animates only the width;
                // MovieTextWidthListener fades the movie layout in afterwards.
                if (this.fragment.lastPage > position) {
                    if (this.fragment.animatorSet != null && this.fragment.animatorSet.isRunning()) {
                        this.fragment.animatorSet.removeAllListeners();
                        this.fragment.animatorSet = null;
                    }
                    this.fragment.animatorSet = new AnimatorSet();
                    this.fragment.animatorSet.playTogether(ObjectAnimator.ofInt(filterLayoutWrapper, "width", this.fragment.getWidthForPage(position)));
                    this.fragment.animatorSet.addListener(new MovieTextWidthListener(this, filterLayoutWrapper, position));
                    this.fragment.animatorSet.setInterpolator(new FastOutSlowInInterpolator());
                    this.fragment.animatorSet.setDuration(300L);
                    this.fragment.animatorSet.start();
                } else {
                    if (this.fragment.animatorSet != null && this.fragment.animatorSet.isRunning()) {
                        this.fragment.animatorSet.removeAllListeners();
                        this.fragment.animatorSet = null;
                    }
                    // When lastPage is not above 1, the cache layout fades out while the filter
                    // background fades back in.
                    ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(this.fragment.mCacheLayout, "alpha", 1, 0);
                    objectAnimator1.addUpdateListener(valueAnimator -> {
                        if (fragment.mFilterLayout != null ) {
                            Drawable background = fragment.mFilterLayout.getBackground();
                            if (background != null) {
                                // This is the reverse of page 0's fade: 0 at the start, 127 at
                                // fraction 0.5 and 255 at the end.
                                background.setAlpha((int) (255 * valueAnimator.getAnimatedFraction()));
                                fragment.mFilterLayout.setBackground(background);
                            }
                        }
                    });
                    this.fragment.animatorSet = new AnimatorSet();
                    // Here the width starts explicitly from defaultWidth, the width page 0 leaves
                    // behind, rather than from the current width.
                    this.fragment.animatorSet.playTogether(objectAnimator1, ObjectAnimator.ofInt(filterLayoutWrapper, "width", this.fragment.defaultWidth, this.fragment.getWidthForPage(position)));
                    this.fragment.animatorSet.addListener(new MovieTextEndListener(this, filterLayoutWrapper, position));
                    this.fragment.animatorSet.setDuration(300L);
                    this.fragment.animatorSet.setInterpolator(new FastOutSlowInInterpolator());
                    this.fragment.animatorSet.start();
                }
                break;
            default:
                if (this.fragment.animatorSet != null && this.fragment.animatorSet.isRunning()) {
                    this.fragment.animatorSet.removeAllListeners();
                    this.fragment.animatorSet = null;
                }
                this.fragment.animatorSet = new AnimatorSet();
                ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(this.fragment.mCacheLayout, "alpha", 1, 0);
                // Only a move from page 0 restores the filter background, since page 0's fade
                // drove it to alpha 0. From other pages the cache layout is hidden at once
                // instead.
                if (this.fragment.lastPage == 0) {
                    objectAnimator2.addUpdateListener(valueAnimator -> {
                        if (fragment.mFilterLayout != null ) {
                            Drawable background = fragment.mFilterLayout.getBackground();
                            if (background != null) {
                                background.setAlpha((int) (255 * valueAnimator.getAnimatedFraction()));
                                fragment.mFilterLayout.setBackground(background);
                            }
                        }
                    });
                } else {
                    this.fragment.mCacheLayout.setVisibility(View.INVISIBLE);
                }
                this.fragment.animatorSet.playTogether(objectAnimator2, ObjectAnimator.ofInt(filterLayoutWrapper, "width", this.fragment.getWidthForPage(position)));
                // When the set ends, CacheTextEndListener hides the cache layout and fades the
                // movie layout in with the new titles.
                this.fragment.animatorSet.addListener(new CacheTextEndListener(this, filterLayoutWrapper, position));
                this.fragment.animatorSet.setInterpolator(new FastOutSlowInInterpolator());
                this.fragment.animatorSet.setDuration(300L);
                this.fragment.animatorSet.start();
                break;
        }
        // Stored only after a branch has been chosen, so the comparisons above see the previous
        // page.
        this.fragment.lastPage = position;
    }
}
