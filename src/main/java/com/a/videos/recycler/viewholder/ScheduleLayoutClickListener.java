/*
 * Routes a debounced click to the track-layout handler of a VideosScheduleFragmentViewHolder, and
 * keeps the binding that created it.
 */
package com.a.videos.recycler.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScheduleLayoutClickListener extends DebouncingOnClickListener {
  final VideosScheduleFragmentViewHolder_ViewBinding binding;
  final VideosScheduleFragmentViewHolder holder;

  ScheduleLayoutClickListener(
      VideosScheduleFragmentViewHolder_ViewBinding binding,
      VideosScheduleFragmentViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  /**
   * Runs only for clicks that pass the inherited debounce, so fast repeated taps reach the holder
   * once.
   */
  @Override
  public void doClick(View view) {
    holder.onTrackLayoutClicked(view);
  }
}
