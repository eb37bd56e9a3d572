/*
 * Forwards a click on the start button to ProjectionActivity.iv_video_start with the clicked view.
 * Clicks that come in quick succession are dropped by the butterknife debouncing base class.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProjectionVideoStartListener extends DebouncingOnClickListener {
    final ProjectionActivity_ViewBinding binding;
    final ProjectionActivity activity;

    ProjectionVideoStartListener(ProjectionActivity_ViewBinding binding, ProjectionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.iv_video_start(view);
    }
}
