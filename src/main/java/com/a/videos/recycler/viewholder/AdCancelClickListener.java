/*
 * Forwards a debounced click on a view to the ad-cancel handler of a VideosMineChildViewHolder04,
 * and keeps the binding alongside the holder.
 */
package com.a.videos.recycler.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdCancelClickListener extends DebouncingOnClickListener {
  final VideosMineChildViewHolder04_ViewBinding binding;
  final VideosMineChildViewHolder04 holder;

  AdCancelClickListener(
      VideosMineChildViewHolder04_ViewBinding binding,
      VideosMineChildViewHolder04 holder) {
    this.binding = binding;
    this.holder = holder;
  }

  /**
   * The debouncing base class calls this instead of onClick, so rapid repeat taps do not reach the
   * handler twice.
   */
  @Override
  public void doClick(View view) {
    holder.onAdvertisementCancelClicked(view);
  }
}
