/*
 * Forwards clicks to VideosFragmentTrack.onSearchViewClicked with the clicked view. Its
 * ButterKnife DebouncingOnClickListener base filters rapid repeat clicks before doClick runs.
 */
package com.lorderel.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TrackSearchClickListener extends DebouncingOnClickListener {
    final VideosFragmentTrack_ViewBinding binding;
    final VideosFragmentTrack track;

    TrackSearchClickListener(VideosFragmentTrack_ViewBinding binding, VideosFragmentTrack track) {
        this.binding = binding;
        this.track = track;
    }

    @Override
    public void doClick(View view) {
        this.track.onSearchViewClicked(view);
    }
}
