/*
 * Forwards a click on one history row's selector to that row's HViewHolder.onItemSelectorClicked
 * with the clicked view. Each instance is tied to a single holder, so the click always reaches the
 * row that was tapped. Debouncing drops quick repeats.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryItemSelectorClickListener extends DebouncingOnClickListener {
    final VideoHistoryActivity$HistoryAdapter$HViewHolder_ViewBinding binding;
    final VideoHistoryActivity.HistoryAdapter.HViewHolder holder;

    HistoryItemSelectorClickListener(VideoHistoryActivity$HistoryAdapter$HViewHolder_ViewBinding videoHistoryActivity$HistoryAdapter$HViewHolder_ViewBinding, VideoHistoryActivity.HistoryAdapter.HViewHolder hViewHolder) {
        this.binding = videoHistoryActivity$HistoryAdapter$HViewHolder_ViewBinding;
        this.holder = hViewHolder;
    }

    @Override
    public void doClick(View view) {
        this.holder.onItemSelectorClicked(view);
    }
}
