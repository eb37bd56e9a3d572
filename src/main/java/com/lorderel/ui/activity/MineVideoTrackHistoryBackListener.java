/*
 * Relays a debounced click to ActivityMineVideoTrackHistory.onTitleLayoutBackClicked and discards
 * the view, because that handler has no parameter. The listener also holds that activity's
 * binding, but doClick never reads it.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineVideoTrackHistoryBackListener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityMineVideoTrackHistory_ViewBinding binding;
    final ActivityMineVideoTrackHistory activity;

    MineVideoTrackHistoryBackListener(ActivityMineVideoTrackHistory_ViewBinding binding, ActivityMineVideoTrackHistory activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onTitleLayoutBackClicked();
    }
}
