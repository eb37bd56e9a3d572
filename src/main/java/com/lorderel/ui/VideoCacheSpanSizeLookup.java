/*
 * Sets grid cell widths for the video cache list by asking the adapter for each position's view
 * type.
 */
package com.lorderel.ui;

import android.support.v7.widget.GridLayoutManager;

class VideoCacheSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  final VideoCacheActivity.VideoCacheAdapter adapter;
  VideoCacheSpanSizeLookup(VideoCacheActivity.VideoCacheAdapter adapter){
    this.adapter = adapter;
  }

  @Override
  public int getSpanSize(int position) {
    // view type 101 spans the full row
    if (101 == adapter.getItemViewType(position)) {
      // The wide case returns 5, so it fills exactly one row only when the grid is built with 5
      // spans.
      return 5;
    }
    return 1;

  }
}
