/*
 * Fades the detail screen's title in as the list's first item scrolls away, setting the alpha from
 * how far that item has moved.
 */
package com.lorderel.ui;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class SubjectDetailScrollListener extends RecyclerView.OnScrollListener {
  final SubjectDetailActivity activity;
  SubjectDetailScrollListener(SubjectDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    // The cast requires the list to use a LinearLayoutManager or one of its subclasses.
    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    int pos = layoutManager.findFirstVisibleItemPosition();
    if (pos == 0) {
      RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(pos);
      // offset compute
      float offset = Math.abs(viewHolder.itemView.getY()) / viewHolder.itemView.getMeasuredHeight();

      // Alpha is the scrolled-off share of the first item's height. For example, a getY of -150
      // with a height of 600 gives an alpha of 0.25, and at rest the title is invisible.
      ViewCompat.setAlpha(activity.mTitle, offset);
    } else {
      // Once the first item is off screen, the title stays fully opaque.
      ViewCompat.setAlpha(activity.mTitle, 1);
    }

    super.onScrolled(recyclerView, dx, dy);
  }
}
