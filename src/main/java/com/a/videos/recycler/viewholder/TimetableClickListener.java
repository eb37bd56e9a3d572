/*
 * Routes a debounced click to the timetable handler of a VideosTrackFragmentViewHolder02, and
 * keeps the binding that created it.
 */
package com.a.videos.recycler.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimetableClickListener extends DebouncingOnClickListener {
  final VideosTrackFragmentViewHolder02_ViewBinding binding;
  final VideosTrackFragmentViewHolder02 holder;

  TimetableClickListener(
      VideosTrackFragmentViewHolder02_ViewBinding binding,
      VideosTrackFragmentViewHolder02 holder) {
    this.binding = binding;
    this.holder = holder;
  }

  /**
   * The debouncing base class calls this instead of onClick, so a burst of taps reaches the
   * handler once.
   */
  @Override
  public void doClick(View view) {
    holder.onTimetableLayoutClicked(view);
  }
}
