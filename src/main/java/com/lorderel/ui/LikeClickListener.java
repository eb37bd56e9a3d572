/*
 * Routes a click to VideoDesActivity.clickLikeButton with the clicked view. Taps that land before
 * the debouncing base class re-enables clicks never reach doClick.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LikeClickListener extends DebouncingOnClickListener {
    final VideoDesActivity_ViewBinding binding;
    final VideoDesActivity activity;

    LikeClickListener(VideoDesActivity_ViewBinding videoDesActivity_ViewBinding, VideoDesActivity videoDesActivity) {
        this.binding = videoDesActivity_ViewBinding;
        this.activity = videoDesActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickLikeButton(view);
    }
}
