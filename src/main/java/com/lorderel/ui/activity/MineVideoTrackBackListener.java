/*
 * Calls ActivityMineVideoTrack.onTitleLayoutBackClicked when a debounced click arrives. The
 * clicked view is dropped, since that handler takes no argument, and the binding field is kept but
 * never read here.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineVideoTrackBackListener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityMineVideoTrack_ViewBinding binding;
    final ActivityMineVideoTrack activity;

    MineVideoTrackBackListener(ActivityMineVideoTrack_ViewBinding binding, ActivityMineVideoTrack activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onTitleLayoutBackClicked();
    }
}
