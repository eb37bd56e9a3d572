/*
 * Gives every item in the video cache list a 12-pixel inset on all four sides, whatever its
 * position. Neighbouring items therefore end up 24 pixels apart.
 */
package com.lorderel.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class VideoCacheItemDecoration extends RecyclerView.ItemDecoration{
  final VideoCacheActivity activity;
  VideoCacheItemDecoration(VideoCacheActivity activity){
    this.activity = activity;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int itemSidePadding = 12;
    outRect.set(itemSidePadding,itemSidePadding,itemSidePadding,itemSidePadding);
  }

}
