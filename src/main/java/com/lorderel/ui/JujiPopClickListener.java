/*
 * Passes a click to VideoDesActivity.showJujiPop with the clicked view. The debouncing base class
 * drops taps that arrive before it re-enables clicks.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JujiPopClickListener extends DebouncingOnClickListener {
    final VideoDesActivity_ViewBinding binding;
    final VideoDesActivity activity;

    JujiPopClickListener(VideoDesActivity_ViewBinding videoDesActivity_ViewBinding, VideoDesActivity videoDesActivity) {
        this.binding = videoDesActivity_ViewBinding;
        this.activity = videoDesActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.showJujiPop(view);
    }
}
