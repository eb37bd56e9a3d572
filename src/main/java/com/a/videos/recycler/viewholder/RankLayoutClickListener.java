/*
 * Routes a debounced click to the track-layout handler of a VideosRankFragmentViewHolder, and
 * keeps the binding alongside the holder.
 */
package com.a.videos.recycler.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RankLayoutClickListener extends DebouncingOnClickListener {
  final VideosRankFragmentViewHolder_ViewBinding binding;
  final VideosRankFragmentViewHolder holder;

  RankLayoutClickListener(
      VideosRankFragmentViewHolder_ViewBinding binding,
      VideosRankFragmentViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  /**
   * Reached only after the inherited debounce lets the click through, so a double tap triggers the
   * handler once.
   */
  @Override
  public void doClick(View view) {
    holder.onTrackLayoutClicked(view);
  }
}
