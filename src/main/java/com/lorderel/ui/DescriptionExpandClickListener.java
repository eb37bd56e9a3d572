/*
 * Routes a click to VideoDesActivity.onBtnDescriptionExpandClicked and passes the clicked view
 * through. The debouncing base class calls doClick only for clicks that arrive while clicks are
 * enabled.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DescriptionExpandClickListener extends DebouncingOnClickListener {
    final VideoDesActivity_ViewBinding binding;
    final VideoDesActivity activity;

    DescriptionExpandClickListener(VideoDesActivity_ViewBinding videoDesActivity_ViewBinding, VideoDesActivity videoDesActivity) {
        this.binding = videoDesActivity_ViewBinding;
        this.activity = videoDesActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onBtnDescriptionExpandClicked(view);
    }
}
