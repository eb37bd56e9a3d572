/*
 * Forwards a click on one text item to that item's VideoDesActivity.TextViewHolder.onItemClicked
 * with the clicked view. Each instance belongs to one holder, so the tapped item handles its own
 * click. Debouncing drops quick repeats.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TextViewClickListener extends DebouncingOnClickListener {
    final VideoDesActivity$TextViewHolder_ViewBinding binding;
    final VideoDesActivity.TextViewHolder holder;

    TextViewClickListener(VideoDesActivity$TextViewHolder_ViewBinding videoDesActivity$TextViewHolder_ViewBinding, VideoDesActivity.TextViewHolder textViewHolder) {
        this.binding = videoDesActivity$TextViewHolder_ViewBinding;
        this.holder = textViewHolder;
    }

    @Override
    public void doClick(View view) {
        this.holder.onItemClicked(view);
    }
}
