/*
 * Routes a debounced click to ActivityMineVideoTrack.onTitleLayoutHistoryClicked without passing
 * the view, as that method takes none. Only the activity reference is read; the binding reference
 * is merely held.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineVideoTrackHistoryListener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityMineVideoTrack_ViewBinding binding;
    final ActivityMineVideoTrack activity;

    MineVideoTrackHistoryListener(ActivityMineVideoTrack_ViewBinding binding, ActivityMineVideoTrack activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onTitleLayoutHistoryClicked();
    }
}
