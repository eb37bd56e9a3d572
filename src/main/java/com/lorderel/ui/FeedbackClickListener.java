/*
 * Sends a click to VideoDesActivity.clickFeedback with the clicked view. Taps that arrive before
 * the debouncing base class re-enables clicks are ignored.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackClickListener extends DebouncingOnClickListener {
    final VideoDesActivity_ViewBinding binding;
    final VideoDesActivity activity;

    FeedbackClickListener(VideoDesActivity_ViewBinding videoDesActivity_ViewBinding, VideoDesActivity videoDesActivity) {
        this.binding = videoDesActivity_ViewBinding;
        this.activity = videoDesActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickFeedback(view);
    }
}
