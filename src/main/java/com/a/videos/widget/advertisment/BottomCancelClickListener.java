/*
 * Forwards a click to the bottom advertisement view's cancel handler. The ButterKnife debouncing
 * base class filters out rapid repeated clicks before doClick runs.
 */
package com.a.videos.widget.advertisment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BottomCancelClickListener extends DebouncingOnClickListener {
    final VideosBottomAdvertisementView_ViewBinding binding;
    final VideosBottomAdvertisementView view;

    BottomCancelClickListener(VideosBottomAdvertisementView_ViewBinding binding, VideosBottomAdvertisementView view) {
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View clickedView) {
        this.view.onAdvertisementCancelClicked(clickedView);
    }
}
