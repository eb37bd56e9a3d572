/*
 * Forwards a click to the detail advertisement view's cancel handler. The ButterKnife debouncing
 * base class filters out rapid repeated clicks before doClick runs.
 */
package com.a.videos.widget.advertisment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailCancelClickListener extends DebouncingOnClickListener {
    final VideosDetailAdvertisementView_ViewBinding binding;
    final VideosDetailAdvertisementView view;

    DetailCancelClickListener(VideosDetailAdvertisementView_ViewBinding binding, VideosDetailAdvertisementView view) {
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View clickedView) {
        this.view.onAdvertisementCancelClicked(clickedView);
    }
}
